// Stand-in for the measurement SDK's internal service binder: the engine its calls run on.
package analytics;

import com.google.android.gms.measurement.internal.d_2;

public class ServiceBinder {
    public final d_2 engine;

    public ServiceBinder(d_2 engine) {
        this.engine = engine;
    }
}
