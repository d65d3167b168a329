// Stand-in for the Google Mobile Ads SDK's base ad view: it loads and shows nothing.
package m1;

import android.content.Context;
import android.widget.FrameLayout;

public class h extends FrameLayout {
    public String adUnitId;
    public e_2 adSize;

    public h(Context context) {
        super(context);
    }

    public void loadAd() {
    }

    /** Destroys the ad. */
    public void a() {
    }

    /** Pauses the ad. */
    public void c() {
    }

    /** Resumes the ad. */
    public void d() {
    }
}
