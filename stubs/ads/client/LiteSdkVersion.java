// Stand-in for the Google Mobile Ads SDK's lite SDK version parcel that LiteSdkInfo returns.
package ads.client;

import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public abstract class LiteSdkVersion extends AbstractSafeParcelable {
    public static final Parcelable.Creator<LiteSdkVersion> CREATOR = new SafeParcelCreator(0);
}
