/*
 * Callback interface, extending IInterface, for an ad request result and four ad events.
 */
package ads.client;

import android.os.IInterface;

public interface AdEventListener extends IInterface {
	void onAdRequest(AdErrorParcel args);

    void onAdOpened();

    void onAdClosed();

    void onAdLeftApp();

    void onAdImpression();
}
