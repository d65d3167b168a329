// Stand-in for the measurement SDK's internal job handler: the job service it works for.
package job;

import android.app.Service;

public class JobHandler {
    public final Service service;

    public JobHandler(Service service) {
        this.service = service;
    }
}
