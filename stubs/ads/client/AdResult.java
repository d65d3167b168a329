// Stand-in for the Google Mobile Ads SDK's ad error parcel: the load error a listener gets is this same object.
package ads.client;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public abstract class AdResult extends AbstractSafeParcelable {
    public final AdResult toLoadResult() {
        return this;
    }
}
