package purchases;

import android.util.Pair;

import app.billing.MultiStore;
import app.billing2.ConsumeRetry;

import billingclient.PlayBillingClient;

import com.android.billingclient.api.Purchase;

import consume.ConsumeParams;

import java.util.concurrent.LinkedBlockingQueue;

/**
 * The consumption thread of a purchase store: takes each bought consumable from the store's queue,
 * waits until the billing client is ready and consumes it. Interrupting the thread ends it.
 */
public class ConsumptionRunnable implements Runnable {
    private final MultiStore store;

    public ConsumptionRunnable(MultiStore store) {
        this.store = store;
    }

    @Override
    public void run() {
        // The casts assume store.second holds this queue and store.first the PurchaseManager;
        // anything else throws ClassCastException here.
        final LinkedBlockingQueue<Pair<ProductEntry, Purchase>> queue =
                (LinkedBlockingQueue<Pair<ProductEntry, Purchase>>) store.second;
        final PlayBillingClient client = ((PurchaseManager) store.first).getBillingClient();
        try {
            while (true) {
                // This blocks until a purchase is queued; an interrupt here ends the loop.
                final Pair<ProductEntry, Purchase> item = queue.take();
                // The loop waits while holding store.third's monitor. Whoever makes the client
                // ready must notify on store.third, or this thread never wakes. The check repeats
                // because wakeups can be spurious.
                synchronized (store.third) {
                    while (!client.isReady()) {
                        store.third.wait();
                    }
                }
                final ConsumeParams params = new ConsumeParams();
                params.purchaseToken = item.second.getPurchaseToken();
                // The consume runs asynchronously, and the loop takes the next item without
                // waiting for its result.
                client.consumeAsync(params, new ConsumeRetry(store, item));
            }
        } catch (InterruptedException e) {
            // the store is gone
        }
    }
}
