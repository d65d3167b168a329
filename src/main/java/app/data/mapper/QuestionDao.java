/*
 * Runs writes and reads of test_question on the Room database, wrapping each in
 * DBUtil.performBlocking with a task object. It also converts Result values to and from their
 * stored strings.
 */
package app.data.mapper;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;

import com.veldarix.einbuergerungstest.model.room.entity.Result;

import entities.TestQuestion;

import java.util.List;

/**
 * The answers DAO: writes test_question rows and reads them back.
 */
public class QuestionDao {
    public RoomDatabase database;
    public LocaleUtils insertAdapter;
    public EntityUpdater updateAdapter;

    public static String resultToDbString(QuestionDao questionDao, Result result) {
        return ComponentHolder.toDbString(null, result);
    }

    public static Result fromDbString(String value) {
        // Matches the exact stored names. Any other string throws, and a null value throws
        // NullPointerException from the String switch.
        switch (value) {
            case "SUCCESS":
                return Result.SUCCESS;
            case "FAILURE":
                return Result.FAILURE;
            case "IN_PROGRESS":
                return Result.IN_PROGRESS;
            case "CANCELLED":
                return Result.CANCELLED;
            default:
                throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + value);
        }
    }

    public void insert(TestQuestion... testQuestions) {
        // Runs as a write inside a transaction, blocking the calling thread until it is done.
        DBUtil.performBlocking(database, false, true, new QuestionWriter(this, testQuestions, 0));
    }

    public void update(TestQuestion... testQuestions) {
        DBUtil.performBlocking(database, false, true, new QuestionWriter(this, testQuestions, 1));
    }

    /** Answers given after start, up to and including end. */
    public List<TestQuestion> getAnsweredBetween(long start, long end) {
        // Read-only and outside a transaction; the untyped block result is cast to the list.
        return (List<TestQuestion>) DBUtil.performBlocking(database, true, false, new TimeRangeQuery(this, start, end, 2));
    }
}
