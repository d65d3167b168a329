// Stand-in for the ads SDK's interstitial ads: showing one shows nothing.
package ads;

import android.app.Activity;

public class AdManager {
    public AdManager(Activity activity) {
    }

    public void showInterstitial(Activity activity) {
    }
}
