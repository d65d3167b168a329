// Stand-in for the Play services SafeParcel writer (field headers and length-prefixed fields, as ads/client
// writes them).
package com.google.android.gms.internal.measurement;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public final class x1_2 {
    // Header of a fixed-size field: id in the low half, size in the high half.
    public static void J(Parcel parcel, int id, int size) {
        parcel.writeInt(id | (size << 16));
    }

    // Opens a field whose size is patched in by H; returns where its content starts.
    public static int D(Parcel parcel, int id) {
        parcel.writeInt(id | 0xFFFF0000);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    public static void H(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    public static void t(Parcel parcel, int id, Bundle value) {
        if (value != null) {
            int start = D(parcel, id);
            parcel.writeBundle(value);
            H(parcel, start);
        }
    }

    public static void A(Parcel parcel, int id, List value) {
        if (value != null) {
            int start = D(parcel, id);
            parcel.writeStringList(value);
            H(parcel, start);
        }
    }

    public static void y(Parcel parcel, int id, String value) {
        if (value != null) {
            int start = D(parcel, id);
            parcel.writeString(value);
            H(parcel, start);
        }
    }

    public static void x(Parcel parcel, int id, Parcelable value, int flags) {
        if (value != null) {
            int start = D(parcel, id);
            value.writeToParcel(parcel, flags);
            H(parcel, start);
        }
    }
}
