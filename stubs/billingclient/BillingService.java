// Stand-in for Google Play Billing's client as it logs a failure; PlayBillingClient is the one.
package billingclient;

import com.google.android.gms.internal.play_billing.zzie;

public interface BillingService {
    void logFailure(zzie reason, int code, BillingOutcome result);
}
