package app.settings;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.preference.Preference;

import com.veldarix.einbuergerungstest.R;
import com.veldarix.einbuergerungstest.activity.SettingsActivity;

import dialog.AlertDialogBuilder;

/**
 * The settings' listener: a new language restarts the app when settings close, a theme mode
 * applies at once; the contact entry writes an e-mail, the about, legal and licence entries show
 * their page.
 */
public final class PreferenceChangeListener implements Preference.OnPreferenceChangeListener,
        Preference.OnPreferenceClickListener {
    public final Activity activity;

    public PreferenceChangeListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onPreferenceChange(Preference preference, Object newValue) {
        // The language only takes effect after a restart; the flag asks SettingsActivity to
        // restart when it closes.
        if ("selectedLanguage".equals(preference.getKey())) {
            ((SettingsActivity) activity).restart = true;
        } else if ("selectedThemeMode".equals(preference.getKey())) {
            applyThemeMode(newValue);
        }
        // true lets the preference store the new value.
        return true;
    }

    /** Applies a theme mode value (theme_mode_values) to every screen; the app's start applies the stored one. */
    public static void applyThemeMode(Object value) {
        // Any value other than light or dark, null included, follows the system.
        AppCompatDelegate.setDefaultNightMode("light".equals(value) ? AppCompatDelegate.MODE_NIGHT_NO
                : "dark".equals(value) ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        // A preference without a key makes this switch throw NullPointerException.
        switch (preference.getKey()) {
            case "contact_via_email":
                // mailto: with no address leaves the recipient to the user; only the subject is
                // filled in.
                activity.startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
                        .putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name)));
                return true;
            case "show_about_page":
                return showPage(R.string.settings_about, R.string.about_text);
            case "show_legal_page":
                return showPage(R.string.settings_legal, R.string.legal_text);
            case "show_licenses_page":
                return showPage(R.string.settings_licenses, R.string.licenses_text);
            default:
                // false leaves other clicks to the preference's own handling.
                return false;
        }
    }

    private boolean showPage(int title, int text) {
        // The close button has no listener of its own, so it only dismisses.
        new AlertDialogBuilder(activity).setTitle(title).setMessage(text).setPositiveButtonText(R.string.close).show();
        return true;
    }
}
