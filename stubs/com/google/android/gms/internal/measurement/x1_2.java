// Stand-in for Play services' Tasks: a task already done.
package com.google.android.gms.internal.measurement;

import tasks.PendingTask;

public final class x1_2 {
    public static PendingTask l(Object result) {
        PendingTask task = new PendingTask();
        task.setResult(result);
        return task;
    }
}
