// Stand-in for a library's posted hand-over of a value: kind 9 gives a result to its consumer, kind 20
// gives a loaded consent form to its loader.
package concurrent;

import com.google.android.gms.internal.consent_sdk.j_2;

import provider.ResultConsumer;

public class DispatchRunnable implements Runnable {
    private final Object target;
    private final int kind;
    private final Object value;

    public DispatchRunnable(Object target, int kind, Object value) {
        this.target = target;
        this.kind = kind;
        this.value = value;
    }

    @Override
    public void run() {
        if (kind == 9) {
            ((ResultConsumer) target).accept(value);
        } else {
            ((j_2) target).b.set(value);
        }
    }
}
