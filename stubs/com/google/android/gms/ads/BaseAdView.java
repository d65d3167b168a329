// Stand-in for the Google Mobile Ads SDK's base ad view: it loads and shows nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class BaseAdView extends FrameLayout {
    public String adUnitId;
    public AdSize adSize;

    public BaseAdView(Context context) {
        super(context);
    }

    public void loadAd() {
    }

    public void destroy() {
    }

    public void pause() {
    }

    public void resume() {
    }
}
