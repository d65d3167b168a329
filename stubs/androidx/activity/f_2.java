// Stand-in for the activity library's ActivityResultRegistry (activity 1.1.0 on the classpath has none): only the members that activityresult calls.
package androidx.activity;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;

import contract.ResultContract;

public abstract class f_2 {
    // key -> request code
    public final HashMap b = new HashMap();
    // keys whose launch is under way
    public final ArrayList d = new ArrayList();
    // key -> callback and contract
    public final HashMap e = new HashMap();
    // key -> parsed result waiting for its callback
    public final HashMap f = new HashMap();
    // key -> ActivityResult waiting for its callback
    public final Bundle g = new Bundle();

    // Launches the request for the key's request code; the host activity does it.
    public abstract void b(int requestCode, ResultContract contract, Object input);

    // Drops the key: its request code unless a launch is under way, its callback and its waiting results.
    public final void e(String key) {
        if (!d.contains(key)) {
            b.remove(key);
        }
        e.remove(key);
        f.remove(key);
        g.remove(key);
    }
}
