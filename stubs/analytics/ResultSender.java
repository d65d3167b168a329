// Stand-in for the measurement SDK's internal result sender: hands a value to its receiver.
package analytics;

import com.google.android.gms.internal.measurement.K;

public class ResultSender {
    public void sendString(String value, K receiver) {
        receiver.a(value);
    }
}
