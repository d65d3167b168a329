// Stand-in for Play services' TaskCompletionSource: the task that its producer completes.
package com.google.android.gms.tasks;

import tasks.PendingTask;

public class TaskCompletionSource {
    public final PendingTask task = new PendingTask();

    public void setResult(Object result) {
        task.setResult(result);
    }

    public void trySetResult(Object result) {
        // Unlike Play services' trySetResult, this returns nothing.
        setResult(result);
    }
}
