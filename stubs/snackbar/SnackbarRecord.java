// Stand-in for Material's snackbar record: its callback, duration and pause state.
package snackbar;

import java.lang.ref.WeakReference;

public class SnackbarRecord {
    public final WeakReference<SnackbarCallback> callback;
    public int duration;
    public boolean paused;

    public SnackbarRecord(int duration, SnackbarCallback callback) {
        this.callback = new WeakReference<>(callback);
        this.duration = duration;
    }
}
