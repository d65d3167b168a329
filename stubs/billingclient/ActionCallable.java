// Stand-in for the consent SDK's internal action task: asks one handler to handle the action.
package billingclient;

import com.google.android.gms.internal.consent_sdk.w_2;

import java.util.concurrent.Callable;

import org.json.JSONObject;

public class ActionCallable implements Callable<Boolean> {
    private final w_2 handler;
    private final String action;
    private final JSONObject args;

    public ActionCallable(w_2 handler, String action, JSONObject args, int kind) {
        this.handler = handler;
        this.action = action;
        this.args = args;
    }

    @Override
    public Boolean call() {
        return handler.b(action, args);
    }
}
