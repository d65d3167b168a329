package app.billing2;

import com.veldarix.libs.purchases.ProductKey$ProductType;

import purchases.ProductEntry;

/**
 * A product on sale as the app's screens name it.
 */
public class ProductKey extends ProductEntry {

    /**
     * productId is the store's id, for example premium_sub_1m.
     */
    public ProductKey(String productId, ProductKey$ProductType type) {
        super(productId, type);
    }
}
