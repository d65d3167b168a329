// Stand-in for Google Play Billing's BillingResult: a response code (0 is OK) and a debug message.
package billingclient;

public class BillingOutcome {
    public final int responseCode;
    public final String debugMessage;

    public BillingOutcome(int responseCode, String debugMessage) {
        this.responseCode = responseCode;
        this.debugMessage = debugMessage;
    }
}
