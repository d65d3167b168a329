package purchases;

import android.content.Context;

import app.billing.MultiStore;

import billingclient.PlayBillingClient;

import java.util.ArrayList;

/**
 * Joins the products on sale, the billing client and the store that follows their purchases.
 */
public class PurchaseManager {
    public final ArrayList<ProductEntry> knownKeys = new ArrayList<>();
    public final PlayBillingClient client;
    public final MultiStore store;

    public PurchaseManager(Context context) {
        client = new PlayBillingClient(context);
        // client is assigned before the store is built, because the store gets this manager and
        // reaches the client through getBillingClient.
        store = new MultiStore(this);
    }

    public final PlayBillingClient getBillingClient() {
        return client;
    }

    public final ArrayList<ProductEntry> getProducts() {
        // This returns the field itself, not a copy, so every holder sees the same changes.
        return knownKeys;
    }
}
