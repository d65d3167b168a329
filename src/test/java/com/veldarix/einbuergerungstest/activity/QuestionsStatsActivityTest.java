/*
 * Tests the per-question statistics lists in two ways. The first goes through the screens. A
 * finished practice test with one wrong answer fills the last-wrong list. That list stays behind a
 * paywall row until a premium purchase arrives, and then its header starts a one-question practice
 * run without tracking. The second writes answer rows straight into the database. It checks the
 * ratios computeAnswerRatios derives and the questions each list type shows, in catalog order.
 */
package com.veldarix.einbuergerungstest.activity;

import static com.veldarix.einbuergerungstest.activity.QuestionsStatsActivity.computeAnswerRatios;
import static com.veldarix.einbuergerungstest.model.room.entity.Result.CANCELLED;
import static com.veldarix.einbuergerungstest.model.room.entity.Result.FAILURE;
import static com.veldarix.einbuergerungstest.model.room.entity.Result.SUCCESS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import app.data.mapper.QuestionDao;

import com.android.billingclient.api.Purchase;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.veldarix.einbuergerungstest.R;
import com.veldarix.einbuergerungstest.application.BaseApplication;
import com.veldarix.einbuergerungstest.data.type.QuestionStatsType;
import com.veldarix.einbuergerungstest.model.QuestionCatalog.Question;
import com.veldarix.einbuergerungstest.model.QuizMode;
import com.veldarix.einbuergerungstest.model.room.entity.Result;

