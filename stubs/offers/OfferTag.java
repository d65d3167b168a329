// Stand-in for Google Play Billing's offer tag: its text.
package offers;

public class OfferTag {
    public String text;
}
