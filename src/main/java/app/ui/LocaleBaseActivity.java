package app.ui;

import android.content.Context;

import g.m_2;

import java.util.Locale;

import o0.w_2;
import app.data.mapper.LocaleUtils;

/**
 * Wraps the base context with the language stored under "selectedLanguage", falling back to the
 * device language when the value is null or empty.
 */
public abstract class LocaleBaseActivity extends m_2 {

    @Override
    public final void attachBaseContext(Context base) {
        String defaultVal = Locale.getDefault().getLanguage();
        String language = w_2.a(base)
                .getString("selectedLanguage", defaultVal);
        if (language == null || language.isEmpty()) {
            language = defaultVal;
        }
        Context newBase = LocaleUtils.applyLocale(base, language);
        super.attachBaseContext(newBase);
    }
}
