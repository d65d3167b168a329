// Stand-in for the Google Mobile Ads SDK's internal signal source: its context and web view.
package com.google.android.gms.ads.nonagon.signalgeneration;

import android.content.Context;
import android.webkit.WebView;

public class a {
    public Context a;
    public WebView b;
}
