// Stand-in for Google Play Billing's QueryPurchasesParams: the product type asked for.
package params;

public class QueryParams {
    public String productType;
}
