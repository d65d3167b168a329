// Stand-in for Google Play Billing's internal helpers: a warning in the log (i) and the billing response of a
// flow's result data (e; its a_2 is the response code, 6 = error when there is no data).
package com.google.android.gms.internal.play_billing;

import android.content.Intent;
import android.util.Log;

public final class n_2 {
    public final int a_2;

    private n_2(int responseCode) {
        a_2 = responseCode;
    }

    public static void i(String tag, String message) {
        Log.w(tag, message);
    }

    public static n_2 e(Intent data, String tag) {
        if (data == null) {
            i(tag, "No result data");
            return new n_2(6);
        }
        return new n_2(data.getIntExtra("RESPONSE_CODE", 6));
    }
}
