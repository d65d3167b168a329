// Stand-in for the Google Mobile Ads SDK's client device info: the device id and the SDK's ad classes whose loadAd a request starts from.
package clientutil;

import android.content.Context;
import android.provider.Settings;

public final class ClientDeviceInfo {
    public static final String firstAdClassName = "com.google.android.gms.ads.BaseAdView";
    public static final String secondAdClassName = "com.google.android.gms.ads.AdLoader";
    public static final String thirdAdClassName = "com.google.android.gms.ads.interstitial.InterstitialAd";
    public static final String fourthAdClassName = "com.google.android.gms.ads.rewarded.RewardedAd";
    public static final String fifthAdClassName = "com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd";
    public static final String sixthAdClassName = "com.google.android.gms.ads.appopen.AppOpenAd";

    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
