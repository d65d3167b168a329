// Stand-in for Google Play Billing's QueryProductDetailsResult: the details found.
package results;

import java.util.List;

import billingclient.ProductInfo;

public class ProductDetailsResult {
    public final List<ProductInfo> productDetails;

    public ProductDetailsResult(List<ProductInfo> productDetails) {
        this.productDetails = productDetails;
    }
}
