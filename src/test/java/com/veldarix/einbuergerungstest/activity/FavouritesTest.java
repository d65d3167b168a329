/*
 * Covers favourites. An empty favourites test shows the no-questions dialog. Two bookmarked
 * practice questions make a favourites test ordered newest first. Copying puts the question and
 * its numbered options on the clipboard. Start-up replaces an old favourite id with the question's
 * current uuid and keeps ids it does not recognise.
 */
package com.veldarix.einbuergerungstest.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.SharedPreferences;

import com.veldarix.einbuergerungstest.R;
import com.veldarix.einbuergerungstest.model.QuestionCatalog.Question;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import androidx.preference.PreferenceManager;

@RunWith(RobolectricTestRunner.class)
public class FavouritesTest {

    @Test
    public void bookmarkedQuestionsMakeTheFavouritesTestNewestFirst() throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestActivity empty = MainActivityTest.open(main, R.string.favourites_test);
        // With no bookmarks yet, opening the favourites test shows the no-questions dialog instead
        // of a question.
        assertTrue(PracticeTestTest.dialogText().contains(empty.getString(R.string.no_questions_available_try_reloading_the_app)));

        TestActivity test = MainActivityTest.open(main, R.string.practice_test);
        Question first = test.currentQuestion;
        android.view.MenuItem bookmark = test.optionsMenu.findItem(R.id.toggleFavourite);
        test.onOptionsItemSelected(bookmark);
        // The toggle swaps the menu icon for the filled bookmark drawable.
        assertEquals(R.drawable.baseline_bookmark_24, shadowOf(bookmark.getIcon()).getCreatedFromResId());
        PracticeTestTest.answer(test, true);
        test.continueView.performClick();
        Question second = test.currentQuestion;
        // The pause gives the second bookmark a later stored time than the first, so the
        // newest-first order below is decided by the times and not left to a tie.
        Thread.sleep(5);
        test.onOptionsItemSelected(bookmark);

        TestActivity favourites = MainActivityTest.open(main, R.string.favourites_test);
        assertEquals(2, favourites.quizMode.getQuestionCount());
        // The question bookmarked second comes first and the one bookmarked first follows it.
        assertEquals(second.getUuid(), favourites.currentQuestion.getUuid());
        assertEquals(first.getUuid(), favourites.quizMode.nextQuestion().getUuid());
    }

    @Test
    public void copiesTheQuestionWithItsNumberedOptions() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestActivity test = MainActivityTest.open(main, R.string.practice_test);
        test.onOptionsItemSelected(test.optionsMenu.findItem(R.id.copyText));

        StringBuilder expected = new StringBuilder(test.currentQuestion.getQuestion()).append('\n');
        String[] options = test.currentQuestion.getOptions();
        // Options are numbered from 1, each on its own line after the question line, so a question
        // Q with options A and B gives "Q\n1: A\n2: B\n".
        for (int i = 0; i < options.length; i++) expected.append(i + 1).append(": ").append(options[i]).append('\n');
        ClipboardManager clipboard = (ClipboardManager) test.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(expected.toString(), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(test.getString(R.string.question_copy_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void startMigratesOlderFavouriteIdsAndKeepsUnknownOnes() {
        Context context = RuntimeEnvironment.getApplication();
        String question = "Wie heißt die Verfassung der Bundesrepublik Deutschland?";
        // The old-style id is the name-based UUID of the question text's bytes, taken in the
        // platform's default charset.
        String oldId = UUID.nameUUIDFromBytes(question.getBytes()).toString();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // commit writes synchronously, so both ids are stored before the activity starts.
        prefs.edit().putStringSet("prefs_favourites_set", new HashSet<>(Arrays.asList(oldId, "unknown"))).commit();

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestActivity test = MainActivityTest.open(main, R.string.practice_test);
        Set<String> migrated = prefs.getStringSet("prefs_favourites_set", null);
        assertEquals(question, test.currentQuestion.getQuestion());
        // After start the set holds the question's current uuid in place of the old id, and
        // "unknown", which matches no question, stays.
        assertEquals(new HashSet<>(Arrays.asList(test.currentQuestion.getUuid(), "unknown")), migrated);
        // A version marker is stored under prefs_favourites_version once the migration has run.
        assertEquals("2025.03.01", prefs.getString("prefs_favourites_version", null));
    }
}
