/*
 * Wraps the base context of every subclass in the language stored under "selectedLanguage", so the
 * activity's resources load in that language. attachBaseContext is final, so subclasses cannot
 * skip this.
 */
package app.ui;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Locale;

import androidx.preference.PreferenceManager;
import app.data.mapper.LocaleUtils;

public abstract class LocaleBaseActivity extends AppCompatActivity {

    @Override
    public final void attachBaseContext(Context base) {
        String defaultVal = Locale.getDefault().getLanguage();
        String language = PreferenceManager.getDefaultSharedPreferences(base)
                .getString("selectedLanguage", defaultVal);
        // A stored empty string also falls back to the device language.
        if (language == null || language.isEmpty()) {
            language = defaultVal;
        }
        Context newBase = LocaleUtils.applyLocale(base, language);
        super.attachBaseContext(newBase);
    }
}
