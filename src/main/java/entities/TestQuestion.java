package entities;

import com.veldarix.einbuergerungstest.application.BaseApplication;
import com.veldarix.einbuergerungstest.model.room.entity.Result;

import java.util.UUID;

/**
 * One answer to a question: a row of test_question, linked to its attempt by attemptId.
 */
public class TestQuestion {
    /**
     * attemptId links the answer to its attempt's id; deleting the attempt removes this row with
     * it.
     */
    public String id;
    public String attemptId;
    public String questionId;
    public Result result;
    public long timestamp;

    public TestQuestion(String id, String attemptId, String questionId, Result result, long timestamp) {
        this.id = id;
        this.attemptId = attemptId;
        this.questionId = questionId;
        this.result = result;
        this.timestamp = timestamp;
    }

    /** A new answer, given now. */
    public TestQuestion(String attemptId, String questionId, Result result) {
        // A random UUID gives a unique id without asking the database. The timestamp is wall-clock
        // milliseconds, the value getAnsweredBetween compares.
        this(UUID.randomUUID().toString(), attemptId, questionId, result, System.currentTimeMillis());
    }

    /** Inserts the answer, after the attempt's own writes. */
    public void save() {
        // The same executor as attempt writes, so an answer saved after its attempt's save is
        // inserted after the attempt.
        BaseApplication.appDatabase.getTransactionExecutor().execute(() -> BaseApplication.appDatabase.resultsDao().insert(this));
    }
}
