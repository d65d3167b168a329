/*
 * Builds the settings screen from R.xml.settings and sends two kinds of events to one shared
 * PreferenceChangeListener: changes to language and theme, and clicks on the timer, contact,
 * about, legal and licenses entries. It also shows the timer category only to premium users and
 * stores a default theme mode when none is saved yet.
 */
package app.ui;

import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.Preference;
import androidx.preference.PreferenceCategory;
import androidx.preference.PreferenceFragmentCompat;

import com.veldarix.einbuergerungstest.R;

import app.premium.BillingUtils;

import app.settings.PreferenceChangeListener;

import java.util.Arrays;

import androidx.preference.PreferenceManager;

public class SettingsFragment extends PreferenceFragmentCompat {
    @Override
    public final void onCreatePreferences(Bundle savedInstanceState, String rootKey){
        addPreferencesFromResource(R.xml.settings);
        AppCompatActivity activity = (AppCompatActivity) this.getActivity();
        // Wiring is skipped when the host activity is absent or finishing, because the listener is
        // built around that activity.
        if (activity != null && !activity.isFinishing()) {
            PreferenceChangeListener listener = new PreferenceChangeListener(activity);
            // Language and theme keys get the change listener, the rest get the click listener;
            // each key must exist in the XML or findPreference returns null and this line throws.
            for (String key : Arrays.asList("selectedLanguage", "selectedThemeMode")) {
                Preference preference = findPreference(key);
                preference.setOnPreferenceChangeListener(listener);
            }
            for (String key : Arrays.asList("is_timer_on", "contact_via_email", "show_about_page", "show_legal_page", "show_licenses_page")) {
                Preference preference = findPreference(key);
                preference.setOnPreferenceClickListener(listener);
            }
            // Like the keys above, pref_category_timer must exist in the XML, or setVisible below
            // throws.
            PreferenceCategory preferenceCategory = findPreference("pref_category_timer");
            boolean premium = BillingUtils.isPremium();
            // toggles the timer category's visibility and lets the adapter resync
            preferenceCategory.setVisible(premium);
            SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(activity);
            // themeModes[0] is read below, so theme_mode_values must hold at least one entry.
            String[] themeModes = this.getResources().getStringArray(R.array.theme_mode_values);
            // Only a missing theme value is filled in, using the first entry of theme_mode_values.
            // An existing choice is kept, and apply() writes it asynchronously.
            if(sp.getString("selectedThemeMode", null) == null){
                SharedPreferences.Editor editorsp = sp.edit();
                editorsp.putString("selectedThemeMode", themeModes[0]);
                editorsp.apply();
            }
        }
    }
}
