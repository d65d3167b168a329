/*
 * A quiz session made of rounds, each a list of questions with its own scoring, plus a global
 * scoring that judges the whole run. The factories build a standard quiz from every part's full
 * catalog, a single favourites round, or a random quiz with a subset per part, global scoring and
 * a time limit. Play follows hasNextQuestion, nextQuestion, then answerCurrent: a ChainedIterator
 * walks the rounds in order, and each answer adds points to the round at the iterator's current
 * index. The iterator is transient and is rebuilt on deserialization, and rebuilding it zeroes all
 * round points.
 */
package com.veldarix.einbuergerungstest.model;

import functions.CountIncrementer;
import functions.FavouriteComparator;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Pair;

import iteration.ChainedIterator;

import com.veldarix.einbuergerungstest.R;
import com.veldarix.einbuergerungstest.model.QuestionCatalog.Question;
import com.veldarix.einbuergerungstest.model.QuizSetup.Scoring;
import com.veldarix.einbuergerungstest.model.room.entity.Result;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import androidx.preference.PreferenceManager;

public class QuizMode implements Serializable {

    public final List<QuizRound> mRounds;
    /**
     * Set by nextQuestion and read by answerCurrent, which needs it to be non-null.
     */
    private transient QuestionCatalog.Question mCurrentQuestion;
    private transient ChainedIterator mQuestionIterator;
    private final boolean mScoringNeeded;
    /**
     * Stays 0 unless setTimeLimit is called; among the factories here, only createRandom calls it.
     */
    private long mTimerMillis = 0;
    private final QuizSetup.Scoring mGlobalScoring;
    private boolean mIsRandom = false;

    public QuizMode(List<QuizRound> rounds, QuizSetup.Scoring global, boolean scoringNeeded) {
        this.mRounds = rounds;
        this.mGlobalScoring = global == null ? QuizSetup.Scoring.NullScoring : global;
        this.mScoringNeeded = scoringNeeded;
        // Builds the iterator right away, which also zeroes each round's points.
        this.resetIterator();
    }

    public static QuizMode createStandard(final Context context, boolean forceRun) {
        final QuizSetup quizSetup = QuizSetup.load(context);
        final ArrayList<QuizRound> rounds = new ArrayList<>();
        for (QuizSetup.QuizPart part : quizSetup.parts) {
            final QuestionCatalog catalog = quizSetup.loadPartCatalog(context, part.partId);
            if (catalog == null) {
                // With forceRun, a part whose catalog is missing is left out; without it, the
                // whole quiz fails with null.
                if (forceRun) continue;
                return null;
            }
            rounds.add(new QuizRound(catalog.getScoring(), Arrays.asList(catalog.getQuestions())));
        }
        return new QuizMode(rounds, QuizSetup.Scoring.NullScoring, false);
    }

    public static QuizMode createFavourites(final Context context) {
        final QuizSetup.Scoring def = QuizSetup.Scoring.NullScoring;
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        final Set<String> favourites = prefs.getStringSet("prefs_favourites_set", new HashSet<>());
        final List<Question> questions;
        if (favourites.isEmpty()) {
            questions = Collections.emptyList();
        } else {
            final ArrayList<Question> found = new ArrayList<>();
            HashSet<QuestionCatalog> catalogs = QuestionCatalog.loadAllCatalogs(context);
            for (QuestionCatalog catalog : catalogs)
                for (Question question : catalog.getQuestions()) {
                    // Only favourites stored under the current getUuid form match, and ids found
                    // in no catalog are ignored.
                    if (favourites.contains(question.getUuid())) found.add(question);
                }
            long currTimeMillis = System.currentTimeMillis();
            // One timestamp, taken before sorting, gives every comparison the same current time.
            found.sort(new FavouriteComparator(prefs, currTimeMillis));
            questions = found;
        }
        return new QuizMode(
                Collections.singletonList(new QuizRound(def, questions)),
                QuizSetup.Scoring.NullScoring,
                false
        );
    }

