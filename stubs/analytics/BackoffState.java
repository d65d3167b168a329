// Stand-in for the measurement SDK's internal upload backoff of one server: the delay doubles with each
// attempt, from one second up to an hour.
package analytics;

import com.google.android.gms.measurement.internal.d_2;

public class BackoffState {
    public int attempts = 1;
    public long nextRetryAt;

    public BackoffState(d_2 engine) {
        nextRetryAt = computeNextRetry();
    }

    public long computeNextRetry() {
        return System.currentTimeMillis() + Math.min(3600000L, 1000L << Math.min(attempts - 1, 12));
    }
}
