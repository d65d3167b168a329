// Stand-in for the consent SDK's internal consent form resources.
package com.google.android.gms.internal.consent_sdk;

public class k_2 {
}
