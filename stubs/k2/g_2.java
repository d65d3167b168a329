// Stand-in for Play services' TaskCompletionSource under this name: a and c set the task's result.
package k2;

import tasks.TaskSource;

public class g_2 extends TaskSource {
    public void a(Object result) {
        task.setResult(result);
    }

    public void c(Object result) {
        a(result);
    }
}
