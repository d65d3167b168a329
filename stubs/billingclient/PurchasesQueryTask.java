// Stand-in for Google Play Billing's purchase query: hands the purchases of one type to the listener.
package billingclient;

import app.billing.MultiStore;

import com.android.billingclient.api.Purchase;

import java.util.List;
import java.util.concurrent.Callable;

public class PurchasesQueryTask implements Callable<Void> {
    private final PendingBillingClient client;
    private final MultiStore listener;
    private final String type;

    public PurchasesQueryTask(PendingBillingClient client, MultiStore listener, String type) {
        this.client = client;
        this.listener = listener;
        this.type = type;
    }

    @Override
    public Void call() {
        final List<Purchase> found = client.purchasesOf(type);
        client.callbackHandler().post(() -> listener.onPurchasesUpdated(new BillingOutcome(0, ""), found));
        return null;
    }
}
