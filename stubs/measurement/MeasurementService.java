// Stand-in for the measurement SDK's service: no flag is on, errors go to the log.
package measurement;

import android.util.Log;

public class MeasurementService {
    public final Config config = new Config();
    public final Logger logger = new Logger();

    public static void checkInitialized(Logger logger) {
        if (logger == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public static class Config {
        public boolean isEnabled(String appId, Flags flag) {
            return false;
        }
    }

    public static class Logger {
        public final Errors errors = new Errors();
    }

    public static class Errors {
        public void log(String message) {
            Log.e("FA", message);
        }

        public void logWith(Object value, String message) {
            Log.e("FA", message + ": " + value);
        }
    }
}
