/*
 * Checks that launching the main screen fills the application's static database and purchase
 * callback. It then opens the practice test and compares the first question and counter it shows
 * with the first question of the first part's catalog. The other screen tests reuse the open
 * helper, which reaches the test screen by tapping a labelled button and replaying the recorded
 * launch intent.
 */
package com.veldarix.einbuergerungstest.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.veldarix.einbuergerungstest.R;
import com.veldarix.einbuergerungstest.application.BaseApplication;
import com.veldarix.einbuergerungstest.model.QuizSetup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startsAndOpensThePracticeTestAtItsFirstQuestion() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNotNull(BaseApplication.appDatabase);
        assertNotNull(BaseApplication.purchaseCallback);

        TestActivity test = open(main, R.string.practice_test);
        QuizSetup setup = QuizSetup.load(test);
        // The expected text is read from the catalog of the first configured part, so the check
        // does not rest on a fixed question wording.
        String first = setup.loadPartCatalog(test, setup.parts[0].partId).getQuestions()[0].getQuestion();
        assertEquals(first, ((TextView) test.findViewById(R.id.question_text)).getText().toString());
        assertEquals(test.getString(R.string.question_number_out_of_total, 1, test.quizMode.getQuestionCount()),
                ((TextView) test.findViewById(R.id.question_counter)).getText().toString());
    }

    /** Taps the first section's button with this text and starts the screen it opens. */
    static TestActivity open(MainActivity main, int text) {
        java.util.ArrayList<android.view.View> found = new java.util.ArrayList<>();
        // findViewsWithText searches only the current fragment's subtree and matches any view
        // whose text contains the string, ignoring case; if nothing matches, get(0) throws.
        main.findViewById(R.id.fragment_container).findViewsWithText(found, main.getString(text), android.view.View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        // The shadow records started intents instead of launching them, and building the test
        // screen from that intent carries its extras over.
        Intent intent = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(TestActivity.class, intent).setup().get();
    }
}
