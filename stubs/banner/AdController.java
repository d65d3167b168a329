// Stand-in for the ads SDK's banner of the test screen: it loads and shows nothing, so no ad is ever loaded.
package banner;

import android.app.Activity;
import android.view.ViewGroup;

public class AdController {
    public AdController(Activity activity, ViewGroup container) {
    }

    public boolean isAdLoaded() {
        return false;
    }

    public void resume() {
    }

    public void pause() {
    }

    public void destroy() {
    }
}
