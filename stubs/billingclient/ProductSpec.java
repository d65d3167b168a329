// Stand-in for Google Play Billing's QueryProductDetailsParams.Product builder: the id and type asked for.
package billingclient;

public class ProductSpec {
    public String productId;
    public String productType;
}
