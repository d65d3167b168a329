// Stand-in for Google Play Billing's PricingPhase: price and billing period.
package offers;

public class PricingPhase {
    public String formattedPrice;
    public long priceAmountMicros;
    public String currencyCode;
    public String billingPeriod;
}
