package mapper;

/**
 * As the library code of app.runner.TaskRunnable reads it: the result of an event evaluation, the
 * event as it came in, as it is now and the events it created.
 */
public class ResultConverter {
    /**
     * These are plain fields with no checks, and each stays null until it is set.
     */
    public Object original;
    public Object current;
    public Object created;
}
