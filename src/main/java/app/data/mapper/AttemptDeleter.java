package app.data.mapper;

import app.datastore.proto.ActivityHelper;
import entities.TestAttempt;
import sqlite.DbCursor;

/**
 * Binds a test attempt's id as the single parameter of the delete statement.
 */
public final class AttemptDeleter
extends ActivityHelper {
    @Override
    public final void bind(DbCursor dbCursor, Object object) {
        String id = ((TestAttempt) object).id;
        // A null id binds SQL NULL, and id = NULL matches no row, so nothing is deleted.
        if (id == null) {
            dbCursor.bindNull(1);
            return;
        }
        dbCursor.bindText(id, 1);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `test_attempt` WHERE `id` = ?";
    }
}
