// Stand-in for the Google Mobile Ads SDK's JavaScript session service: its ad sessions by id (x); m starts one.
package t1;

import com.google.android.gms.internal.ads.ps;

import java.util.HashMap;

public class o_2 {
    public final HashMap<Object, Object> x = new HashMap<>();

    public static void m(o_2 service, String sessionId) {
        service.x.put(sessionId, new ps());
    }
}
