package purchases;

import billingclient.ProductInfo;

import com.android.billingclient.api.Purchase;
import com.veldarix.libs.purchases.ProductKey$ProductType;

/**
 * A product on sale: its id and type, the details the store gave for it and the purchase that holds
 * it, if any.
 */
public class ProductEntry {
    public final String productId;
    public final ProductKey$ProductType type;
    /**
     * details and purchase stay null until they are set.
     */
    public ProductInfo details;
    public Purchase purchase;

    public ProductEntry(String productId, ProductKey$ProductType type) {
        this.productId = productId;
        this.type = type;
    }

    public final String getId() {
        return productId;
    }

    public final void setPurchase(Purchase purchase) {
        this.purchase = purchase;
    }

    /** A pending purchase (raw state 4) doesn't count. */
    public final boolean isPurchased() {
        // A missing purchaseState counts as 1, so such a purchase counts as bought.
        return purchase != null && purchase.parsedJson.optInt("purchaseState", 1) != 4;
    }
}
