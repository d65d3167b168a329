// Stand-in for Google Play Billing's QueryProductDetailsParams builder: the products asked for.
package builders;

import java.util.List;

import billingclient.ProductQuery;

public class ParamsBuilder {
    public List<ProductQuery> products;

    public ParamsBuilder(char unused, int kind) {
    }
}
