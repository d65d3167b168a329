// Stand-in for WorkManager's internal PackageManagerHelper, given the component's class name (WorkManager's
// constraint proxy receivers are nested in a class that can't be named outside its package).
package component;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;

public final class ComponentHelper {
    /**
     * Nothing is caught here, unlike WorkManager's helper.
     */
    public static void setComponentEnabled(Context context, String className, boolean enabled) {
        context.getPackageManager().setComponentEnabledSetting(new ComponentName(context, className),
                enabled ? PackageManager.COMPONENT_ENABLED_STATE_ENABLED : PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                PackageManager.DONT_KILL_APP);
    }
}
