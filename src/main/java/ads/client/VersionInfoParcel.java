/*
 * Holds a version as major and minor numbers, a version string and a build time, and writes them
 * to a Parcel under SafeParcelWriter ids 1 to 4.
 */
package ads.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class VersionInfoParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<VersionInfoParcel> CREATOR = new SafeParcelCreator(10);
    public final long buildTime;
    public final int majorVersion;
    public final int minorVersion;
    public final String versionString;

    /**
     * The constructor takes buildTime before versionString, but the parcel writes versionString as
     * id 3 and buildTime as id 4.
     */
    public VersionInfoParcel(int majorVersion, int minorVersion, long buildTime, String versionString) {
        this.majorVersion = majorVersion;
        this.minorVersion = minorVersion;
        this.versionString = versionString;
        this.buildTime = buildTime;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int headerStart = SafeParcelWriter.beginVariableData(parcel, 20293);
        SafeParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.majorVersion);
        SafeParcelWriter.writeHeader(parcel, 2, 4);
        parcel.writeInt(this.minorVersion);
        SafeParcelWriter.writeString(parcel, 3, this.versionString);
        // buildTime is a long, so its header declares 8 bytes rather than the 4 used for the two
        // ints.
        SafeParcelWriter.writeHeader(parcel, 4, 8);
        parcel.writeLong(this.buildTime);
        SafeParcelWriter.finishVariableData(parcel, headerStart);
    }
}
