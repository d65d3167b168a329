// Stand-in for the consent SDK's internal component set: its main-thread handler or context provider (u)
// and the providers of the rest.
package com.google.android.gms.internal.consent_sdk;

public class b_2 {
    public Object u;
    public Object v;
    public Object w;
    public Object x;
    public Object y;
    public Object A;
}
