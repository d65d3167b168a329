// Stand-in for the Google Mobile Ads SDK's ad loader builder interface that AdServiceApi returns.
package ads.client;

public interface AdLoader {
}
