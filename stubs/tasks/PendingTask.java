// Stand-in for Play services' Task: a result that its listeners hear of once it is set.
package tasks;

import callbacks.PlayServicesCallback;

import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.concurrent.Executor;

public class PendingTask extends Task {
    public Object result;
    private final ArrayList<Runnable> waiting = new ArrayList<>();
    private boolean complete;

    /**
     * Setting twice overwrites the result, unlike Play services, which throws once a task is
     * complete.
     */
    public void setResult(Object value) {
        ArrayList<Runnable> toRun;
        synchronized (this) {
            result = value;
            complete = true;
            toRun = new ArrayList<>(waiting);
            waiting.clear();
        }
        for (Runnable runnable : toRun) {
            runnable.run();
        }
    }

    public void addOnCompleteListener(Executor executor, PlayServicesCallback listener) {
        Runnable call = () -> executor.execute(() -> listener.onComplete(this));
        synchronized (this) {
            if (!complete) {
                waiting.add(call);
                return;
            }
        }
        call.run();
    }
}
