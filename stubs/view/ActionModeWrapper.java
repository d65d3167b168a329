// Stand-in for AndroidX's framework action mode wrapper of a support action mode.
package view;

import android.content.Context;

public class ActionModeWrapper extends androidx.appcompat.view.SupportActionModeWrapper {
    public final CompatActionMode wrappedMode;

    public ActionModeWrapper(Context context, CompatActionMode mode) {
        super(context, mode);
        this.wrappedMode = mode;
    }
}
