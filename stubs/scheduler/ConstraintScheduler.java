// Stand-in for WorkManager's internal GreedyScheduler: the constrained specs it tracks and their tracker.
package scheduler;

import androidx.work.impl.constraints.WorkConstraintsTracker;
import androidx.work.impl.model.WorkSpec;

import java.util.HashMap;
import java.util.HashSet;

public class ConstraintScheduler {
    public final Object lock = new Object();
    public final HashMap<String, WorkSpec> workSpecsById = new HashMap<>();
    public final HashSet<WorkSpec> workSpecs = new HashSet<>();
    public final WorkConstraintsTracker constraintsTracker;

    public ConstraintScheduler(WorkConstraintsTracker constraintsTracker) {
        this.constraintsTracker = constraintsTracker;
    }
}
