// Stand-in for Google Play Billing's QueryProductDetailsParams: the products asked for.
package queries;

import java.util.List;

import billingclient.ProductQuery;
import builders.ParamsBuilder;

public class ProductDetailsQuery {
    public final List<ProductQuery> products;

    public ProductDetailsQuery(ParamsBuilder builder) {
        this.products = builder.products;
    }
}
