// Stand-in for AndroidX's framework menu item wrapper of a support menu item.
package menu;

import android.content.Context;

import compat.CompatMenuItem;

public class MenuItemWrapper extends androidx.appcompat.view.menu.MenuItemWrapperICS {
    public MenuItemWrapper(Context context, CompatMenuItem item) {
        super(context, item);
    }
}
