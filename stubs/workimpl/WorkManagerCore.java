// Stand-in for WorkManager's internal WorkManagerImpl: the processor that starts work.
package workimpl;

import mapper.ResultConverter;

public class WorkManagerCore {
    public Processor processor;

    /** Stand-in for WorkManager's internal Processor. */
    public interface Processor {
        boolean startWork(String workSpecId, ResultConverter runtimeExtras);
    }
}
