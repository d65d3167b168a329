// Stand-in for Google Play Billing's ProductDetails as the subscription screen reads it: its offers and offer tag.
package offers;

import java.util.List;

public class OfferDetails {
    public List<PricingContainer> pricingContainers;
    public OfferTag offerTag;

    public OfferTag getOfferTag() {
        return offerTag;
    }
}
