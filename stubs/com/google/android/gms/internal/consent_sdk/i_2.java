// Stand-in for the consent SDK's consent form: whether it is being loaded for the cache.
package com.google.android.gms.internal.consent_sdk;

public class i_2 {
    public boolean l;
}
