// Stand-in for the consent SDK's internal executor provider.
package com.google.android.gms.internal.consent_sdk;

public class e_2 {
}
