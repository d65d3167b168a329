// Stand-in for the Google Mobile Ads SDK's ad manager interface that AdServiceApi returns.
package ads.client;

public interface BannerAdManager {
}
