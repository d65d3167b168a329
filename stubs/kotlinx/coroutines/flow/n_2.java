// Stand-in for kotlinx.coroutines' StateFlowImpl as DataStore's cache uses it: its state (read through x) and compare-and-set (d).
package kotlinx.coroutines.flow;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlinx.coroutines.flow.internal.b_2;

public class n_2 {
    public static final AtomicReferenceFieldUpdater<n_2, Object> x =
            AtomicReferenceFieldUpdater.newUpdater(n_2.class, Object.class, "state");
    private volatile Object state;

    public n_2(Object initial) {
        state = initial == null ? b_2.b : initial;
    }

    public boolean d(Object expected, Object update) {
        return x.compareAndSet(this, expected, update);
    }
}
