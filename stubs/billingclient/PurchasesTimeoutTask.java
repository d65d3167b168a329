// Stand-in for Google Play Billing's purchase query timeout: tells the listener the query timed out.
package billingclient;

import app.billing.MultiStore;

import java.util.Collections;

public class PurchasesTimeoutTask implements Runnable {
    private final PlayBillingClient client;
    private final MultiStore listener;

    public PurchasesTimeoutTask(PlayBillingClient client, MultiStore listener, int kind) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.onPurchasesUpdated(client.timeoutResult(), Collections.emptyList());
    }
}
