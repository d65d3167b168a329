/*
 * Reads the newest test questions recorded for one question id, at most limit of them, newest
 * first, leaving out cancelled results. Each row becomes a TestQuestion, with its result text
 * turned back into a Result through QuestionDao.fromDbString. The statement is closed before the
 * list is returned or an error escapes.
 */
package app.data.mapper;

import com.veldarix.einbuergerungstest.model.room.entity.Result;

import java.util.ArrayList;

import entities.TestQuestion;
import functions.BlockingFunction;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

public final class QuestionsByQuestionQuery implements BlockingFunction {
    public final QuestionDao owner;
    public final String questionId;
    public final int limit;

    public QuestionsByQuestionQuery(QuestionDao owner, String questionId, int limit) {
        this.owner = owner;
        this.questionId = questionId;
        this.limit = limit;
    }

    @Override
    public final Object apply(Object object) {
        try {
            SQLiteConnection connection = (SQLiteConnection) object;
            // result != 'CANCELLED' is not true when result is NULL, so rows without a result are
            // left out as well.
            SQLiteStatement dbCursor = connection.prepare("SELECT * FROM test_question WHERE question_id = ? and result != 'CANCELLED' ORDER BY timestamp DESC LIMIT ?");
            ArrayList<TestQuestion> arrayList;
            try {
                if (questionId == null) {
                    dbCursor.bindNull(1);
                } else {
                    dbCursor.bindText(1, questionId);
                }
                // SQLite treats a negative LIMIT as no limit, while 0 yields an empty list.
                dbCursor.bindLong(2, limit);
                // Columns are looked up by name once, so the column order of SELECT * does not
                // matter; a missing column throws before any row is read.
                int idIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(dbCursor, "id");
                int attemptIdIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(dbCursor, "attempt_id");
                int questionIdIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(dbCursor, "question_id");
                int timestampIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(dbCursor, "timestamp");
                int resultIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(dbCursor, "result");
                arrayList = new ArrayList<>();
                while (dbCursor.step()) {
                    Result result = null;
                    String id = dbCursor.isNull(idIndex) ? null : dbCursor.getText(idIndex);
                    String attemptId = dbCursor.isNull(attemptIdIndex) ? null : dbCursor.getText(attemptIdIndex);
                    String rowQuestionId = dbCursor.isNull(questionIdIndex) ? null : dbCursor.getText(questionIdIndex);
                    // A NULL timestamp reads as 0.
                    long timestamp = dbCursor.getLong(timestampIndex);
                    if (!dbCursor.isNull(resultIndex)) {
                        result = QuestionDao.fromDbString(dbCursor.getText(resultIndex));
                    }
                    arrayList.add(new TestQuestion(id, attemptId, rowQuestionId, result, timestamp));
                }
            } finally {
                dbCursor.close();
            }
            return arrayList;
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Rethrows any Throwable, checked ones included, as it is and without wrapping, because the
     * cast to the type parameter is unchecked. The RuntimeException return type only lets the
     * caller write throw.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
