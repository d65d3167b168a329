// Stand-in for the measurement SDK's service as its upload and identity code reads it: its settings,
// log, identity, result sender and clock.
package analytics;

import clock.WallClock;

import com.google.android.gms.measurement.internal.b_2;

import measurement.MeasurementService;

public class MeasurementHost extends MeasurementService {
    public final EventLog log;
    public final Settings settings = new Settings();
    public final b_2 identity = new b_2();
    public final ResultSender resultSender = new ResultSender();
    public final WallClock clock = new WallClock();

    public MeasurementHost() {
        this(new EventLog());
    }

    private MeasurementHost(EventLog log) {
        super(log);
        this.log = log;
    }

    public static void verifyLog(EventLog log) {
        checkInitialized(log);
    }

    public static void verifyService(Object service) {
        if (service == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public static void verifyComponent(Object component) {
        verifyService(component);
    }
}
