// Stand-in for the Google Mobile Ads SDK's search ad info parcel that AdRequestParcel carries.
package ads.client;

import safeparcel.AbstractSafeParcelable;

public abstract class SearchInfoParcel extends AbstractSafeParcelable {
}
