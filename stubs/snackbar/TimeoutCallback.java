// Stand-in for Material's snackbar timeout handler callback.
package snackbar;

import android.os.Message;
import android.os.Handler;

import app.billing.MultiStore;

/**
 * Handles no message and returns false, unlike Material, which handles its timeout message.
 */
public class TimeoutCallback implements Handler.Callback {
    private final MultiStore manager;

    public TimeoutCallback(MultiStore manager, int kind) {
        this.manager = manager;
    }

    @Override
    public boolean handleMessage(Message message) {
        return false;
    }
}
