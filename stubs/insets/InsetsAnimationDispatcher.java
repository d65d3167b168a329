// Stand-in for AndroidX's insets animation dispatch: no view here registers an insets animation
// callback, so a start has no one to reach.
package insets;

import android.view.View;

import animation.AnimationBounds;

public final class InsetsAnimationDispatcher {
    public static void dispatchStart(View view, AnimationBounds bounds) {
    }
}
