// Stand-in for the Google Mobile Ads SDK's mediation adapter type that AdRequestBuilder implements.
package mediation;

public interface MediationAdapter {
}
