/*
 * Adapts load callbacks to an AdLoadListener: onAdLoaded hands over the T9 ad given at
 * construction, and onAdResponse converts the AdErrorParcel with toLoadResult.
 */
package ads.client;

import com.google.android.gms.internal.ads.T9;

import adsapi.AdLoadListener;

public final class AdListenerProxy extends LoadCallbackStub {
    public final T9 ad;
    public final AdLoadListener listener;

    public AdListenerProxy(AdLoadListener listener, T9 ad) {
        this.listener = listener;
        this.ad = ad;
    }

    @Override
    public final void onAdLoaded() {
        // Nothing is delivered when either the listener or the ad is null.
        if (this.listener != null && this.ad != null) {
			this.listener.deliverLoadedAd(this.ad);
        }
    }

    @Override
    public final void onAdResponse(AdErrorParcel result) {
        if (this.listener != null) {
        	this.listener.deliverLoadResult(result.toLoadResult());
        }
    }
}
