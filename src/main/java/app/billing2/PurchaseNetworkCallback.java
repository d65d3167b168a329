package app.billing2;

import android.content.Context;

import purchases.PurchaseManager;

/**
 * The app's purchase manager: its products, billing client and purchase store.
 */
public class PurchaseNetworkCallback extends PurchaseManager {

    /**
     * All setup is left to PurchaseManager.
     */
    public PurchaseNetworkCallback(Context context) {
        super(context);
    }
}
