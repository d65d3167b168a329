package preferences;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's default preferences, as androidx.preference.PreferenceManager keeps them, and their
 * file name.
 */
public final class PreferenceManagerHolder {

    public static SharedPreferences getDefaultSharedPreferences(Context context) {
        return context.getSharedPreferences(getDefaultSharedPreferencesName(context), Context.MODE_PRIVATE);
    }

    public static String getDefaultSharedPreferencesName(Context context) {
        return context.getPackageName() + "_preferences";
    }
}
