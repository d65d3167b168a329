// Stand-in for Google Play Billing's ProductDetails as the subscription screen reads it.
package offers;

public class OfferDetails {
}
