// Stand-in for Play services' Task as a type; tasks.PendingTask is the task.
package com.google.android.gms.tasks;

public abstract class Task {
}
