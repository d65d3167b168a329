// Stand-in for WorkManager's internal logger: hands each message on to androidx.work.Logger.
package work;

public class Logger {
    private static final Logger instance = new Logger();

    public static Logger get() {
        return instance;
    }

    public void debug(String tag, String message, Throwable... throwables) {
        androidx.work.Logger.get().debug(tag, message, throwables);
    }

    public void info(String tag, String message, Throwable... throwables) {
        androidx.work.Logger.get().info(tag, message, throwables);
    }

    public void error(String tag, String message, Throwable... throwables) {
        androidx.work.Logger.get().error(tag, message, throwables);
    }
}
