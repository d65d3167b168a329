/*
 * Carries three booleans and writes each as an int 1 or 0 under SafeParcelWriter ids 2, 3 and 4.
 * Nothing is written under id 1.
 */
package ads.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.ads.p1_2;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class FlagsParcel extends AbstractSafeParcelable {
	public static final Parcelable.Creator<FlagsParcel> CREATOR = new SafeParcelCreator(7);
    public final boolean flagC;
    public final boolean flagU;
    public final boolean flagV;

    /**
     * Copies the fields a, b and c of p1_2 into flagC, flagU and flagV, in that order.
     */
    public FlagsParcel(p1_2 flags) {
        this(flags.a, flags.b, flags.c);
    }

    public FlagsParcel(boolean flagC, boolean flagU, boolean flagV) {
        this.flagC = flagC;
        this.flagU = flagU;
        this.flagV = flagV;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The returned header position is closed by finishVariableData once all three flags are
        // written.
        int headerStart = SafeParcelWriter.beginVariableData(parcel, 20293);
        SafeParcelWriter.writeHeader(parcel, 2, 4);
        parcel.writeInt(this.flagC ? 1 : 0);
        SafeParcelWriter.writeHeader(parcel, 3, 4);
        parcel.writeInt(this.flagU ? 1 : 0);
        SafeParcelWriter.writeHeader(parcel, 4, 4);
        parcel.writeInt(this.flagV ? 1 : 0);
        SafeParcelWriter.finishVariableData(parcel, headerStart);
    }
}
