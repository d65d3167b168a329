// Stand-in for the Google Mobile Ads SDK's internal error outcome: the message and its kind.
package com.google.android.gms.internal.ads;

public class zw {
    public final String message;
    public final int kind;

    public zw(String message, int kind) {
        this.message = message;
        this.kind = kind;
    }
}
