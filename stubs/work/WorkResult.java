// Stand-in for WorkManager's ListenableWorker.Result as the worker wrapper keeps it.
package work;

public class WorkResult {
}
