// Stand-in for the Google Mobile Ads SDK's internal web view helper: hands on to the platform's CookieManager.
package webview;

import android.webkit.CookieManager;

public class WebViewHelper {
    /** The cookie manager, or null where the platform has no web view to give one. */
    public static CookieManager getCookieManager() {
        try {
            return CookieManager.getInstance();
        } catch (RuntimeException e) {
            return null;
        }
    }
}
