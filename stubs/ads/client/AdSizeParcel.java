// Stand-in for the Google Mobile Ads SDK's ad size parcel that AdServiceApi takes.
package ads.client;

public final class AdSizeParcel {
}
