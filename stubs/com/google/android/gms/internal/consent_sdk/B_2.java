// Stand-in for the consent SDK's internal provider: a_3 gives what it provides.
package com.google.android.gms.internal.consent_sdk;

public interface B_2 {
    Object a_3();
}
