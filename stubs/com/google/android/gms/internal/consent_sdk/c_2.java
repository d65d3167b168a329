// Stand-in for the consent SDK's internal component holder: its component set.
package com.google.android.gms.internal.consent_sdk;

public class c_2 {
    public b_2 a;
}
