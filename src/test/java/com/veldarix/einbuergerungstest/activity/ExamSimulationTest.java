/*
 * Runs the exam simulation: nine random questions scored in rounds, a result dialog with each
 * round's points out of 3 and the total, and a countdown. The countdown starts at 10:00 and, when
 * it runs out, ends the exam and stores a failed attempt.
 */
package com.veldarix.einbuergerungstest.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.veldarix.einbuergerungstest.R;
import com.veldarix.einbuergerungstest.application.BaseApplication;
import com.veldarix.einbuergerungstest.model.QuizMode;
import com.veldarix.einbuergerungstest.model.room.entity.Result;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExamSimulationTest {

    @Test
    public void examScoresEachPartAndTheWhole() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestActivity test = MainActivityTest.open(main, R.string.exam_simulation);
        assertEquals(9, test.quizMode.getQuestionCount());
        assertTrue(test.quizMode.isRandom());

        // the first part all right, one right in the second, none in the third: 4 of 9 points
        for (int i = 0; i < 9; i++) {
            if (i > 0) test.continueView.performClick();
            PracticeTestTest.answer(test, i < 4);
        }
        test.continueView.performClick();

        String result = PracticeTestTest.dialogText();
        assertTrue(result, result.contains(test.getString(R.string.testcenter_failure)));
        for (QuizMode.QuizRound round : test.quizMode.mRounds) {
            // Each round's line must show its most common category, the points reached and the
            // maximum of 3.0.
            assertTrue(result, result.contains(test.getString(R.string.result_part_points, round.getMostCommonCategory(), round.mPointsReached, 3.0)));
        }
        assertEquals(3.0, test.quizMode.mRounds.get(0).mPointsReached, 0);
        assertTrue(result, result.contains(test.getString(R.string.result_failed_partial_points, 4.0, 9.0)));
    }

    @Test
    public void theCountdownEndsTheExamAndSavesItsResult() throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestActivity test = MainActivityTest.open(main, R.string.exam_simulation);
        assertEquals(View.VISIBLE, test.timerView.getVisibility());
        assertEquals("10:00", test.timerView.getText().toString());

        // After 300 simulated seconds the display reads 05:00. The next 301 seconds pass the
        // 600-second limit, so onFinish has run and cleared timer.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(300));
        assertEquals("05:00", test.timerView.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(301));
        assertNull(test.timer);
        assertTrue(PracticeTestTest.dialogText().contains(test.getString(R.string.testcenter_failure)));
        // waitForWrites comes before the read so that the attempt onFinish stored is what gets
        // read.
        PracticeTestTest.waitForWrites();
        // With no answers given, the timed-out attempt is stored as FAILURE.
        assertEquals(Result.FAILURE, BaseApplication.appDatabase.attemptDao().getStartedBetween(0, Long.MAX_VALUE).get(0).result);
    }
}
