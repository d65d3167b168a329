/*
 * Checks resuming a practice test that was left part-way. The shared helper answers two questions
 * right, leaves through the exit choice and reopens the test, which then asks whether to continue.
 * Yes must pick up at the third question with the two points kept. No must restart at the first
 * question and drop the saved progress.
 */
package com.veldarix.einbuergerungstest.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.veldarix.einbuergerungstest.R;
import com.veldarix.einbuergerungstest.model.QuestionCatalog.Question;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ResumeTest {

    /** Answers two questions right, leaves, and opens the practice test again. */
    static TestActivity answerTwoLeaveAndReopen(MainActivity main) {
        TestActivity test = MainActivityTest.open(main, R.string.practice_test);
        PracticeTestTest.answer(test, true);
        test.continueView.performClick();
        PracticeTestTest.answer(test, true);
        test.onBackPressed();
        PracticeTestTest.clickDialogButton(test.getString(R.string.exit));
        // The reopened screen shows the resume question, and each test answers it with
        // clickDialogButton.
        return MainActivityTest.open(main, R.string.practice_test);
    }

    @Test
    public void yesGoesOnAtTheNextQuestionWithItsPoints() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestActivity test = answerTwoLeaveAndReopen(main);
        PracticeTestTest.clickDialogButton(test.getString(R.string.yes));

        int count = test.quizMode.getQuestionCount();
        Question third = test.currentQuestion;
        assertEquals(third.getQuestion(), test.questionText.getText().toString());
        assertEquals(test.getString(R.string.question_number_out_of_total, 3, count), test.questionCounter.getText().toString());
        // The third question is already on screen, so continue is pressed only from the second
        // pass on; answering the rest wrong leaves just the 2 points carried over.
        for (int i = 2; i < count; i++) {
            if (i > 2) test.continueView.performClick();
            PracticeTestTest.answer(test, false);
        }
        test.continueView.performClick();
        assertTrue(PracticeTestTest.dialogText().contains(test.getString(R.string.result_points, 2, count)));
    }

    @Test
    public void noStartsAgainFromTheFirstQuestion() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestActivity test = answerTwoLeaveAndReopen(main);
        Question first = test.currentQuestion;
        PracticeTestTest.clickDialogButton(test.getString(R.string.no));

        assertEquals(first.getQuestion(), test.questionText.getText().toString());
        test.finish();
        TestActivity again = MainActivityTest.open(main, R.string.practice_test);
        // The earlier dialog is still the latest one and is closed, so reopening after choosing no
        // raised no new resume question.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(first.getQuestion(), again.questionText.getText().toString());
        assertEquals(again.getString(R.string.question_number_out_of_total, 1, again.quizMode.getQuestionCount()),
                again.questionCounter.getText().toString());
    }
}
