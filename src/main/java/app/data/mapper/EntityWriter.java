/*
 * Runs one batch write of test attempts on a connection for ComponentHolder. The mode picks the
 * update (0), delete (1) or insert (any other) adapter from the holder's fields. It returns null,
 * so callers get no row count.
 */
package app.data.mapper;

import entities.TestAttempt;
import functions.BlockingFunction;
import androidx.sqlite.SQLiteConnection;

public final class EntityWriter implements BlockingFunction {
    public final int mode;
    public final ComponentHolder owner;
    /**
     * The whole array goes to a single adapter call.
     */
    public final TestAttempt[] entities;

    public EntityWriter(ComponentHolder owner, TestAttempt[] entities, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.entities = entities;
    }

    @Override
    public final Object apply(Object object) {
        SQLiteConnection connection = (SQLiteConnection) object;
        switch (this.mode) {
            case 0:
                ((EntityUpdater) this.owner.tracker).handleMultiple(connection, this.entities);
                break;
            case 1:
                ((AttemptDeleter) this.owner.helpers).handleMultiple(connection, this.entities);
                break;
            default:
                ((LocaleUtils) this.owner.registry).insert(connection, this.entities);
                break;
        }
        return null;
    }
}
