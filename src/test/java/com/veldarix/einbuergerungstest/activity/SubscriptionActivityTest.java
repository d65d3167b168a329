/*
 * Exercises the subscription screen, with purchases fed to the billing client held by the
 * application's purchase callback. Without a subscription it shows three offer cards with weekly
 * prices and moves the highlight to a tapped card. A failed purchase flow leaves it open, and a
 * bought subscription closes it. A renewing subscriber sees a status line with frequency and term
 * end, and a terms link to the store page. The last test rewrites the mid product's billing period
 * to check the weekly price and term end for each.
 */
package com.veldarix.einbuergerungstest.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import app.premium.BillingUtils;

import com.android.billingclient.api.Purchase;
import com.veldarix.einbuergerungstest.R;
import com.veldarix.einbuergerungstest.application.BaseApplication;
import com.veldarix.einbuergerungstest.utils.Product;

import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import spans.LinkSpan;

@RunWith(RobolectricTestRunner.class)
public class SubscriptionActivityTest {
    /**
     * 24L makes the product long, so 40 * DAY, which is 3,456,000,000 ms, does not overflow int.
     */
    private static final long DAY = 24L * 3600 * 1000;

    @Test
    public void offerCardsHighlightAndTheUnpaidPurchaseLeavesTheScreenUntilASubscriptionIsBought() throws Exception {
        SubscriptionActivity screen = open(Robolectric.buildActivity(MainActivity.class).setup().get());
        // No status text means the offer layout is shown.
        assertNull(screen.findViewById(R.id.subscription_status_text));
        assertEquals("1 week €1.99 € 1.99 per week", card(screen.shortCard));
        // The weekly figures agree with a 30-day month: 4.99 × 7 / 30 ≈ 1.16 and, over three
        // months, 9.99 × 7 / 90 ≈ 0.78.
        assertEquals("1 month €4.99 € 1.16 per week", card(screen.midCard));
        assertEquals("3 months €9.99 € 0.78 per week", card(screen.longCard));
        // The mid card starts highlighted; a tap on the long card moves the highlight and gives
        // the mid card its plain background again.
        assertEquals(R.color.colorPrimary, highlight(screen.midCard));
        screen.longCard.performClick();
        assertEquals(R.color.colorPrimary, highlight(screen.longCard));
        assertEquals(R.color.card_background, highlight(screen.midCard));

        screen.subscribeButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The purchase flow reports the error through the PurchasesListener log, and the screen
        // neither closes nor grants premium.
        assertTrue(ShadowLog.getLogsForTag("PurchasesListener").stream()
                .anyMatch(log -> log.msg.startsWith("onPurchasesUpdated: Error (1)")));
        assertFalse(screen.isFinishing());
        assertFalse(BillingUtils.isPremium());

        // A completed three-month purchase arriving while the screen is open closes it.
        buy("premium_sub_3m", System.currentTimeMillis(), true);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void subscriberSeesTheTermAndManagesTheSubscriptionInTheStore() throws Exception {
        long bought = System.currentTimeMillis() - 40 * DAY;
        buy("premium_sub_1m", bought, true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        SubscriptionActivity screen = open(main);
        // The monthly subscription was bought 40 days ago, so one full month has passed and the
        // term ends two months after the purchase.
        assertEquals(screen.getString(R.string.subscription_status, "every month", end(screen, bought, Calendar.MONTH, 1, 2)),
                ((TextView) screen.findViewById(R.id.subscription_status_text)).getText().toString());

        Spanned terms = (Spanned) screen.termsText.getText();
        // Clicks the first link span in the terms text, which opens a dialog with an open-store
        // button.
        terms.getSpans(0, terms.length(), LinkSpan.class)[0].onClick(screen.termsText);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ArrayList<View> found = new ArrayList<>();
        dialog.getWindow().getDecorView().findViewsWithText(found, screen.getString(R.string.open_store), View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        // The button dismisses the dialog, opens the store's subscription page for this product
        // and package, and closes the screen.
        assertFalse(dialog.isShowing());
        Intent store = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/account/subscriptions?sku=premium_sub_1m&package=com.veldarix.einbuergerungstest",
                store.getDataString());
        assertTrue(screen.isFinishing());

        SubscriptionActivity back = open(main);
        // A tap on the header image also closes the screen.
        back.headerImage.performClick();
        assertTrue(back.isFinishing());

        // an acknowledged subscription that no longer renews gets the offer layout
        buy("premium_sub_3m", bought, false);
        assertNull(open(main).findViewById(R.id.subscription_status_text));
    }

    @Test
    public void billingPeriodSetsWeeklyPriceFrequencyAndTermEnd() throws Exception {
        long bought = System.currentTimeMillis() - 40 * DAY;
        buy("premium_sub_1m", bought, true);
        // the mid product, bought 40 days ago, under each billing period: weekly price, frequency, periods to the term end
        Object[][] rules = {
                {"P1W", "4.99", "every week", Calendar.HOUR, 168, 6},
                {"P1M", "1.16", "every month", Calendar.MONTH, 1, 2},
                {"P3M", "0.39", "every 3 months", Calendar.MONTH, 3, 1},
                {"P6M", "0.19", "every 6 months", Calendar.MONTH, 6, 1},
                {"P1Y", "0.00", "every year", Calendar.YEAR, 1, 1},
                {"P1D", "0.00", "n/a", null, null, null}};
        for (Object[] rule : rules) {
            // Each pass rewrites the billing period on the mid product's pricing phase before
            // building a new screen, which reads the new value.
            Product.getPricingPhase(Product.PREMIUM_SUB_MID.mProductKey.details).billingPeriod = (String) rule[0];
            SubscriptionActivity screen = Robolectric.buildActivity(SubscriptionActivity.class).setup().get();
            assertEquals("€ " + rule[1] + " per week", screen.midPrice.getText().toString());
            // P1W steps 168 hours six times, which is 42 days, the first weekly boundary after 40
            // days. P1D gives n/a for frequency and term end and 0.00 per week, as P1Y does for
            // the price.
            String end = rule[3] == null ? "n/a" : end(screen, bought, (Integer) rule[3], (Integer) rule[4], (Integer) rule[5]);
            assertEquals(screen.getString(R.string.subscription_status, rule[2], end),
                    ((TextView) screen.findViewById(R.id.subscription_status_text)).getText().toString());
        }
    }

    /** Opens the subscription screen from the main screen's third section. */
    private static SubscriptionActivity open(MainActivity main) {
        // onSubscription is called with a null view, and the intent it records then starts the
        // screen.
        main.onSubscription(null);
        return Robolectric.buildActivity(SubscriptionActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    /** A test's own purchase: the billing stand-in holds it and the store hears of it. */
    private static void buy(String productId, long time, boolean renewing) throws JSONException {
        // The product id doubles as the purchase token, and the JSON sets state, acknowledgement,
        // renewal and purchase time.
        BaseApplication.purchaseCallback.client.addPurchase(new Purchase("{\"productId\":\"" + productId
                + "\",\"purchaseToken\":\"" + productId + "\",\"purchaseState\":1,\"acknowledged\":true,\"autoRenewing\":"
                + renewing + ",\"purchaseTime\":" + time + "}"));
        BaseApplication.purchaseCallback.store.queryPurchases();
        // Idling the main looper runs the callbacks the query posts, so the premium state is set
        // before this method returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String card(CardView card) {
        return ((TextView) card.findViewById(R.id.text_duration_num)).getText() + " "
                + ((TextView) card.findViewById(R.id.text_duration)).getText() + " "
                + ((TextView) card.findViewById(R.id.text_name)).getText() + " "
                + ((TextView) card.findViewById(R.id.text_price)).getText();
    }

    /** The colour resource of the card's background: colorPrimary when highlighted. */
    private static int highlight(CardView card) {
        int color = card.getCardBackgroundColor().getDefaultColor();
        // Maps the colour back to its resource id; 0 means neither colour matched.
        return color == ContextCompat.getColor(card.getContext(), R.color.colorPrimary) ? R.color.colorPrimary
                : color == ContextCompat.getColor(card.getContext(), R.color.card_background) ? R.color.card_background : 0;
    }

    /** The purchase time moved on by the given number of billing periods. */
    private static String end(Context context, long from, int field, int amount, int periods) {
        Calendar end = Calendar.getInstance();
        end.setTimeInMillis(from);
        // Adding one period per step differs from a single larger add at month ends: from 31
        // January, two one-month steps give 28 March in a non-leap year, while one two-month add
        // gives 31 March.
        for (int i = 0; i < periods; i++) end.add(field, amount);
        // The date and time formats follow the context's locale, matching the text the screen is
        // expected to show.
        return DateFormat.getMediumDateFormat(context).format(end.getTime()) + " "
                + DateFormat.getTimeFormat(context).format(end.getTime());
    }
}
