// Stand-in for the Google Mobile Ads SDK's internal timing reporter: its base params; a report goes to
// the log, as there is no ads server here.
package com.google.android.gms.internal.ads;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class rl {
    public final HashMap<String, String> a = new HashMap<>();

    public void b(Map<String, String> params, boolean immediate) {
        Log.d("Ads", "report: " + params);
    }
}
