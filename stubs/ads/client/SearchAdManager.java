// Stand-in for the Google Mobile Ads SDK's search ad manager interface that AdServiceApi returns.
package ads.client;

public interface SearchAdManager {
}
