/*
 * Builds a context whose resources use a chosen language, and also serves as Room's insert adapter
 * for two tables. mode selects test_attempt or test_question, both for the SQL from createQuery
 * and for the values bind puts into it. owner supplies the result conversion, and bind casts it to
 * match the mode, so mode and owner must be given as a matching pair.
 */
package app.data.mapper;

import android.content.Context;
import android.content.res.Configuration;

import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;

import entities.TestAttempt;
import entities.TestQuestion;

import java.util.Locale;

/**
 * Applies the app's language to a context. Also inserts attempts (mode 0, owner the attempt
 * DAO) or questions (any other mode, owner the answers DAO).
 */
public final class LocaleUtils extends EntityInsertAdapter<Object> {
    public final int mode;
    public final Object owner;

    public LocaleUtils(Object owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    /** A context whose resources use the given language. */
    public static Context applyLocale(Context base, String language) {
        Locale locale = new Locale(language);
        // This also changes the process-wide default locale, so later formatting without an
        // explicit locale follows it.
        Locale.setDefault(locale);
        Configuration configuration = new Configuration(base.getResources().getConfiguration());
        configuration.setLocale(locale);
        // Returns a new context; base itself keeps its old configuration.
        return base.createConfigurationContext(configuration);
    }

    @Override
    public final void bind(SQLiteStatement statement, Object object) {
        // Indices are 1-based and follow the column order of the matching query in createQuery.
        if (mode == 0) {
            TestAttempt testAttempt = (TestAttempt) object;
            bindText(statement, 1, testAttempt.id);
            statement.bindLong(2, testAttempt.started);
            statement.bindLong(3, testAttempt.ended);
            // A null result is stored as NULL and never reaches the converter.
            bindText(statement, 4, testAttempt.result == null ? null
                    : ComponentHolder.toDbString((ComponentHolder) owner, testAttempt.result));
        } else {
            TestQuestion testQuestion = (TestQuestion) object;
            bindText(statement, 1, testQuestion.id);
            bindText(statement, 2, testQuestion.attemptId);
            bindText(statement, 3, testQuestion.questionId);
            statement.bindLong(4, testQuestion.timestamp);
            bindText(statement, 5, testQuestion.result == null ? null
                    : QuestionDao.resultToDbString((QuestionDao) owner, testQuestion.result));
        }
    }

    private static void bindText(SQLiteStatement statement, int index, String value) {
        // A null value becomes SQL NULL rather than being handed to bindText.
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindText(index, value);
        }
    }

    @Override
    public final String createQuery() {
        return mode == 0
                ? "INSERT OR ABORT INTO `test_attempt` (`id`,`started`,`ended`,`result`) VALUES (?,?,?,?)"
                : "INSERT OR ABORT INTO `test_question` (`id`,`attempt_id`,`question_id`,`timestamp`,`result`) VALUES (?,?,?,?,?)";
    }
}
