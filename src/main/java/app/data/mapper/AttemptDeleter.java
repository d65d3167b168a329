/*
 * Supplies the delete-by-id statement for test attempts and binds each attempt's id as its only
 * parameter.
 */
package app.data.mapper;

import app.datastore.proto.ActivityHelper;
import entities.TestAttempt;
import androidx.sqlite.SQLiteStatement;

public final class AttemptDeleter
extends ActivityHelper {
    @Override
    public final void bind(SQLiteStatement dbCursor, Object object) {
        String id = ((TestAttempt) object).id;
        // A null id binds NULL, and `id` = NULL never matches, so nothing is deleted.
        if (id == null) {
            dbCursor.bindNull(1);
            return;
        }
        dbCursor.bindText(1, id);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `test_attempt` WHERE `id` = ?";
    }
}
