// Stand-in for the Google Mobile Ads SDK's internal signal cache: the cached signals and the waiting
// requests per cookie setting. There is no ads SDK here, so a served signal only goes to the log.
package com.google.android.gms.ads.nonagon.signalgeneration;

import android.util.Log;
import android.util.Pair;

import java.util.HashMap;

public class E_2 {
    public final HashMap<Boolean, G_2> a = new HashMap<>();
    public final HashMap<Boolean, Object> b = new HashMap<>();

    public void d(G_2 signal, Pair request, boolean cached) {
        Log.d("Ads", "signal served to " + request.first + (cached ? " from the cache" : ""));
    }
}
