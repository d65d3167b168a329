/*
 * Runs one of three read queries over a time range on a connection: attempts started inside it
 * (mode 0), the total length of finished attempts (mode 1), or questions answered inside it (any
 * other mode). Each branch prepares its statement, binds rangeStart then rangeEnd as parameters 1
 * and 2, maps the rows, and closes the statement in a finally. Both bounds are strict for
 * attempts, but the question range includes its end.
 */
package app.data.mapper;

import com.veldarix.einbuergerungstest.model.room.entity.Result;

import java.util.ArrayList;

import entities.TestAttempt;
import entities.TestQuestion;
import functions.BlockingFunction;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

public final class TimeRangeQuery implements BlockingFunction {
    /**
     * Selects the branch in apply; the two-argument constructor always sets 1.
     */
    public final int mode;
    public final long rangeEnd;
    public final long rangeStart;

    public TimeRangeQuery(long rangeStart, long rangeEnd) {
        this.mode = 1;
        this.rangeStart = rangeStart;
        this.rangeEnd = rangeEnd;
    }

    @Override
    public final Object apply(Object object) {
        try {
            int mode = this.mode;
            long rangeEnd = this.rangeEnd;
            long rangeStart = this.rangeStart;
            switch (mode) {
                case 0: {
                    // Both bounds are exclusive: with start 100 and end 200, attempts started at
                    // 100 or 200 are skipped and one at 150 is kept.
                    SQLiteStatement dbCursor = ((SQLiteConnection) object).prepare("SELECT * FROM test_attempt WHERE started > ? AND started < ?");
                    try {
                        dbCursor.bindLong(1, rangeStart);
                        dbCursor.bindLong(2, rangeEnd);
                        int idIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(dbCursor, "id");
                        int startedIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(dbCursor, "started");
                        int endedIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(dbCursor, "ended");
                        int resultIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(dbCursor, "result");
                        ArrayList<TestAttempt> arrayList = new ArrayList<>();
                        while (dbCursor.step()) {
                            String id = dbCursor.isNull(idIndex) ? null : dbCursor.getText(idIndex);
                            long started = dbCursor.getLong(startedIndex);
                            // A NULL in started or ended reads as 0.
                            long ended = dbCursor.getLong(endedIndex);
                            Result result;
                            if (dbCursor.isNull(resultIndex)) {
                                result = null;
                            } else {
                                String value = dbCursor.getText(resultIndex);
                                // The accepted strings are the ones ComponentHolder.toDbString
                                // writes. Anything else throws IllegalArgumentException and ends
                                // the whole read, not just that row.
                                switch (value) {
                                    case "SUCCESS":
                                        result = Result.SUCCESS;
                                        break;
                                    case "CANCELLED":
                                        result = Result.CANCELLED;
                                        break;
                                    case "IN_PROGRESS":
                                        result = Result.IN_PROGRESS;
                                        break;
                                    case "FAILURE":
                                        result = Result.FAILURE;
                                        break;
                                    default:
                                        throw new IllegalArgumentException("Can't convert value to enum, unknown value: "
                                                .concat(value));
                                }
                            }
                            arrayList.add(new TestAttempt(id, result, started, ended));
                        }
                        return arrayList;
                    } finally {
                        dbCursor.close();
                    }
                }
                case 1: {
                    SQLiteStatement dbCursor = ((SQLiteConnection) object)
                            .prepare("SELECT SUM(ended - started) FROM test_attempt WHERE ended != 0 AND started > ? AND ended < ?");
                    try {
                        dbCursor.bindLong(1, rangeStart);
                        dbCursor.bindLong(2, rangeEnd);
                        // SUM always returns one row, and over no rows it is NULL, which getLong
                        // reads as 0, so an empty range yields 0.
                        return dbCursor.step() ? dbCursor.getLong(0) : 0L;
                    } finally {
                        dbCursor.close();
                    }
                }
                default: {
                    // The lower bound is exclusive and the upper inclusive, so with back-to-back
                    // ranges 0 to 100 and 100 to 200, a question at 100 is counted once, in the
                    // first.
                    SQLiteStatement dbCursor = ((SQLiteConnection) object).prepare("SELECT * FROM test_question WHERE timestamp > ? AND timestamp <= ?");
                    ArrayList<TestQuestion> arrayList;
                    try {
                        dbCursor.bindLong(1, rangeStart);
                        dbCursor.bindLong(2, rangeEnd);
                        int idIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(dbCursor, "id");
                        int attemptIdIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(dbCursor, "attempt_id");
                        int questionIdIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(dbCursor, "question_id");
                        int timestampIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(dbCursor, "timestamp");
                        int resultIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(dbCursor, "result");
                        arrayList = new ArrayList<>();
                        while (dbCursor.step()) {
                            String id = dbCursor.isNull(idIndex) ? null : dbCursor.getText(idIndex);
                            String attemptId = dbCursor.isNull(attemptIdIndex) ? null : dbCursor.getText(attemptIdIndex);
                            String questionId = dbCursor.isNull(questionIdIndex) ? null : dbCursor.getText(questionIdIndex);
                            long timestamp = dbCursor.getLong(timestampIndex);
                            // Question results go through QuestionDao.fromDbString, not the inline
                            // switch used for attempts.
                            Result result = dbCursor.isNull(resultIndex) ? null : QuestionDao.fromDbString(dbCursor.getText(resultIndex));
                            arrayList.add(new TestQuestion(id, attemptId, questionId, result, timestamp));
                        }
                    } finally {
                        dbCursor.close();
                    }
                    return arrayList;
                }
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * The caller's mode selects the branch, and 0 gives the attempt list.
     */
    public TimeRangeQuery(Object owner, long rangeStart, long rangeEnd, int mode) {
        this.mode = mode;
        this.rangeStart = rangeStart;
        this.rangeEnd = rangeEnd;
    }

    /**
     * Rethrows the caught Throwable unchanged, checked or not, through an unchecked cast to the
     * type parameter; the return type only lets apply write throw.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
