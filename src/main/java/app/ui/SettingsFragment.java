package app.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.XmlResourceParser;
import android.os.Handler;

import androidx.preference.Preference;
import androidx.preference.PreferenceCategory;
import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceScreen;

import app.premium.BillingUtils;

import g.m_2;

import app.settings.PreferenceChangeListener;

import java.util.Arrays;

import m.s0_2;

import o0.r_2;
import o0.u_2;
import o0.v_2;
import o0.w_2;

public class SettingsFragment extends r_2 {
    @Override
    public final void P(){
        w_2 preferenceManager = this.o0_3;
        // The manager exists only after onCreate, so calling earlier fails fast instead of a later
        // null access.
        if (preferenceManager == null) {
            throw new RuntimeException("This should be called after super.onCreate.");
        }
        Context context = this.J();
        PreferenceScreen preferenceScreen = this.o0_3.g;
        // The flag is raised only while inflating and cleared afterwards; the pending editor is
        // applied once in between.
        preferenceManager.e = true;
        v_2 inflater = new v_2(context, preferenceManager);
        XmlResourceParser xmlResourceParser = context.getResources().getXml(2132148227);
        PreferenceGroup inflated;
        try {
            inflated = inflater.c(xmlResourceParser, preferenceScreen);
        }
        finally {
            // The parser is closed even when inflation throws.
            xmlResourceParser.close();
        }
        PreferenceScreen screen = (PreferenceScreen) inflated;
        screen.k(preferenceManager);
        SharedPreferences.Editor editor = preferenceManager.d;
        if (editor != null) {
            editor.apply();
        }
        preferenceManager.e = false;
        w_2 preferenceManager2 = this.o0_3;
        PreferenceScreen old = preferenceManager2.g;
        // Replacing the same screen is skipped; the old one is detached first, and a bind message
        // is queued only once, when no message 1 is pending.
        if (screen != old) {
            if (old != null) {
                old.n();
            }
            preferenceManager2.g = screen;
            q0 = true;
            if (r0) {
                Handler handler = this.t0;
                if (!handler.hasMessages(1)) {
                    handler.obtainMessage(1).sendToTarget();
                }
            }
        }
        m_2 activity = this.g();
        // Listeners need a live activity; a finishing one gets none.
        if (activity != null && !activity.isFinishing()) {
            PreferenceChangeListener listener = new PreferenceChangeListener(activity);
            // Language and theme keys get the change listener, the rest get the click listener;
            // each key must exist in the XML or x returns null and this line throws.
            for (String key : Arrays.asList("selectedLanguage", "selectedThemeMode")) {
                Preference preference = preferenceManager.g.x(key);
                preference.x = listener;
            }
            for (String key : Arrays.asList("is_timer_on", "contact_via_email", "show_about_page", "show_legal_page", "show_licenses_page")) {
                Preference preference = preferenceManager.g.x(key);
                preference.y = listener;
            }
            PreferenceCategory preferenceCategory = (PreferenceCategory) preferenceManager.g.x("pref_category_timer");
            boolean premium = BillingUtils.isPremium();
            // toggles the timer category's visibility and lets the adapter resync
            if (preferenceCategory.P_3 != premium) {
                preferenceCategory.P_3 = premium;
                u_2 adapter = preferenceCategory.Z;
                if (adapter != null) {
                    Handler handler = adapter.g;
                    s0_2 syncRunnable = adapter.h;
                    // Removing before posting keeps at most one pending resync on the handler.
                    handler.removeCallbacks(syncRunnable);
                    handler.post(syncRunnable);
                }
            }
            SharedPreferences sp = activity.getSharedPreferences(w_2.b(activity), 0);
            String[] languageArray = this.m().getStringArray(2130903046);
            // Stores the first array entry as the default theme only when none is saved, so a
            // user's choice is never overwritten.
            if(sp.getString("selectedThemeMode", null) == null){
                SharedPreferences.Editor editorsp = sp.edit();
                editorsp.putString("selectedThemeMode", languageArray[0]);
                editorsp.apply();
            }
        }
    }
}
