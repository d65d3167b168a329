// Stand-in for Google Play Billing's QueryProductDetailsParams.Product: one product asked for.
package billingclient;

public class ProductQuery {
    public final String productId;
    public final String productType;

    public ProductQuery(ProductSpec spec) {
        this.productId = spec.productId;
        this.productType = spec.productType;
    }
}
