/*
 * Checks ad behaviour through MainActivity and TestActivity: the interstitial spacing kept under
 * NextInterstitialAdShowTime, no banner and no ad controller once a purchase makes the user
 * premium, and value equality of ad requests built from equal configs.
 */
package com.veldarix.einbuergerungstest.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;

import com.android.billingclient.api.Purchase;
import com.veldarix.einbuergerungstest.R;
import com.veldarix.einbuergerungstest.application.BaseApplication;

import ads.client.AdRequestBuilder;
import ads.client.AdRequestConfig;
import ads.client.AdRequestParcel;
import app.premium.BillingUtils;

import org.json.JSONException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import androidx.preference.PreferenceManager;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    @Test
    public void interstitialsShowAtMostEveryThreeMinutes() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(View.VISIBLE, main.bannerContainer.getVisibility());
        TestActivity test = MainActivityTest.open(main, R.string.practice_test);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(test);

        PracticeTestTest.answer(test, true);
        // before is read ahead of the click, so a next show time taken from the click's clock is
        // at least before plus 180000 ms, which is three minutes.
        long before = System.currentTimeMillis();
        test.continueView.performClick();
        long next = prefs.getLong("NextInterstitialAdShowTime", 0);
        assertTrue(next >= before + 180_000L);

        PracticeTestTest.answer(test, true);
        test.continueView.performClick();
        // A second continue inside the window leaves the stored time as it was, so no new
        // interstitial was scheduled.
        assertEquals(next, prefs.getLong("NextInterstitialAdShowTime", 0));

        // Moving the stored time into the past opens the window again, so the next continue must
        // store a new time.
        prefs.edit().putLong("NextInterstitialAdShowTime", before - 1).apply();
        PracticeTestTest.answer(test, true);
        test.continueView.performClick();
        assertNotEquals(before - 1, prefs.getLong("NextInterstitialAdShowTime", 0));
    }

    @Test
    public void premiumUsersGetNoBanner() throws JSONException {
        BaseApplication.purchaseCallback.client.addPurchase(new Purchase(
                "{\"productId\": \"premium_sub_1m\", \"purchaseToken\": \"t\", \"purchaseState\": 1, \"acknowledged\": true}"));
        // Querying purchases and then idling the main looper lets the purchase reach BillingUtils
        // before the activity is built.
        BaseApplication.purchaseCallback.store.queryPurchases();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(BillingUtils.isPremium());

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNull(main.bannerAd);
        assertEquals(View.GONE, main.bannerContainer.getVisibility());
        TestActivity test = MainActivityTest.open(main, R.string.practice_test);
        // For a premium user the test screen gets no ad controller, yet its adManager is still
        // created.
        assertNull(test.adController);
        assertNotNull(test.adManager);
    }

    @Test
    public void requestsWithEqualExtrasAreEqualAndHashAlike() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AdRequestParcel first = AdRequestBuilder.buildRequest(main, new AdRequestConfig());
        AdRequestParcel second = AdRequestBuilder.buildRequest(main, new AdRequestConfig());
        // Two requests from separate but equal configs must be equal and share a hash code, as the
        // equals and hashCode contract requires.
        assertEquals(first, second);
        assertEquals(first.hashCode(), second.hashCode());
    }
}
