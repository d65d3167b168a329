/*
 * Checks how answers are scored: single questions through matchScore, then QuizMode runs built
 * from QuizRound lists. answerAll feeds the answers in order, and getResult gives the outcome. The
 * helpers build questions and scorings directly, so each test sets its own answer keys, passing
 * scores and partial-point rules. The Robolectric runner supplies the application Context that
 * getResult takes.
 */
package com.veldarix.einbuergerungstest.model;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.google.gson.Gson;
import com.veldarix.einbuergerungstest.model.QuestionCatalog.Question;
import com.veldarix.einbuergerungstest.model.QuizSetup.Scoring;
import com.veldarix.einbuergerungstest.model.room.entity.Result;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class QuizScoringTest {

    static Question question(int... answer) {
        // Gson reads this lenient, single-quoted JSON into a Question with four options;
        // question(0, 1) yields the text q[0, 1] and the answer [0, 1].
        return new Gson().fromJson("{question: 'q" + Arrays.toString(answer) + "', options: ['a', 'b', 'c', 'd'], answer: "
                + Arrays.toString(answer) + "}", Question.class);
    }

    static HashSet<Integer> picks(Integer... picks) {
        return new HashSet<>(Arrays.asList(picks));
    }

    static Scoring scoring(int passingScore, boolean partialPoints, boolean overridesOtherFailures) {
        Scoring scoring = new Scoring();
        scoring.passingScore = passingScore;
        scoring.partialPoints = partialPoints;
        scoring.overridesOtherFailures = overridesOtherFailures;
        return scoring;
    }

    /** Answers every question of the mode with the given picks, in turn. */
    static void answerAll(QuizMode mode, HashSet<?>... answers) {
        // Each set answers one question, and nextQuestion must come before answerCurrent; the sets
        // run across all rounds in order, so their order must match the rounds' question lists.
        for (HashSet<?> answer : answers) {
            mode.nextQuestion();
            mode.answerCurrent((HashSet<Integer>) answer);
        }
    }

    @Test
    public void matchScoreOfSingleAndMultipleAnswers() {
        assertEquals(1.0, question(1).matchScore(picks(1)), 0);
        assertEquals(0.0, question(1).matchScore(picks(2)), 0);
        // Two of three correct picks with no wrong one earn 2/3, compared with a tolerance because
        // the quotient is inexact; the next case shows one wrong pick drops the score to zero.
        assertEquals(2.0 / 3, question(0, 1, 2).matchScore(picks(0, 1)), 1e-9);
        assertEquals(0.0, question(0, 1, 2).matchScore(picks(0, 1, 3)), 0);
        assertEquals(1.0, question(0, 1, 2).matchScore(picks(0, 1, 2)), 0);
    }

    @Test
    public void roundsPassByTheirPassingScoreAndPartialPointsCount() {
        Context context = RuntimeEnvironment.getApplication();
        List<QuizMode.QuizRound> rounds = Arrays.asList(
                new QuizMode.QuizRound(scoring(1, true, false), Arrays.asList(question(0, 1), question(2))),
                new QuizMode.QuizRound(scoring(1, false, false), Arrays.asList(question(0, 1), question(3))));
        QuizMode mode = new QuizMode(rounds, scoring(0, false, false), true);
        // Round 0 gets 0.5 for picking only 0 of {0,1}, with partial points, and 0 for {2}; round
        // 1, without partial points, gets 0 twice; both stay below their passing score of 1.
        answerAll(mode, picks(0), picks(1), picks(0), picks(0));
        assertEquals(0.5, rounds.get(0).mPointsReached, 0);
        assertEquals(0.0, rounds.get(1).mPointsReached, 0);
        assertEquals(Result.FAILURE, mode.getResult(context).first);

        mode.resetIterator();
        // After resetIterator, round 0 gets 0.5 + 1 = 1.5, not 2.0, so points from the first pass
        // do not carry over; round 1 gets 1 + 0 = 1.0, which meets its passing score exactly.
        answerAll(mode, picks(0), picks(2), picks(0, 1), picks(0));
        assertEquals(1.5, rounds.get(0).mPointsReached, 0);
        assertEquals(1.0, rounds.get(1).mPointsReached, 0);
        assertEquals(Result.SUCCESS, mode.getResult(context).first);
    }

    @Test
    public void theGlobalRuleCanOverrideAFailedRound() {
        Context context = RuntimeEnvironment.getApplication();
        QuizMode.QuizRound failed = new QuizMode.QuizRound(scoring(2, false, false), Arrays.asList(question(0), question(1)));
        QuizMode.QuizRound passed = new QuizMode.QuizRound(scoring(1, false, false), Arrays.asList(question(0), question(1)));
        QuizMode overriding = new QuizMode(Arrays.asList(failed, passed), scoring(3, false, true), true);
        // The failed round reaches 1 of its 2 and the passed round 2 of its 1, a total of 3 that
        // meets the global passing score of 3; only overridesOtherFailures separates this run from
        // the strict one.
        answerAll(overriding, picks(0), picks(3), picks(0), picks(1));
        assertEquals(Result.SUCCESS, overriding.getResult(context).first);

        QuizMode strict = new QuizMode(Arrays.asList(failed, passed), scoring(3, false, false), true);
        answerAll(strict, picks(0), picks(3), picks(0), picks(1));
        assertEquals(Result.FAILURE, strict.getResult(context).first);
    }
}
