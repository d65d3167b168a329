// Stand-in for Material's snackbar main-thread handler.
package snackbar;

import android.os.Handler;
import android.os.Looper;

public final class Snackbars {
    public static final Handler handler = new Handler(Looper.getMainLooper());
}
