// Stand-in for Google Play Billing's proxy activity: the receiver (Q) that hears the result of its flow.
package com.android.billingclient.api;

import android.app.Activity;
import android.os.ResultReceiver;

public class ProxyBillingActivityV2 extends Activity {
    public ResultReceiver Q;
}
