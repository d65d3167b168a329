// Stand-in for the measurement SDK's log: the measurement service's log with all its levels.
package analytics;

import android.util.Log;

import measurement.MeasurementService;

public class EventLog extends MeasurementService.Logger {
    public final MeasurementService.Channel error = errors;
    public final MeasurementService.Channel warning = new MeasurementService.Channel(Log.WARN);
    public final MeasurementService.Channel notice = new MeasurementService.Channel(Log.INFO);
    public final MeasurementService.Channel info = new MeasurementService.Channel(Log.INFO);
    public final MeasurementService.Channel verbose = new MeasurementService.Channel(Log.VERBOSE);
}
