// Stand-in for Google Play Billing's SubscriptionOfferDetails: the pricing phases of one offer.
package offers;

import java.util.List;

public class PricingContainer {
    public PhaseList pricingPhaseList;

    public static class PhaseList {
        public List<PricingPhase> phases;
    }
}
