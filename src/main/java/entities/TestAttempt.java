package entities;

import com.veldarix.einbuergerungstest.model.room.entity.Result;

/**
 * One run of a test: a row of test_attempt. ended stays 0 while the test runs.
 */
public class TestAttempt {
    public String id;
    public Result result;
    public long started;
    public long ended;

    public TestAttempt(String id, Result result, long started, long ended) {
        this.id = id;
        this.result = result;
        this.started = started;
        this.ended = ended;
    }
}
