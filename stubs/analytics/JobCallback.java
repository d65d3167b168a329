// Stand-in for the measurement SDK's job service callback: the job is done.
package analytics;

import android.app.job.JobParameters;

public interface JobCallback {
    void jobFinished(JobParameters params);
}
