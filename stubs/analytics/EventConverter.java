// Stand-in for the measurement SDK's internal event converter: events to and from the evaluator's form.
package analytics;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class EventConverter {
    /** The bundle's values by name; without includeInternal, names starting with "_" are left out. */
    public static HashMap<String, Object> toMap(Bundle bundle, boolean includeInternal) {
        HashMap<String, Object> map = new HashMap<>();
        for (String key : bundle.keySet()) {
            if (includeInternal || !key.startsWith("_")) {
                map.put(key, bundle.get(key));
            }
        }
        return map;
    }

    public static Event toEvent(com.google.android.gms.internal.measurement.b_2 evaluated) {
        Bundle bundle = new Bundle();
        for (Map.Entry<String, Object> entry : evaluated.c.entrySet()) {
            Object value = entry.getValue();
            if (value instanceof String) {
                bundle.putString(entry.getKey(), (String) value);
            } else if (value instanceof Long || value instanceof Integer) {
                bundle.putLong(entry.getKey(), ((Number) value).longValue());
            } else if (value instanceof Number) {
                bundle.putDouble(entry.getKey(), ((Number) value).doubleValue());
            }
        }
        return new Event(evaluated.a, new EventParams(bundle), "app", evaluated.b);
    }
}
