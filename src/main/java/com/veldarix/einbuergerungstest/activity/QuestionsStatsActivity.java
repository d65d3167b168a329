/*
 * Shows the user's questions filtered by a statistics category taken from the launching intent,
 * alongside a banner ad and a premium gate. onCreate only sets up the toolbar, the list views and
 * the banner. onResume does all the data work every time it runs: it rebuilds the full question
 * set from a standard QuizMode, filters it against past attempts in the results database, stores
 * the result in questions, and redraws the header, the list or paywall, and the plural title.
 * computeAnswerRatios supplies the per-question right-answer ratios that most filters use.
 * createQuizMode turns one chosen question, or the whole filtered list, into a single-round quiz.
 */
package com.veldarix.einbuergerungstest.activity;

import adapter.QuestionsAdapter;

import app.data.mapper.AttemptQueries;
import app.data.mapper.QuestionsByQuestionQuery;
import app.data.mapper.QuestionDao;

import entities.TestQuestion;

import app.ui.QuestionsStatsClickListener;
import app.ui.QuestionsStatsRunnable;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veldarix.einbuergerungstest.R;
import com.veldarix.einbuergerungstest.application.BaseApplication;
import com.veldarix.einbuergerungstest.data.type.QuestionStatsType;
import com.veldarix.einbuergerungstest.model.QuestionCatalog.Question;
import com.veldarix.einbuergerungstest.model.QuizMode;

import app.premium.BillingUtils;

import app.ui.LocaleBaseActivity;
import app.datastore.proto.ActivityHelper;

