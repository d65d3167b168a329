// Stand-in for Google Play Billing's client. It connects at once, knows the products of its own data file
// products.json, and holds no purchase: it answers unpaid unless a test's own call adds a purchase.
package billingclient;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import app.billing.MultiStore;
import app.billing2.ConsumeRetry;

import com.android.billingclient.api.Purchase;
import com.google.android.gms.internal.play_billing.zzie;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import acknowledgement.AcknowledgeParams;
import consume.ConsumeParams;
import queries.ProductDetailsQuery;
import purchases.ProductEntry;
import results.ProductDetailsResult;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.AbstractExecutorService;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.TimeUnit;

/**
 * Answers requests from products.json and from the purchases a test adds, and calls the listeners
 * of attach, queryProductDetails, acknowledgePurchase and consumeAsync at once on the calling
 * thread, whereas Play Billing connects through a service and delivers results on the main thread.
 */
public class PlayBillingClient implements PendingBillingClient {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Purchase> purchases = new CopyOnWriteArrayList<>();
    private final List<ProductInfo> catalog;
    private volatile boolean ready;

    public PlayBillingClient(Context context) {
        catalog = new Gson().fromJson(new InputStreamReader(
                        PlayBillingClient.class.getResourceAsStream("products.json"), StandardCharsets.UTF_8),
                new TypeToken<List<ProductInfo>>() {}.getType());
    }

    /** Connects and tells the listener that setup finished. */
    public void attach(MultiStore listener) {
        ready = true;
        // Setup always succeeds here with code 0, whereas Play Billing can report the billing
        // service as unavailable or disconnected.
        listener.onBillingSetupFinished2(new BillingOutcome(0, ""));
    }

    public boolean isReady() {
        return ready;
    }

    /** For a test's own call only: the store now holds this purchase. */
    public void addPurchase(Purchase purchase) {
        purchases.add(purchase);
    }

    public void queryProductDetails(ProductDetailsQuery query, MultiStore listener) {
        ArrayList<ProductInfo> found = new ArrayList<>();
        for (ProductQuery product : query.products) {
            for (ProductInfo info : catalog) {
                if (info.productId.equals(product.productId) && info.productType.equals(product.productType)) {
                    found.add(info);
                }
            }
        }
        listener.onProductDetailsResponse(new BillingOutcome(0, ""), new ProductDetailsResult(found));
    }

    public void acknowledgePurchase(AcknowledgeParams params, MultiStore listener) {
        for (Purchase purchase : purchases) {
            if (purchase.getPurchaseToken().equals(params.purchaseToken)) {
                try {
                    // The purchase is marked acknowledged only in this local JSON, whereas Play
                    // Billing sends the acknowledgement to Google Play.
                    purchase.parsedJson.put("acknowledged", true);
                } catch (org.json.JSONException e) {
                    throw new IllegalStateException(e);
                }
                MultiStore.onAcknowledgePurchaseResponse(new BillingOutcome(0, ""));
                return;
            }
        }
        MultiStore.onAcknowledgePurchaseResponse(new BillingOutcome(8, "Item not owned"));
    }

    /** The purchase flow: nothing is bought here, so the listener hears that the user cancelled. */
    public void launchBillingFlow(Activity activity, ProductEntry product, String oldPurchaseToken, MultiStore listener) {
        handler.post(() -> listener.onPurchasesUpdated(new BillingOutcome(1, "User canceled"), null));
    }

    /** Consumes the purchase: the store no longer holds it. */
    public void consumeAsync(ConsumeParams params, ConsumeRetry listener) {
        for (Purchase purchase : purchases) {
            if (purchase.getPurchaseToken().equals(params.purchaseToken)) {
                purchases.remove(purchase);
                listener.handleConsumeResult(new BillingOutcome(0, ""), params.purchaseToken);
                return;
            }
        }
        listener.handleConsumeResult(new BillingOutcome(8, "Item not owned"), params.purchaseToken);
    }

    /** The purchases of one type ("inapp" or "subs") that the store holds. */
    public List<Purchase> purchasesOf(String type) {
        ArrayList<Purchase> result = new ArrayList<>();
        for (Purchase purchase : purchases) {
            for (ProductInfo info : catalog) {
                if (info.productType.equals(type) && purchase.getProducts().contains(info.productId)) {
                    result.add(purchase);
                    break;
                }
            }
        }
        return result;
    }

    public Handler callbackHandler() {
        return handler;
    }

    /** Runs each task on the calling thread; results reach the listener through callbackHandler(). */
    public ExecutorService executor() {
        return new AbstractExecutorService() {
            public void execute(Runnable command) {
                command.run();
            }

            public void shutdown() {
            }

            public List<Runnable> shutdownNow() {
                return new ArrayList<>();
            }

            public boolean isShutdown() {
                return false;
            }

            public boolean isTerminated() {
                return false;
            }

            public boolean awaitTermination(long timeout, TimeUnit unit) {
                return true;
            }
        };
    }

    public BillingOutcome timeoutResult() {
        return BillingResults.TIMEOUT;
    }

    public void logFailure(zzie reason, int code, BillingOutcome result) {
        Log.w("BillingClient", reason + " (" + code + "): " + result.debugMessage);
    }

    /** Runs task on executor; if it is not done after timeoutMillis, cancels it and runs onTimeout. */
    public static Future<?> executeAsync(Callable<?> task, long timeoutMillis, Runnable onTimeout,
                                         Handler handler, ExecutorService executor) {
        final Future<?> future;
        try {
            future = executor.submit(task);
        } catch (RejectedExecutionException e) {
            return null;
        }
        handler.postDelayed(() -> {
            // When the executor from this class's executor() is used, submit has already run the
            // task, so the future is done here and onTimeout never runs.
            if (!future.isDone()) {
                future.cancel(true);
                onTimeout.run();
            }
        }, timeoutMillis);
        return future;
    }
}
