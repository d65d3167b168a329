// Stand-in for the Google Mobile Ads SDK's ad error parcel: the load error a listener gets is this same object.
package ads.client;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public abstract class AdErrorParcel extends AbstractSafeParcelable {
    public final AdErrorParcel toLoadResult() {
        return this;
    }
}
