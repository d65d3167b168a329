// Stand-in for AndroidX's framework menu wrapper of a support menu.
package menu;

import android.content.Context;

public class MenuWrapper extends androidx.appcompat.view.menu.MenuWrapperICS {
    public MenuWrapper(Context context, MenuImpl menu) {
        super(context, menu);
    }
}
