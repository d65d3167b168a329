// Stand-in for the Google Mobile Ads SDK's search ad info parcel that AdRequestParcel carries.
package ads.client;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public abstract class SearchInfoParcel extends AbstractSafeParcelable {
}
