/*
 * Tests the Room store of test attempts and their answers, starting from BaseApplication's
 * database. One test writes rows, closes the database, reopens it and reads back through the DAOs
 * and two DBUtil.performBlocking queries. The other overwrites the stored result text with raw SQL
 * and expects reads to fail. The expected counts pin down which query bounds are inclusive.
 */
package app.data.mapper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.room.Room;
import androidx.room.util.DBUtil;
import androidx.sqlite.SQLite;

import com.veldarix.einbuergerungstest.application.BaseApplication;
import com.veldarix.einbuergerungstest.model.room.AppDatabase;
import com.veldarix.einbuergerungstest.model.room.entity.Result;

import entities.TestAttempt;
import entities.TestQuestion;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StatisticsStoreTest {

    /** Opened again as BaseApplication opens it. */
    private static AppDatabase open() {
        Context context = RuntimeEnvironment.getApplication();
        // The name is the package name with dots turned into underscores, plus "_database", so
        // this opens the same file the first instance wrote.
        return Room.databaseBuilder(context, AppDatabase.class, context.getPackageName().replace('.', '_') + "_database")
                .allowMainThreadQueries()
                .fallbackToDestructiveMigration(false)
                .fallbackToDestructiveMigrationOnDowngrade(false)
                .build();
    }

    @Test
    public void storesAttemptsAndAnswersAndReadsThemBack() {
        AppDatabase database = BaseApplication.appDatabase;
        TestAttempt attempt = new TestAttempt("a1", Result.IN_PROGRESS, 100, 0);
        database.attemptDao().insert(attempt);
        database.resultsDao().insert(new TestQuestion("q1", "a1", "question-1", Result.FAILURE, 110),
                new TestQuestion("q2", "a1", "question-1", Result.SUCCESS, 120),
                new TestQuestion("q3", "a1", "question-2", Result.CANCELLED, 130));
        attempt.result = Result.SUCCESS;
        attempt.ended = 160;
        database.attemptDao().update(attempt);
        // Closing and reopening makes the reads below come from what was stored, not from the
        // first instance.
        database.close();

        database = open();
        ComponentHolder attempts = database.attemptDao();
        List<TestAttempt> started = attempts.getStartedBetween(50, 200);
        assertEquals(1, started.size());
        assertEquals(Result.SUCCESS, started.get(0).result);
        // Started at 100, the attempt is not found from 100 on, so the lower start bound is
        // exclusive.
        assertEquals(0, attempts.getStartedBetween(100, 200).size());
        // The duration is ended minus started: 160 - 100 = 60. With the upper bound at 160, that
        // same attempt ends on the bound and adds nothing.
        assertEquals(60L, attempts.getTotalDuration(50, 200));
        assertEquals(0L, attempts.getTotalDuration(50, 160));

        QuestionDao answers = database.resultsDao();
        // Of the answers timed 110, 120 and 130, only two fall in (110, 130), so one bound is
        // exclusive.
        assertEquals(2, answers.getAnsweredBetween(110, 130).size());
        // question-1 was answered twice and question-2 once; with argument 2 only question-1 comes
        // back.
        List<?> answeredIds = (List<?>) DBUtil.performBlocking(answers.database, true, false, new AttemptQueries(2));
        assertEquals(Arrays.asList("question-1"), answeredIds);
        List<TestQuestion> newest = (List<TestQuestion>) DBUtil.performBlocking(answers.database, true, false,
                new QuestionsByQuestionQuery(answers, "question-1", 1));
        assertEquals(1, newest.size());
        assertEquals("q2", newest.get(0).id);
        assertEquals(Result.SUCCESS, newest.get(0).result);

        // deleting the attempt takes its answers with it
        attempts.delete(attempt);
        // Nothing is left even over the wide range 0 to 1000.
        assertTrue(answers.getAnsweredBetween(0, 1000).isEmpty());
    }

    @Test
    public void unknownResultTextFailsTheRead() {
        AppDatabase database = BaseApplication.appDatabase;
        database.attemptDao().insert(new TestAttempt("a1", Result.IN_PROGRESS, 100, 0));
        database.resultsDao().insert(new TestQuestion("q1", "a1", "question-1", Result.FAILURE, 110));
        // Raw SQL goes around the entity types and writes a result text that no Result constant
        // has. isReadOnly is false here, while the reads above pass true.
        DBUtil.performBlocking(database, false, true, connection -> {
            SQLite.execSQL(connection, "UPDATE test_attempt SET result = 'LOST'");
            SQLite.execSQL(connection, "UPDATE test_question SET result = 'LOST'");
            return null;
        });
        // Reading either table now throws instead of returning rows.
        assertThrows(IllegalArgumentException.class, () -> database.attemptDao().getStartedBetween(0, 1000));
        assertThrows(IllegalArgumentException.class, () -> database.resultsDao().getAnsweredBetween(0, 1000));
    }
}
