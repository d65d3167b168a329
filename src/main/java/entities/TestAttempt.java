package entities;

import com.veldarix.einbuergerungstest.application.BaseApplication;
import com.veldarix.einbuergerungstest.model.room.entity.Result;

/**
 * One run of a test: a row of test_attempt. ended stays 0 while the test runs. Writes run in order
 * on the database's transaction executor, off the main thread.
 */
public class TestAttempt {
    public String id;
    public Result result;
    public long started;
    public long ended;
    /**
     * Known only to this instance: the first save of any instance inserts.
     */
    private boolean stored;

    public TestAttempt(String id, Result result, long started, long ended) {
        this.id = id;
        this.result = result;
        this.started = started;
        this.ended = ended;
    }

    /** Inserts the attempt the first time, updates it after that. */
    public void save() {
        // Read and set on the calling thread, so a second save queued before the first insert has
        // run still updates. The executor runs both in order.
        final boolean update = stored;
        stored = true;
        BaseApplication.appDatabase.getTransactionExecutor().execute(() -> {
            if (update) {
                BaseApplication.appDatabase.attemptDao().update(this);
            } else {
                BaseApplication.appDatabase.attemptDao().insert(this);
            }
        });
    }

    /** Deletes the attempt and, through the foreign key, its answers. */
    public void delete() {
        // Queued behind earlier saves, so an insert still pending runs before the delete.
        BaseApplication.appDatabase.getTransactionExecutor().execute(() -> BaseApplication.appDatabase.attemptDao().delete(this));
    }
}
