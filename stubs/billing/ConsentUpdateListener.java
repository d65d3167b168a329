// Stand-in for UMP's ConsentInformation.OnConsentInfoUpdateSuccessListener.
package billing;

public interface ConsentUpdateListener {
    void onConsentInfoUpdateSuccess();
}
