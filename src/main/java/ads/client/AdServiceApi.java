/*
 * Binder interface with twelve creation calls, each taking an ObjectWrapper first. Ten end with an
 * int, eight take a Ca, and the four returning BannerAdManager all take an AdSizeParcel and a
 * String as well.
 */
package ads.client;

import android.os.IInterface;

import com.google.android.gms.internal.ads.Ca;
import com.google.android.gms.internal.ads.D8;
import com.google.android.gms.internal.ads.Eb;
import com.google.android.gms.internal.ads.id;
import com.google.android.gms.internal.ads.yb;
import com.google.android.gms.internal.ads.zc;

import dynamic.ObjectWrapper;

public interface AdServiceApi extends IInterface {
 	/**
 	 * The only call taking two ObjectWrappers and no int.
 	 */
 	D8 createNativeAdViewDelegate(ObjectWrapper genericNativeAdView, ObjectWrapper parcel);

    Eb createRewardedAd(ObjectWrapper wrapper);

    yb createAppOpenAd(ObjectWrapper wrapper, Ca ca, int i);

    InterstitialAdManager createInterstitialAdManager(ObjectWrapper wrapper, Ca ca, int i);

    /**
     * The only BannerAdManager factory without a Ca argument.
     */
    BannerAdManager createAdManagerWithoutCreator(ObjectWrapper wrapper, AdSizeParcel adSizeParcel, String str, int i);

    SearchAdManager createSearchAdManager(ObjectWrapper wrapper, String str, Ca ca, int i);

    id createNativeAd(ObjectWrapper wrapper, Ca ca, int i);

    zc createNativeAdLoader(ObjectWrapper wrapper, String str, Ca ca, int i);

    AdLoader createAdLoaderBuilder(ObjectWrapper wrapper, int i);

    BannerAdManager createBannerAdManager(ObjectWrapper wrapper, AdSizeParcel adSizeParcel, String str, Ca ca, int i);

    BannerAdManager createSecureBannerAd(ObjectWrapper wrapper, AdSizeParcel adSizeParcel, String str, Ca ca, int i);

    BannerAdManager createSecureInterstitialAd(ObjectWrapper wrapper, AdSizeParcel adSizeParcel, String str, Ca ca, int i);
}
