// Stand-in for the consent SDK's internal record of written keys, kept in the app's default preferences.
package com.google.android.gms.internal.consent_sdk;

import android.app.Application;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

public class f_2 {
    public SharedPreferences b;
    public Set<String> c;

    public f_2(Application application) {
        b = application.getSharedPreferences(application.getPackageName() + "_preferences", 0);
        c = new HashSet<>(b.getStringSet("written_values", new HashSet<>()));
    }
}
