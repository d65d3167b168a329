// Stand-in for the Google Mobile Ads SDK's shared SafeParcel creator: ads/client's parcels are only written here, never read back.
package ads.client;

import android.os.Parcel;
import android.os.Parcelable;

public final class SafeParcelCreator implements Parcelable.Creator {
    public SafeParcelCreator(int type) {
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        // Gives null instead of reading the parcel.
        return null;
    }

    @Override
    public Object[] newArray(int size) {
        return new Parcelable[size];
    }
}
