// Stand-in for Google Play Billing's internal billing results: the one answered on a timeout.
package billingclient;

public final class BillingResults {
    public static final BillingOutcome TIMEOUT = new BillingOutcome(-3, "Timeout");
}
