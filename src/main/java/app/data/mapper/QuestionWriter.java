/*
 * Writes a batch of test questions on a given connection through the QuestionDao adapters: mode 0
 * inserts and any other mode updates. The result is always null.
 */
package app.data.mapper;

import entities.TestQuestion;
import functions.BlockingFunction;
import androidx.sqlite.SQLiteConnection;

public final class QuestionWriter implements BlockingFunction {
    public final int mode;
    public final QuestionDao owner;
    public final TestQuestion[] entities;

    public QuestionWriter(QuestionDao owner, TestQuestion[] entities, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.entities = entities;
    }

    @Override
    public final Object apply(Object object) {
        SQLiteConnection connection = (SQLiteConnection) object;
        switch (this.mode) {
            case 0:
                ((LocaleUtils) this.owner.insertAdapter).insert(connection, this.entities);
                break;
            default:
                ((EntityUpdater) this.owner.updateAdapter).handleMultiple(connection, this.entities);
                break;
        }
        return null;
    }
}
