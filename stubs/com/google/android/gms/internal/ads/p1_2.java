// Stand-in for the Google Mobile Ads SDK's video options: the three flags that FlagsParcel writes.
package com.google.android.gms.internal.ads;

public final class p1_2 {
    public boolean a;
    public boolean b;
    public boolean c;
}
