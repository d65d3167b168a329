// Stand-in for Play services' Tasks: forResult gives a task already done.
package com.google.android.gms.tasks;

import tasks.PendingTask;

public final class Tasks {
    public static PendingTask forResult(Object result) {
        PendingTask task = new PendingTask();
        task.setResult(result);
        return task;
    }
}
