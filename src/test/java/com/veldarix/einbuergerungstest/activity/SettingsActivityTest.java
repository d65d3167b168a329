/*
 * Covers two settings under a German device locale. Picking English must switch the question
 * catalog once the app restarts. The exam countdown switch is offered only to premium users, and
 * turning it off hides the countdown in a new exam. Both tests reach settings through the main
 * screen's third section. The static catalog cache is cleared by reflection after each test and
 * wherever a restart is simulated.
 */
package com.veldarix.einbuergerungstest.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.preference.ListPreference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.SwitchPreferenceCompat;

import com.android.billingclient.api.Purchase;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.veldarix.einbuergerungstest.R;
import com.veldarix.einbuergerungstest.application.BaseApplication;
import com.veldarix.einbuergerungstest.model.QuizSetup;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "de")
public class SettingsActivityTest {

    @Test
    public void aChosenLanguageShowsInTheScreensAndTheCatalogAfterTheRestart() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        SettingsActivity settings = openSettings(main);
        ListPreference language = fragment(settings).findPreference("selectedLanguage");
        // as the list's dialog does when the user picks English on this German device
        if (language.callChangeListener("en")) language.setValue("en");
        // The change sets the activity's restart flag; navigating up then returns true and
        // finishes the screen.
        assertTrue(settings.restart);
        assertTrue(settings.onSupportNavigateUp() && settings.isFinishing());

        // leaving settings ends the process (System.exit) and with it the cached catalogs
        dropCachedCatalogs();
        // After the cache is cleared, a fresh main screen loads the catalog again, now in English.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestActivity test = MainActivityTest.open(main, R.string.practice_test);
        // Only the prefix is compared, so the check does not depend on the question total.
        assertTrue(((TextView) test.findViewById(R.id.question_counter)).getText().toString().startsWith("Question 1 of "));
        assertEquals("What is the name of the constitution of the Federal Republic of Germany?",
                ((TextView) test.findViewById(R.id.question_text)).getText().toString());
    }

    @Test
    public void premiumUsersCanSwitchOffTheExamCountdown() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestActivity exam = MainActivityTest.open(main, R.string.exam_simulation);
        // Without premium the countdown shows in the exam, and the timer category is hidden in
        // settings.
        assertEquals(View.VISIBLE, exam.findViewById(R.id.countdown_timer).getVisibility());
        assertFalse(fragment(openSettings(main)).findPreference("pref_category_timer").isVisible());

        BaseApplication.purchaseCallback.client.addPurchase(new Purchase("{\"productId\":\"premium_sub_1m\",\"purchaseToken\":\"t\"}"));
        BaseApplication.purchaseCallback.store.queryPurchases();
        // Idling delivers the purchase callbacks, so the settings opened next already see premium.
        shadowOf(Looper.getMainLooper()).idle();
        PreferenceFragmentCompat fragment = fragment(openSettings(main));
        assertTrue(fragment.findPreference("pref_category_timer").isVisible());
        SwitchPreferenceCompat timer = fragment.findPreference("is_timer_on");
        // One click turns the switch from on to off; a new main screen and exam then hide the
        // countdown.
        timer.performClick();
        assertFalse(timer.isChecked());
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        exam = MainActivityTest.open(main, R.string.exam_simulation);
        assertEquals(View.GONE, exam.findViewById(R.id.countdown_timer).getVisibility());
    }

    /** A new process starts with no catalogs cached; the next test gets one too. */
    @After
    public void dropCachedCatalogs() throws Exception {
        // The field is private and static, hence setAccessible and get(null); clearing empties the
        // same map object in place.
        Field catalogs = QuizSetup.class.getDeclaredField("cachedCatalogs");
        catalogs.setAccessible(true);
        ((Map<?, ?>) catalogs.get(null)).clear();
    }

    /** Opens the third section and taps its settings button. */
    private static SettingsActivity openSettings(MainActivity main) {
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.thirdFragment);
        // The looper must be idled so the selected fragment is attached before its settings button
        // is searched.
        shadowOf(Looper.getMainLooper()).idle();
        ArrayList<View> found = new ArrayList<>();
        main.findViewById(R.id.fragment_container).findViewsWithText(found, main.getString(R.string.action_settings), View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        return Robolectric.buildActivity(SettingsActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    private static PreferenceFragmentCompat fragment(SettingsActivity settings) {
        // The preference fragment sits in container_fragment; the cast fails if anything else is
        // there.
        return (PreferenceFragmentCompat) settings.getSupportFragmentManager().findFragmentById(R.id.container_fragment);
    }
}
