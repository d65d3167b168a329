// Stand-in for Google Play Billing's client as its requests run on its executor; PlayBillingClient is
// the one.
package billingclient;

import android.os.Handler;

import app.billing.MultiStore;
import app.billing2.ConsumeRetry;

import callbacks.PlayServicesCallback;

import com.android.billingclient.api.Purchase;

import consume.ConsumeParams;

import java.util.List;

import params.QueryParams;

public interface PendingBillingClient extends BillingService {
    void attach(MultiStore listener);

    void consumeAsync(ConsumeParams params, ConsumeRetry listener);

    List<Purchase> purchasesOf(String type);

    Handler callbackHandler();

    /** Connects and tells the listener that setup finished. */
    static void handleListenerRequest(PendingBillingClient client, PlayServicesCallback request, MultiStore listener) {
        client.attach(listener);
    }

    static void handleConsume(PendingBillingClient client, ConsumeParams params, ConsumeRetry listener) {
        client.consumeAsync(params, listener);
    }

    /** Hands the purchases of the asked type to the listener. */
    static void handleParamsRequest(PendingBillingClient client, QueryParams params, MultiStore listener) {
        new PurchasesQueryTask(client, listener, params.productType).call();
    }
}
