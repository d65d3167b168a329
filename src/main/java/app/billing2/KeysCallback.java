/*
 * Lets a listener receive changed products typed as ProductKey. The default onProductsChanged
 * casts each entry in order, so any entry that is not a ProductKey throws ClassCastException.
 */
package app.billing2;

import java.util.ArrayList;

import purchases.ProductEntry;
import purchases.ProductListener;

/**
 * Hears which of the app's product keys changed.
 */
public interface KeysCallback extends ProductListener {
    void onKeysLoaded(ArrayList<ProductKey> list);

    @Override
    default void onProductsChanged(ArrayList<ProductEntry> products) {
        ArrayList<ProductKey> keys = new ArrayList<>();
        for (ProductEntry product : products) {
            keys.add((ProductKey) product);
        }
        onKeysLoaded(keys);
    }
}
