// Stand-in for WorkManager's internal ExecutionListener: the served interface under this name.
package workimpl;

public interface ExecutionListener extends androidx.work.impl.ExecutionListener {
}
