// Stand-in for Play services' TaskCompletionSource: the task that its producer completes.
package tasks;

public class TaskSource {
    public final PendingTask task = new PendingTask();
}