import entities.TestAttempt;
import entities.TestQuestion;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class QuestionsStatsActivityTest {

    @Test
    public void lastWrongListOfAStoredTestIsBehindThePaywallUntilPremiumPractisesIt() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestActivity test = MainActivityTest.open(main, R.string.practice_test);
        // The first question is the one answered wrong, so its uuid is kept to check the practice
        // run started later.
        String wrong = test.currentQuestion.getUuid();
        PracticeTestTest.answer(test, false);
        for (int i = 1; i < test.quizMode.getQuestionCount(); i++) {
            test.continueView.performClick();
            PracticeTestTest.answer(test, true);
        }
        test.continueView.performClick();
        PracticeTestTest.waitForWrites();

        QuestionsStatsActivity stats = open(main, QuestionStatsType.LAST_WRONG);
        assertEquals(stats.getResources().getQuantityString(R.plurals.stats_last_wrong_title, 1, 1), title(stats));
        // Child 0 is the list header; child 1 is the paywall row, whose message is pluralised for
        // the one locked question.
        View paywall = stats.listContainer.getChildAt(1);
        assertEquals(stats.getResources().getQuantityString(R.plurals.questions_stats_detail_paywall_message, 1, 1),
                ((TextView) paywall.findViewById(R.id.snippetTextView)).getText().toString());
        paywall.performClick();
        assertEquals(SubscriptionActivity.class.getName(), shadowOf(stats).getNextStartedActivity().getComponent().getClassName());
        assertEquals(View.VISIBLE, stats.adContainer.getVisibility());

        // Adding a purchase to the billing client and querying again lets the store pick up the
        // premium product. Idling the main looper delivers the callbacks it posts before the
        // screen is opened again.
        BaseApplication.purchaseCallback.client.addPurchase(new Purchase("{\"productId\":\"premium_sub_1m\",\"purchaseToken\":\"t\"}"));
        BaseApplication.purchaseCallback.store.queryPurchases();
        shadowOf(Looper.getMainLooper()).idle();
        stats = open(main, QuestionStatsType.LAST_WRONG);
        // With premium the paywall row is gone, leaving only the header; the recycler shows the
        // one wrong question and the ad container is hidden.
        assertEquals(1, stats.listContainer.getChildCount());
        assertEquals(1, stats.recyclerView.getAdapter().getItemCount());
        assertEquals(View.GONE, stats.adContainer.getVisibility());
        stats.listContainer.getChildAt(0).performClick();
        Intent run = shadowOf(stats).getNextStartedActivity();
        // The extra defaults to true in this read, so false shows the screen set tracking off; the
        // run holds only the question answered wrong.
        assertFalse(run.getBooleanExtra("extraTrackTestStatistics", true));
        QuizMode quiz = (QuizMode) run.getSerializableExtra("extraQuizMode");
        assertEquals(1, quiz.getQuestionCount());
        assertEquals(wrong, quiz.nextQuestion().getUuid());

        // the whole catalog was answered: an empty list's header shows a dialog and starts nothing
        stats = open(main, QuestionStatsType.NOT_ANSWERED);
        assertEquals(stats.getResources().getQuantityString(R.plurals.stats_not_answered_title, 0, 0), title(stats));
        stats.listContainer.getChildAt(0).performClick();
        // A null next intent shows that the header click started no activity.
        assertNull(shadowOf(stats).getNextStartedActivity());
        assertTrue(PracticeTestTest.dialogText().contains(stats.getString(R.string.no_questions_in_category_title)));
    }

    @Test
    public void ratiosCountTheNewestAnswersOfEachWindowAndEachListItsThreshold() {
        List<String> ids = new ArrayList<>();
        QuizMode catalog = QuizMode.createStandard(RuntimeEnvironment.getApplication(), true);
        while (catalog.hasNextQuestion()) ids.add(catalog.nextQuestion().getUuid());
        String half = ids.get(0), lastWrong = ids.get(1), lastThreeWrong = ids.get(2), twoWrong = ids.get(3),
                cancelled = ids.get(4), untracked = ids.get(5);
        BaseApplication.appDatabase.attemptDao().insert(new TestAttempt("a", Result.SUCCESS, 1, 2));
        // oldest first; cancelled answers are left out, answers of runs with tracking off count
        store("a", half, FAILURE, SUCCESS);
        store("a", lastWrong, SUCCESS, SUCCESS, FAILURE);
        store("a", lastThreeWrong, SUCCESS, FAILURE, CANCELLED, FAILURE, FAILURE);
        store("a", twoWrong, FAILURE, FAILURE);
        store("a", cancelled, CANCELLED);
        store(null, untracked, SUCCESS);

        QuestionDao dao = BaseApplication.appDatabase.resultsDao();
        // With a window of 100, each ratio is right answers over non-cancelled answers: half 1 of
        // 2, lastWrong 2 of 3, lastThreeWrong 1 of 4 once its cancelled answer is dropped,
        // twoWrong 0 of 2, untracked 1 of 1. The cancelled question has no counted answer and so
        // no entry.
        assertEquals(Map.of(half, 0.5f, lastWrong, 2f / 3, lastThreeWrong, 0.25f, twoWrong, 0f, untracked, 1f),
                computeAnswerRatios(dao, 100, false));
        // A window of 1 looks only at the newest answer: half ended right, while lastWrong,
        // lastThreeWrong and twoWrong ended wrong.
        assertEquals(Map.of(half, 1f, lastWrong, 0f, lastThreeWrong, 0f, twoWrong, 0f, untracked, 1f),
                computeAnswerRatios(dao, 1, false));
        // with the flag the window must be full: two answers are not "the last three"
        assertEquals(Map.of(lastWrong, 2f / 3, lastThreeWrong, 0f), computeAnswerRatios(dao, 3, true));

        // Measured against the 100-window ratios, 0.5 falls on the mostly-wrong side while 2/3 and
        // 1 count as mostly right; lists come back in catalog order.
        assertEquals(Arrays.asList(lastWrong, untracked), listed(QuestionStatsType.MOSTLY_RIGHT));
        assertEquals(Arrays.asList(half, lastThreeWrong, twoWrong), listed(QuestionStatsType.MOSTLY_WRONG));
        assertEquals(Arrays.asList(lastWrong, lastThreeWrong, twoWrong), listed(QuestionStatsType.LAST_WRONG));
        // twoWrong is wrong twice but has no third answer, so only lastThreeWrong makes the
        // last-three-wrong list.
        assertEquals(Arrays.asList(lastThreeWrong), listed(QuestionStatsType.LAST_3_WRONG));
        ids.removeAll(Arrays.asList(half, lastWrong, lastThreeWrong, twoWrong, untracked));
        // Every other catalog question is listed as not answered, including the one whose only
        // answer was cancelled.
        assertEquals(ids, listed(QuestionStatsType.NOT_ANSWERED));
    }

    /**
     * Answer clock for store: each row gets the next value, so times rise in insertion order and
     * row ids stay unique. JUnit builds a fresh instance per test, so the clock starts at 0 each
     * time.
     */
    private long time;

    private void store(String attemptId, String questionId, Result... results) {
        for (Result result : results) {
            time++;
            BaseApplication.appDatabase.resultsDao().insert(new TestQuestion("r" + time, attemptId, questionId, result, time));
        }
    }

    /** Opens the second section, taps the button of this type and starts the screen it opens. */
    static QuestionsStatsActivity open(MainActivity main, QuestionStatsType type) {
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.secondFragment);
        // Idling the main looper lets the bottom navigation's fragment switch complete before its
        // buttons are searched.
        shadowOf(Looper.getMainLooper()).idle();
        ArrayList<View> found = new ArrayList<>();
        main.findViewById(R.id.fragment_container).findViewsWithText(found, main.getString(type.categoryName), View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        return Robolectric.buildActivity(QuestionsStatsActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    private static String title(QuestionsStatsActivity stats) {
        return ((TextView) stats.findViewById(R.id.titleTextView)).getText().toString();
    }

    /** The ids the screen lists for this type, after checking that its title gives their count. */
    private static List<String> listed(QuestionStatsType type) {
        // Starts the screen straight from an intent carrying the type extra, without going through
        // the main screen.
        QuestionsStatsActivity stats = Robolectric.buildActivity(QuestionsStatsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), QuestionsStatsActivity.class)
                        .putExtra("ExtraQuestionStatsType", type)).setup().get();
        List<String> ids = new ArrayList<>();
        for (Object question : stats.questions) ids.add(((Question) question).getUuid());
        assertEquals(stats.getResources().getQuantityString(type.categoryTitle, ids.size(), ids.size()), title(stats));
        return ids;
    }
}