    public static QuizMode createRandom(final Context context) {
        final QuizSetup quizSetup = QuizSetup.load(context);
        final ArrayList<QuizRound> rounds = new ArrayList<>();
        for (QuizSetup.QuizPart part : quizSetup.parts) {
            final QuestionCatalog catalog = quizSetup.loadPartCatalog(context, part.partId);
            if (catalog == null) {
                return null;
            }
            QuizSetup.Scoring scoring = catalog.getScoring();
            rounds.add(new QuizRound(scoring, Arrays.asList(
                    catalog.getRandomQuestions(scoring.numQuestions)
            )));
        }
        QuizMode out = new QuizMode(rounds, quizSetup.globalScoring, true);
        out.setTimeLimit(quizSetup.timeLimitSecs);
        out.mIsRandom = true;
        return out;
    }

    private void readObject(ObjectInputStream aInputStream) throws IOException, ClassNotFoundException {
        aInputStream.defaultReadObject();
        // defaultReadObject restores the rounds and their points, but resetIterator then zeroes
        // each round's points and clears the current question. The points stay at 0 until
        // restoreScoringState puts them back.
        this.resetIterator();
    }

    public final boolean isRandom() {
        return mIsRandom;
    }

    public final double getMaxPoints() {
        double sum = 0;
        // Sums the question count times pointsPerQuestion for each round. For example, a round of
        // 3 questions at 1 point and a round of 2 at 2 points give 7.
        for (QuizRound round : mRounds) sum += QuizRound.getQuestions(round).size() * QuizRound.getScoring(round).pointsPerQuestion;
        return sum;
    }

    public final QuestionCatalog.Question nextQuestion() {
        // Callers must check hasNextQuestion first. The question is kept so that answerCurrent can
        // score it.
        final QuestionCatalog.Question question = (QuestionCatalog.Question) mQuestionIterator.next();
        mCurrentQuestion = question;
        return question;
    }

    public final int getQuestionCount() {
        int sum = 0;
        for (QuizRound round : mRounds) sum += QuizRound.getQuestions(round).size();
        return sum;
    }

    public final Pair<Result, String> getResult(final Context context) {
        boolean done = true;
        double sum = 0;
        for (QuizRound round : mRounds) {
            done &= round.isPassed();
            sum += round.mPointsReached;
        }
        // With overridesOtherFailures, a total that reaches passingScore passes even if a round
        // failed; without it, every round must pass and the total must also reach passingScore. If
        // one round fails but the total of 14 reaches a passingScore of 12, the run passes only
        // with the override.
        done = mGlobalScoring.overridesOtherFailures ?
                (done | (sum >= mGlobalScoring.passingScore)) :
                (done & (sum >= mGlobalScoring.passingScore));
        final Result result = done ? Result.SUCCESS : Result.FAILURE;
        final String text;
        if (mGlobalScoring.partialPoints) {
            if (!mScoringNeeded) {
                // Casting to int truncates, so 7.5 of 10 points shows as 7 of 10.
                text = context.getString(R.string.result_points,
                        (int) sum, (int) getMaxPoints());
            } else {
                final StringBuilder builder = new StringBuilder();
                // One line per round with its most common category and its raw double points,
                // followed by the overall verdict with the total.
                for (QuizRound round : mRounds)
                    builder.append(context.getString(R.string.result_part_points,
                            round.getMostCommonCategory(), round.mPointsReached, round.mPointsMax)).append("\n");
                builder.append("\n").append(context.getString(done ? R.string.result_passed_partial_points :
                                R.string.result_failed_partial_points, sum, getMaxPoints()));
                text = builder.toString();
            }
        } else {
            if (!mScoringNeeded) {
                text = context.getString(R.string.result_points,
                        (int) sum, (int) getMaxPoints());
            } else {
                text = done ?
                        context.getString(R.string.result_passed_points, (int) sum, (int) getMaxPoints()) :
                        context.getString(R.string.result_failed_points, (int) sum, (int) getMaxPoints());
            }
        }
        return Pair.create(result, text);
    }

    public final long getTimerMillis() {
        return mTimerMillis;
    }

