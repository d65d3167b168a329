// Stand-in for Firebase Messaging's executors: the direct one runs a task on the calling thread.
package messaging;

import java.util.concurrent.Executor;

public final class MessagingExecutors {
    public static final Executor direct = Runnable::run;
}
