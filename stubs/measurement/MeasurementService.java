// Stand-in for the measurement SDK's service: no flag is on, its log goes to the platform log.
package measurement;

import android.util.Log;

public class MeasurementService {
    public final Config config = new Config();
    public final Logger logger;

    public MeasurementService() {
        this(new Logger());
    }

    public MeasurementService(Logger logger) {
        this.logger = logger;
    }

    public static void checkInitialized(Logger logger) {
        if (logger == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public static class Config {
        public boolean isEnabled(String appId, Flags flag) {
            // Every flag is off in this stub, unlike the measurement SDK, which reads its
            // configured flag values.
            return false;
        }
    }

    public static class Logger {
        public final Channel errors = new Channel(Log.ERROR);
    }

    /** One level of the log. */
    public static class Channel {
        private final int priority;

        public Channel(int priority) {
            this.priority = priority;
        }

        public void log(String message) {
            Log.println(priority, "FA", message);
        }

        public void logWith(Object value, String message) {
            log(message + ": " + value);
        }

        public void logValue(Object value, String message) {
            logWith(value, message);
        }

        public void logValues(Object first, Object second, String message) {
            log(message + ": " + first + ", " + second);
        }

        public void logThreeValues(String message, Object first, Object second, Object third) {
            log(message + ": " + first + ", " + second + ", " + third);
        }
    }
}
