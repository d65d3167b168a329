// Stand-in for Crashlytics' report queue: its pace, the reports waiting and the on-demand count. There is
// no report server here: a report is only logged, and its task completes with it.
package reports;

import android.util.Log;

import crash.CrashReport;

import java.util.concurrent.atomic.AtomicInteger;

import com.google.android.gms.tasks.TaskCompletionSource;

public class ReportQueue {
    public final double ratePerMinute;
    public final double base;
    public final AtomicInteger waiting = new AtomicInteger();
    public final OnDemandCounter onDemandCounter = new OnDemandCounter();

    public ReportQueue(double ratePerMinute, double base) {
        this.ratePerMinute = ratePerMinute;
        this.base = base;
    }

    public void sendReport(CrashReport report, TaskCompletionSource source) {
        Log.d("FirebaseCrashlytics", "No report server: report " + report.sessionId + " not sent");
        source.task.setResult(report);
    }

    /** The step of the pacing: the number of reports waiting. */
    public int currentStep() {
        return waiting.get();
    }

    public static class OnDemandCounter {
        public final AtomicInteger counter = new AtomicInteger();
    }
}
