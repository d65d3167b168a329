// Stand-in for the Google Mobile Ads SDK's ad load callback that AdListenerProxy reports to.
package adsapi;

import ads.client.AdErrorParcel;

import com.google.android.gms.internal.ads.T9;

public interface AdLoadListener {
    void deliverLoadedAd(T9 ad);

    void deliverLoadResult(AdErrorParcel result);
}
