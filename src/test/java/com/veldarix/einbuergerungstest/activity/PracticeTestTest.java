/*
 * Drives a whole practice test through the real screens and checks both the score it shows and the
 * rows written to the Room database. The stats and resume tests share the helpers here. answer
 * clicks options and, for multiple-answer questions, the check button. dialogText reads the texts
 * of the latest dialog. waitForWrites blocks until queued database writes have run, so queries
 * made after a finished or aborted run see its rows.
 */
package com.veldarix.einbuergerungstest.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.veldarix.einbuergerungstest.R;
import com.veldarix.einbuergerungstest.application.BaseApplication;
import com.veldarix.einbuergerungstest.model.room.entity.Result;

import entities.TestAttempt;
import entities.TestQuestion;

import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PracticeTestTest {

    /** Answers the current question: right, or with its first wrong option. */
    static void answer(TestActivity test, boolean right) {
        // With right true, a multiple-answer question gets every correct option clicked and a
        // single-answer question only the first. With right false, the loop stops at the first
        // option that is not an answer, so exactly one wrong option is picked.
        for (int i = 0; i < test.currentQuestion.getOptions().length; i++) {
            if (right == test.currentQuestion.hasAnswer(i)) {
                test.answerButtons.get(i).performClick();
                if (!right || !test.currentQuestion.isMultipleAnswer()) break;
            }
        }
        // Multiple-answer questions are scored only after the check button is pressed, and the
        // test requires it to be enabled at that point.
        if (test.currentQuestion.isMultipleAnswer()) {
            assertTrue(test.checkButton.isEnabled());
            test.checkButton.performClick();
        }
    }

    /** The texts the latest dialog shows, one per line. */
    static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The dialog's own layout is the first child of the content frame; each visible child of
        // it must be a TextView, or the cast fails.
        ViewGroup layout = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < layout.getChildCount(); i++) {
            if (layout.getChildAt(i).getVisibility() == View.VISIBLE) text.append(((TextView) layout.getChildAt(i)).getText()).append('\n');
        }
        return text.toString();
    }

    static void waitForWrites() throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        // Room's transaction executor runs its tasks one after another, so this countDown runs
        // only after every write queued before it; the wait gives up after 30 seconds and fails
        // the test.
        BaseApplication.appDatabase.getTransactionExecutor().execute(done::countDown);
        assertTrue(done.await(30, TimeUnit.SECONDS));
    }

    @Test
    public void practiceTestScoresAndStoresTheAttempt() throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestActivity test = MainActivityTest.open(main, R.string.practice_test);
        int count = test.quizMode.getQuestionCount();

        // One wrong answer followed by count - 1 right ones yields the count - 1 of count points
        // the result dialog is checked for.
        answer(test, false);
        assertEquals(test.getString(R.string.answers_incorrect), test.scoreText.getText().toString());
        assertEquals(View.VISIBLE, test.explanationText.getVisibility());
        assertFalse(test.answerButtons.get(0).isEnabled());
        for (int i = 1; i < count; i++) {
            test.continueView.performClick();
            assertEquals(test.getString(R.string.question_number_out_of_total, i + 1, count), test.questionCounter.getText().toString());
            answer(test, true);
            assertEquals(test.getString(R.string.answers_correct), test.scoreText.getText().toString());
        }
        assertEquals(test.getString(R.string.finish), test.continueView.getText().toString());
        test.continueView.performClick();

        String result = dialogText();
        assertTrue(result, result.contains(test.getString(R.string.testcenter_success)));
        assertTrue(result, result.contains(test.getString(R.string.result_points, count - 1, count)));
        waitForWrites();
        // The range from 0 to Long.MAX_VALUE takes in every stored attempt, whatever its start
        // time.
        List<TestAttempt> attempts = BaseApplication.appDatabase.attemptDao().getStartedBetween(0, Long.MAX_VALUE);
        assertEquals(1, attempts.size());
        assertEquals(Result.SUCCESS, attempts.get(0).result);
        List<TestQuestion> answers = BaseApplication.appDatabase.resultsDao().getAnsweredBetween(0, Long.MAX_VALUE);
        assertEquals(count, answers.size());
        for (TestQuestion row : answers) assertEquals(attempts.get(0).id, row.attemptId);
    }

    @Test
    public void leavingAsksFirstAndItsButtonsDoWhatTheySay() throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestActivity test = MainActivityTest.open(main, R.string.practice_test);

        // Back does not finish the screen at once; choosing abort in the dialog it raises keeps
        // the run going.
        test.onBackPressed();
        assertFalse(test.isFinishing());
        clickDialogButton(test.getString(R.string.abort));
        assertFalse(test.isFinishing());

        // Up navigation raises the same dialog; exit finishes the screen and stores the run as
        // cancelled.
        test.onSupportNavigateUp();
        clickDialogButton(test.getString(R.string.exit));
        assertTrue(test.isFinishing());
        waitForWrites();
        assertEquals(Result.CANCELLED, BaseApplication.appDatabase.attemptDao().getStartedBetween(0, Long.MAX_VALUE).get(0).result);
    }

    static void clickDialogButton(String text) {
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        ShadowDialog.getLatestDialog().findViewById(android.R.id.content).findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // The last match in tree order is clicked rather than the first, because matching is a
        // case-insensitive contains and earlier views of the dialog may hold the same word.
        found.get(found.size() - 1).performClick();
    }
}
