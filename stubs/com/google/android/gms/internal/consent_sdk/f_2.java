// Stand-in for the consent SDK's internal record of written keys.
package com.google.android.gms.internal.consent_sdk;

import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

public class f_2 {
    public SharedPreferences b;
    public Set<String> c = new HashSet<>();
}
