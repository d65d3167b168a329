// Stand-in for the Google Mobile Ads SDK's MobileAds singleton: it holds the request configuration.
package ads.client;

import adsapi.AdTestConfig;

public final class MobileAdsInstance {
    private static final MobileAdsInstance instance = new MobileAdsInstance();

    public final AdTestConfig testConfig = new AdTestConfig();

    public static MobileAdsInstance getInstance() {
        return instance;
    }
}
