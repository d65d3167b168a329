package app.billing2;

import android.util.Log;
import android.util.Pair;

import app.billing.MultiStore;

import billingclient.BillingOutcome;

import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.concurrent.LinkedBlockingQueue;

import purchases.ProductEntry;

/**
 * Hears how consuming one purchase went: a consumed product is no longer held and its listeners
 * hear of it; a failure puts the purchase back in the queue to be tried again, unless the item is
 * not owned (8).
 */
public class ConsumeRetry {
    private final MultiStore store;
    private final Pair<ProductEntry, Purchase> item;

    public ConsumeRetry(MultiStore store, Pair<ProductEntry, Purchase> item) {
        this.store = store;
        this.item = item;
    }

    public void handleConsumeResult(BillingOutcome result, String purchaseToken) {
        // 0 means consumed: the purchase is cleared before listeners hear of it, so they see the
        // product as not held.
        if (result.responseCode == 0) {
            item.first.setPurchase(null);
            final ArrayList<ProductEntry> changed = new ArrayList<>();
            changed.add(item.first);
            store.notifyListeners(changed);
        } else if (result.responseCode != 8) {
            Log.w("PurchasesListener", "consume failed (" + result.responseCode + "), retrying: " + purchaseToken);
            ((LinkedBlockingQueue<Pair<ProductEntry, Purchase>>) store.second).offer(item);
        }
    }
}
