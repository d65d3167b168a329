// Stand-in for the Google Mobile Ads SDK's internal runtime: its web view helper and clock.
package runtime;

import clock.WallClock;

import webview.WebViewHelper;

public class AdsRuntime {
    public static final AdsRuntime instance = new AdsRuntime();

    public final WebViewHelper webViewHelper = new WebViewHelper();
    public final WallClock clock = new WallClock();
}