import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.room.util.DBUtil;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class QuestionsStatsActivity extends LocaleBaseActivity
{
    /**
     * Every lifecycle call on the banner is null-checked, so the activity also works when no ad
     * view exists.
     */
    public AdView bannerAd;
    public LinearLayout listContainer;
    public RecyclerView recyclerView;
    public FrameLayout adContainer;
    /**
     * Read once in onCreate; it picks the filter in onResume and provides the plural title
     * resource.
     */
    public QuestionStatsType statsType;
    public QuestionsAdapter adapter;
    /**
     * Holds the latest filtered list from onResume; createQuizMode reads it, and for premium users
     * the adapter's items point to this same list object.
     */
    public List questions;

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        ActivityHelper.enableEdgeToEdge(this);
        setContentView(R.layout.activity_stats3);

        // Left null when the extra is missing, which sends onResume to its final else branch.
        statsType = (QuestionStatsType)getIntent().getSerializableExtra("ExtraQuestionStatsType");

        setSupportActionBar(findViewById(R.id.toolbar));
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null)
        {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }

        listContainer = findViewById(R.id.listContainer);
        recyclerView = findViewById(R.id.recyclerList);

        adContainer = findViewById(R.id.adContainer);
        // The banner is created once per activity instance; onPause, onResume and onDestroy only
        // pause, resume or destroy it.
        bannerAd = BillingUtils.createBannerAd(this, adContainer, R.string.admob_banner_ad_unit_id_questions_stats, AdSize.BANNER);
    }

    @Override
    public final void onDestroy()
    {
        if (bannerAd != null)
        {
            bannerAd.destroy();
        }
        if (recyclerView != null)
        {
            recyclerView.setAdapter(null);
        }
        if (adapter != null)
        {
            // Clears the adapter's back-reference so it no longer points to this activity once the
            // activity is destroyed.
            adapter.activity = null;
        }
        adapter = null;
        super.onDestroy();
    }

    @Override
    public final void onPause()
    {
        super.onPause();
        if (bannerAd != null)
        {
            bannerAd.pause();
        }
    }

    @Override
    public final void onResume()
    {
        super.onResume();
        if (bannerAd != null)
        {
            bannerAd.resume();
            // Posts QuestionsStatsRunnable mode 0 to the ad container only when a banner exists.
            adContainer.post(new QuestionsStatsRunnable(this, 0));
        }
        synchronized (this)
        {
            // Queues QuestionsStatsRunnable mode 1 when the user is ad-free and mode 2 otherwise.
            if (BillingUtils.isAdFree())
            {
                runOnUiThread(new QuestionsStatsRunnable(this, 1));
            }
            else
            {
                runOnUiThread(new QuestionsStatsRunnable(this, 2));
            }
        }

        QuestionDao resultsDao = BaseApplication.appDatabase.resultsDao();
        // If no standard quiz can be created, the screen shows zero questions instead of failing.
        QuizMode quiz = QuizMode.createStandard(this, true);
        final List questions;
        if (quiz == null)
        {
            questions = Collections.emptyList();
        }
        else
        {
            List allQuestions = new ArrayList();
            // Drains the quiz so allQuestions holds every question in the order the quiz yields
            // it, and the filtered lists keep that order.
            while (quiz.hasNextQuestion())
            {
                allQuestions.add(quiz.nextQuestion());
            }
            if (statsType == QuestionStatsType.NOT_ANSWERED)
            {
                List filteredQuestions = new ArrayList();
                // A question is kept only if its uuid is not among the ids this query returns; the
                // HashSet makes each lookup constant time.
                List answeredQuestionIds = (List) DBUtil.performBlocking(resultsDao.database, true, false, new AttemptQueries(2));
                Set answeredQuestionIdsSet = new HashSet(answeredQuestionIds);
                for (Object item : allQuestions)
                {
                    Question question = (Question)item;
                    if (!answeredQuestionIdsSet.contains(question.getUuid()))
                    {
                        filteredQuestions.add(question);
                    }
                }
                questions = filteredQuestions;
            }
            else if (statsType == QuestionStatsType.MOSTLY_RIGHT)
            {
                List filteredQuestions = new ArrayList();
                // Uses up to the last 100 attempts per question and keeps ratios above 0.5, so 3
                // right out of 4 (0.75) is kept. Questions with no counted attempts are missing
                // from the map and are skipped.
                final Map answerRatios = computeAnswerRatios(resultsDao, 100, false);
                // An empty map would leave the list empty anyway; this check only skips the loop.
                if (answerRatios.isEmpty())
                {
                    questions = filteredQuestions;
                }
                else
                {
                    for (Object item : allQuestions)
                    {
                        Question question = (Question)item;
                        Float answerRatio = (Float)answerRatios.get(question.getUuid());
                        if ((answerRatio != null) && (answerRatio > 0.5f))
                        {
                            filteredQuestions.add(question);
                        }
                    }
                    questions = filteredQuestions;
                }
            }
            else if (statsType == QuestionStatsType.MOSTLY_WRONG)
            {
                List filteredQuestions = new ArrayList();
                // Uses the same ratios as MOSTLY_RIGHT with the complementary test, so exactly
                // half right, such as 1 of 2, falls into this category.
                final Map answerRatios = computeAnswerRatios(resultsDao, 100, false);
                if (answerRatios.isEmpty())
                {
                    questions = filteredQuestions;
                }
                else
                {
                    for (Object item : allQuestions)
                    {
                        Question question = (Question)item;
                        Float answerRatio = (Float)answerRatios.get(question.getUuid());
                        if ((answerRatio != null) && (answerRatio <= 0.5f))
                        {
                            filteredQuestions.add(question);
                        }
                    }
                    questions = filteredQuestions;
                }
            }
            else if (statsType == QuestionStatsType.LAST_3_WRONG)
            {
                List filteredQuestions = new ArrayList();
                // With the flag set, a question needs more than max(0, 3 - 1) = 2 counted
                // attempts, so exactly 3. A ratio of 0 then means all three had result ordinal 1.
                final Map answerRatios = computeAnswerRatios(resultsDao, 3, true);
                if (answerRatios.isEmpty())
                {
                    questions = filteredQuestions;
                }
                else
                {
                    for (Object item : allQuestions)
                    {
                        Question question = (Question)item;
                        Float answerRatio = (Float)answerRatios.get(question.getUuid());
                        if ((answerRatio != null) && (answerRatio == 0.0f))
                        {
                            filteredQuestions.add(question);
                        }
                    }
                    questions = filteredQuestions;
                }
            }
            else if (statsType == QuestionStatsType.LAST_WRONG)
            {
                List filteredQuestions = new ArrayList();
                // Looks only at the single latest attempt, so the ratio is either 1 or 0, and 0
                // means that attempt had result ordinal 1.
                final Map answerRatios = computeAnswerRatios(resultsDao, 1, false);
                if (answerRatios.isEmpty())
                {
                    questions = filteredQuestions;
                }
                else
                {
                    for (Object item : allQuestions)
                    {
                        Question question = (Question)item;
                        Float answerRatio = (Float)answerRatios.get(question.getUuid());
                        if ((answerRatio != null) && (answerRatio == 0.0f))
                        {
                            filteredQuestions.add(question);
                        }
                    }
                    questions = filteredQuestions;
                }
            }
            else
            {
                // Any other stats type, including a null one, yields an empty list.
                questions = Collections.emptyList();
            }
        }
        this.questions = questions;

        // onResume runs on every return to the screen, so old rows are removed first; without
        // this, headers and paywall items would pile up.
        listContainer.removeAllViews();
        Reference weakActivity = new WeakReference(this);
        LayoutInflater inflater = this.getLayoutInflater();
        View view = inflater.inflate(R.layout.fragment_stats_item, listContainer, false);

        TextView iconTextView;

        iconTextView = view.findViewById(R.id.iconTextView);
        TextView subtitleTextView = view.findViewById(R.id.subtitleTextView);
        // The header subtitle text depends on premium status, while its icon and click handling
        // stay the same.
        int searchTitle = BillingUtils.isPremium() ? R.string.questions_stats_detail_header :
                R.string.questions_stats_practice_questions_details_action_go;
        subtitleTextView.setText(searchTitle);

        Context context2 = (Context)weakActivity.get();
        if (context2 != null)
        {
            iconTextView.setText(context2.getString(R.string.search_option_play_story));
        }
        Context context3 = (Context)weakActivity.get();
        if (context3 != null)
        {
            iconTextView.setTextColor(context3.getResources().getColor(R.color.white_pure));
        }

        iconTextView.setBackgroundResource(R.drawable.button_bg_outline);

        // Tapping the header runs QuestionsStatsClickListener mode 0.
        view.setOnClickListener(new QuestionsStatsClickListener(this, 0));

        listContainer.addView(view);

        if (BillingUtils.isPremium())
        {
            // The adapter, divider and layout manager are set up only on the first premium resume;
            // later resumes take the else branch and refill the existing adapter.
            if (adapter == null)
            {
                QuestionsAdapter adapter = new QuestionsAdapter();
                // These two steps are overwritten right away, so the adapter ends up sharing the
                // questions list object itself.
                adapter.items = new ArrayList();
                adapter.items.clear();
                adapter.items = questions;
                this.adapter = adapter;
                adapter.activity = this;

                DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
                Drawable customDivider = getDrawable(R.drawable.bg_line_grey_small);
                if (customDivider == null)
                {
                    // Setting up the divider requires this drawable, so a missing resource stops
                    // the screen here.
                    throw new IllegalArgumentException("Drawable cannot be null.");
                }

                dividerItemDecoration.setDrawable(customDivider);

                recyclerView.addItemDecoration(dividerItemDecoration);
                recyclerView.setHasFixedSize(true);

                int orientation = LinearLayoutManager.VERTICAL;
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, orientation, false);
                recyclerView.setLayoutManager(linearLayoutManager);

                // specify an adapter
                recyclerView.setAdapter(this.adapter);
            }
            else
            {
                // Replaces the adapter's list and calls notifyDataSetChanged so the RecyclerView
                // rebinds every row against the new filter result.
                adapter.items.clear();
                adapter.items = questions;
                adapter.notifyDataSetChanged();
            }
        }
        else
        {
            // Non-premium users get a paywall row that shows only how many questions matched,
            // using a plural string that receives the count twice: once to choose the form and
            // once as the format argument.
            View paywallView = inflater.inflate(R.layout.fragment_stats_item_paywall, listContainer, false);
            TextView snippetView = paywallView.findViewById(R.id.snippetTextView);
            int quantity = questions.size();
            snippetView.setText(getResources().getQuantityString(R.plurals.questions_stats_detail_paywall_message, quantity, quantity));

            paywallView.setOnClickListener(new QuestionsStatsClickListener(this, 1));
            listContainer.addView(paywallView);
        }

        TextView titleTextView = findViewById(R.id.titleTextView);
        int quantity = questions.size();
        // The title uses the stats type's plural resource with the count, so for example 1 and 5
        // questions pick different wordings.
        titleTextView.setText(getResources().getQuantityString(statsType.categoryTitle, quantity, quantity));
    }

    @Override
    public final boolean onSupportNavigateUp()
    {
        onBackPressed();
        return true;
    }

    /**
     * Builds a quiz with exactly one round: either just the given question or, when it is null,
     * all questions from the last onResume.
     */
    public final QuizMode createQuizMode(Question selectedQuestion)
    {
        List quizModeRounds;
        if (selectedQuestion != null)
        {
            // The round is given no first argument (null) and only the question list.
            final QuizMode.QuizRound quizModeRound = new QuizMode.QuizRound(null, Collections.singletonList(selectedQuestion));
            quizModeRounds = Collections.singletonList(quizModeRound);
        }
        else
        {
            final QuizMode.QuizRound quizModeRound = new QuizMode.QuizRound(null, this.questions);
            quizModeRounds = Collections.singletonList(quizModeRound);
        }
        final boolean lazyLoaded = false;
        // The quiz is created with a null second argument and lazy loading off.
        return new QuizMode(quizModeRounds, null, lazyLoaded);
    }

    /**
     * Maps each question id to the share of right answers among its latest attempts.
     */
    public static HashMap computeAnswerRatios(
            final QuestionDao resultsDao,
            final int maxAttempts,
            final boolean lastAttemptAlsoRight
    )
    {
        final Map countMap = new HashMap();
        // Each id from AttemptQueries(2) triggers one more blocking query, so the work grows with
        // the number of ids.
        final List questionIds = (List) DBUtil.performBlocking(resultsDao.database, true, false, new AttemptQueries(2));
        for (final Object questionIdObject : questionIds)
        {
            final String questionId = (String)questionIdObject;
            // Fetches at most maxAttempts attempts for this id through QuestionsByQuestionQuery.
            final List questionAttempts = (List) DBUtil.performBlocking(resultsDao.database, true, false, new QuestionsByQuestionQuery(resultsDao, questionId, maxAttempts));
            int correctAttemptsCount = 0;
            int allAttemptsCount = 0;
            for (final Object questionAttemptObject : questionAttempts)
            {
                final TestQuestion questionAttempt = (TestQuestion)questionAttemptObject;
                // 0 counts as right and falls through to the total, 1 only counts in the total
                switch (questionAttempt.result.ordinal())
                {
                    case 0:
                        correctAttemptsCount++;
                    case 1:
                        allAttemptsCount++;
                        break;
                    default:
                        break;
                }
            }
            // The flag raises the minimum number of counted attempts: maxAttempts 3 with the flag
            // needs 3, while without it one is enough. Ids below the minimum get no entry at all,
            // rather than a ratio of 0.
            if (allAttemptsCount > (lastAttemptAlsoRight ? Math.max(0, maxAttempts - 1) : 0))
            {
                // Float division, and allAttemptsCount is at least 1 here, so 2 right of 3 gives
                // about 0.667.
                final float answerRatio = (float)correctAttemptsCount / allAttemptsCount;
                countMap.put(questionId, answerRatio);
            }
        }
        // Returns a fresh HashMap copy of the collected entries.
        return new HashMap(countMap);
    }

}
