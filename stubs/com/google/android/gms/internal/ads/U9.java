// Stand-in for the Google Mobile Ads SDK's internal app event listener.
package com.google.android.gms.internal.ads;

import java.util.Map;

public interface U9 {
    void a(String eventName, Map<String, String> params);
}
