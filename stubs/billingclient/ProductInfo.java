// Stand-in for Google Play Billing's ProductDetails: the details the billing stand-in knows of a product.
package billingclient;

import offers.OfferDetails;

public class ProductInfo extends OfferDetails {
    public String productId;
    public String productType;
}
