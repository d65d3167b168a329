/*
 * Binds entity fields to the parameters of an update-by-id statement, for test attempts in mode 0
 * or test questions in any other mode, and returns the matching SQL. For a given mode, createQuery
 * and bind must agree on the parameter positions, so a change to one column list needs the same
 * change in the other.
 */
package app.data.mapper;

import com.veldarix.einbuergerungstest.model.room.entity.Result;

import app.datastore.proto.ActivityHelper;
import entities.TestAttempt;
import entities.TestQuestion;
import androidx.sqlite.SQLiteStatement;

public final class EntityUpdater
extends ActivityHelper {
    /**
     * Fixed at construction, so one instance always updates a single table.
     */
    public final int mode;
    public final Object owner;

    public EntityUpdater(Object owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void bind(SQLiteStatement dbCursor, Object object) {
        switch (this.mode) {
            // Parameters 1 to 4 fill the SET list and 5 the WHERE clause. The id is bound to both,
            // so a row is rewritten in place and its id cannot change through this statement; for
            // an attempt with id "a1", parameters 1 and 5 both get "a1".
            case 0: {
                TestAttempt testAttempt = (TestAttempt) object;
                String id = testAttempt.id;
                if (id == null) {
                    dbCursor.bindNull(1);
                } else {
                    dbCursor.bindText(1, id);
                }
                dbCursor.bindLong(2, testAttempt.started);
                dbCursor.bindLong(3, testAttempt.ended);
                Result result = testAttempt.result;
                if (result == null) {
                    dbCursor.bindNull(4);
                } else {
                    // Owner is cast to ComponentHolder in mode 0 and to QuestionDao otherwise,
                    // so the owner type must match the mode.
                    dbCursor.bindText(4, ComponentHolder.toDbString((ComponentHolder) this.owner, result));
                }
                String whereId = testAttempt.id;
                // A null id in the WHERE clause matches no row, so the update changes nothing.
                if (whereId == null) {
                    dbCursor.bindNull(5);
                } else {
                    dbCursor.bindText(5, whereId);
                }
                return;
            }
            default: {
                TestQuestion testQuestion = (TestQuestion) object;
                String id = testQuestion.id;
                if (id == null) {
                    dbCursor.bindNull(1);
                } else {
                    dbCursor.bindText(1, id);
                }
                String attemptId = testQuestion.attemptId;
                if (attemptId == null) {
                    dbCursor.bindNull(2);
                } else {
                    dbCursor.bindText(2, attemptId);
                }
                String questionId = testQuestion.questionId;
                if (questionId == null) {
                    dbCursor.bindNull(3);
                } else {
                    dbCursor.bindText(3, questionId);
                }
                // The question layout shifts by one: five SET parameters, then the id again at 6.
                dbCursor.bindLong(4, testQuestion.timestamp);
                Result result = testQuestion.result;
                if (result == null) {
                    dbCursor.bindNull(5);
                } else {
                    dbCursor.bindText(5, QuestionDao.resultToDbString((QuestionDao) this.owner, result));
                }
                String whereId = testQuestion.id;
                if (whereId == null) {
                    dbCursor.bindNull(6);
                } else {
                    dbCursor.bindText(6, whereId);
                }
                return;
            }
        }
    }

    @Override
    public final String createQuery() {
        switch (this.mode) {
            case 0:
                // OR ABORT makes a constraint conflict abort this statement with an error instead
                // of replacing rows.
                return "UPDATE OR ABORT `test_attempt` SET `id` = ?,`started` = ?,`ended` = ?,`result` = ? WHERE `id` = ?";
            default:
                return "UPDATE OR ABORT `test_question` SET `id` = ?,`attempt_id` = ?,`question_id` = ?,`timestamp` = ?,`result` = ? WHERE `id` = ?";
        }
    }
}
