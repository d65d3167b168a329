package app.purchase;

import android.app.Activity;

import app.billing2.ProductKey;

import purchases.PurchaseManager;

/**
 * Starts the purchase of a subscription. A subscription already held among the others is handed
 * on, so that the new one replaces it.
 */
public final class BillingManager {

    public static void subscribe(PurchaseManager manager, Activity activity, ProductKey key, ProductKey... others) {
        String oldPurchaseToken = null;
        for (ProductKey other : others) {
            // The key itself and nulls are skipped. When several others are held, the last one
            // wins.
            if (other != null && other != key && other.purchase != null) {
                oldPurchaseToken = other.purchase.getPurchaseToken();
            }
        }
        // oldPurchaseToken stays null when no other subscription is held.
        manager.client.launchBillingFlow(activity, key, oldPurchaseToken, manager.store);
    }
}
