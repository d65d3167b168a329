// Stand-in for Play services' SuccessContinuation: the task that follows a result.
package com.google.android.gms.tasks;

public interface SuccessContinuation {
    Task then(Object result);
}
