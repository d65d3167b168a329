// Stand-in for the measurement SDK's persisted storage: its preferences and its service.
package measurement;

import android.content.SharedPreferences;

public class MeasurementStorage {
    public final MeasurementService service;
    private final SharedPreferences preferences;

    public MeasurementStorage(MeasurementService service, SharedPreferences preferences) {
        this.service = service;
        this.preferences = preferences;
    }

    public SharedPreferences preferences() {
        return preferences;
    }
}
