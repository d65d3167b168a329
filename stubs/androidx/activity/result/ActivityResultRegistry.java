// Stand-in for the activity library's ActivityResultRegistry (activity 1.1.0 on the classpath has none): only the members that activityresult calls.
package androidx.activity.result;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;

import contract.ResultContract;

public abstract class ActivityResultRegistry {
    // key -> request code
    public final HashMap keyToRc = new HashMap();
    // keys whose launch is under way
    public final ArrayList launchedKeys = new ArrayList();
    // key -> callback and contract
    public final HashMap keyToCallback = new HashMap();
    // key -> parsed result waiting for its callback
    public final HashMap parsedPendingResults = new HashMap();
    // key -> ActivityResult waiting for its callback
    public final Bundle pendingResults = new Bundle();

    // Launches the request for the key's request code; the host activity does it.
    public abstract void onLaunch(int requestCode, ResultContract contract, Object input);

    // Drops the key: its request code unless a launch is under way, its callback and its waiting results.
    public final void unregister(String key) {
        if (!launchedKeys.contains(key)) {
            keyToRc.remove(key);
        }
        keyToCallback.remove(key);
        parsedPendingResults.remove(key);
        pendingResults.remove(key);
    }
}
