// Stand-in for WorkManager's internal WorkerWrapper: the spec, worker and result of one run; its future
// tells whether the work needs to be rescheduled once it has finished.
package workimpl;

import androidx.work.ListenableWorker;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.utils.futures.SettableFuture;

import com.google.common.util.concurrent.ListenableFuture;

import work.WorkResult;

public class WorkerWrapper {
    public static final String TAG = androidx.work.Logger.tagWithPrefix("WorkerWrapper");

    public final SettableFuture<Boolean> future = SettableFuture.create();
    public WorkSpec workSpec;
    public ListenableWorker worker;
    public ListenableFuture<ListenableWorker.Result> innerFuture;
    public WorkResult result;

    /** The run is over: nothing to reschedule. */
    public void onWorkFinished() {
        future.set(false);
    }
}