    public final boolean hasNextQuestion() {
        // Rebuilds the iterator if it is absent, which resets all round points as well.
        if (mQuestionIterator == null) resetIterator();
        return mQuestionIterator.hasNext();
    }

    public final void answerCurrent(final HashSet<Integer> answer) {
        // The iterator's currentIndex picks the round, so it must still point at the round of the
        // last nextQuestion call.
        final QuizRound round = mRounds.get(mQuestionIterator.currentIndex);
        final double score = mCurrentQuestion.matchScore(answer);
        if (QuizRound.getScoring(round).partialPoints) {
            // Partial scoring adds pointsPerQuestion times the score, so 2 points with a score of
            // 0.5 add 1. Otherwise only a full score of 1 earns the points.
            round.mPointsReached += QuizRound.getScoring(round).pointsPerQuestion * score;
        } else if (score == 1) {
            round.mPointsReached += QuizRound.getScoring(round).pointsPerQuestion;
        }
    }

    public final void resetIterator() {
        mQuestionIterator = new ChainedIterator();
        for (QuizRound round : mRounds) {
            round.mPointsReached = 0;
            mQuestionIterator.iterators.add(QuizRound.getQuestions(round).iterator());
        }
        mCurrentQuestion = null;
    }

    /** The points reached in each round, in round order. */
    public final String[] getScoringDataArray() {
        final String[] data = new String[mRounds.size()];
        for (int i = 0; i < data.length; i++) data[i] = Double.toString(mRounds.get(i).mPointsReached);
        return data;
    }

    /** Puts back the points of each round as getScoringDataArray stored them under key + "_scoring". */
    public final void restoreScoringState(final Context context, final String key) {
        final String stored = PreferenceManager.getDefaultSharedPreferences(context).getString(key + "_scoring", null);
        if (stored == null || stored.isEmpty()) return;
        // Entries beyond the number of rounds are ignored, and rounds with no entry keep their
        // points. A non-numeric entry throws NumberFormatException.
        final String[] data = stored.split(";");
        for (int i = 0; i < data.length && i < mRounds.size(); i++) mRounds.get(i).mPointsReached = Double.parseDouble(data[i]);
    }

    public final void setTimeLimit(long timerSecs) {
        // For example, 1800 seconds become 1 800 000 milliseconds.
        mTimerMillis = TimeUnit.SECONDS.toMillis(timerSecs);
    }

    public static class QuizRound implements Serializable {

        /**
         * Fixed at construction from pointsPerQuestion and the question count, so later changes to
         * the list do not update it.
         */
        public final double mPointsMax;
        public double mPointsReached;
        private final List<Question> mQuestions;
        private final Scoring mScoring;

        public QuizRound(Scoring scoring, List<Question> questions) {
            if (scoring == null) scoring = Scoring.NullScoring;
            this.mScoring = scoring;
            this.mQuestions = questions;
            this.mPointsMax = scoring.pointsPerQuestion * questions.size();
            this.mPointsReached = 0;
        }

        /**
         * Tallies questions per category through CountIncrementer and returns the category with
         * the largest count. Only a strictly larger count replaces the current pick, so ties go to
         * whichever category HashMap iteration reaches first. An empty round returns null.
         */
        public final String getMostCommonCategory() {
            final HashMap<String, Integer> counts = new HashMap<>();
            for (Question q : mQuestions) counts.compute(q.getCategory(), new CountIncrementer());
            Integer max = 0;
            String category = null;
            for (String s : counts.keySet()) {
                Integer num = counts.get(s);
                if (num == null) num = 0;
                if (max < num) {
                    category = s;
                    max = num;
                }
            }
            return category;
        }

        public static Scoring getScoring(QuizRound round) {
            return round.mScoring;
        }

        public static List<Question> getQuestions(QuizRound round) {
            return round.mQuestions;
        }

        public final boolean isPassed() {
            // A round passes once its reached points are at least its own passingScore.
            return mPointsReached >= mScoring.passingScore;
        }

    }

}
