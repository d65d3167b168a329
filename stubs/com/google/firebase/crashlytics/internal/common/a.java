// Stand-in for Crashlytics' controller: there are no stored reports or app exception events here, so sending
// them (a, m.n) only logs; e is its background worker, q the task of handling the unsent reports.
package com.google.firebase.crashlytics.internal.common;

import android.util.Log;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import com.google.android.gms.tasks.TaskCompletionSource;

public class a {
    public final Reports m = new Reports();
    public final Worker e = new Worker();
    public final TaskCompletionSource q = new TaskCompletionSource();

    public static void a(a controller) {
        Log.d("FirebaseCrashlytics", "No app exception events stored");
    }

    public static class Reports {
        public void n(Executor executor, String sessionId) {
            Log.d("FirebaseCrashlytics", "No reports stored");
        }
    }

    public static class Worker {
        public final Executor a = Executors.newSingleThreadExecutor();
    }
}
