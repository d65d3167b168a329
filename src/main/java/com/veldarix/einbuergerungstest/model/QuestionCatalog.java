/*
 * A question catalog read with Gson from a JSON raw resource, holding its questions and their
 * scoring. After parsing, loadFromRaw fills in each question's category and multiple-answer flag,
 * and loadAllCatalogs gathers every catalog named by the quiz setup. An instance hands out its
 * questions whole, as a rotating window, as a random subset or through a filter. Question scores
 * answers and derives a stable UUID from its text and sorted options. It also stores favourites in
 * default SharedPreferences, where migrateFavourites rewrites ids saved in older formats to that
 * UUID.
 */
package com.veldarix.einbuergerungstest.model;

import filters.QuestionFilter;

import app.datastore.proto.ActivityHelper;

import drawables.DrawableLoader;

import functions.FavouriteMapping;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.veldarix.einbuergerungstest.activity.MainActivity;
import com.veldarix.einbuergerungstest.activity.TestActivity;
import com.veldarix.einbuergerungstest.model.QuizSetup.QuizPart;
import com.veldarix.einbuergerungstest.model.QuizSetup.Scoring;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.UUID;
import java.util.function.Consumer;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import androidx.preference.PreferenceManager;

public class QuestionCatalog {

    private static final String TAG = "QuestionCatalog";

    private String displayName;
    private boolean isMultipleChoice;
    /**
     * Gson fills this from the JSON field of the same name. getQuestions returns this array
     * itself, so callers share it and can alter it.
     */
    private Question[] questions;

    private Scoring scoring;

    private transient int currQuestion;

    public static Question[] getQuestions(QuestionCatalog inst) {
        return inst.questions;
    }

    public static QuestionCatalog loadFromRaw(Context context, int resId) {
        InputStream is = context.getResources().openRawResource(resId);
        Gson gson = new Gson();
        QuestionCatalog catalog = null;
        try (Reader reader = new BufferedReader(new InputStreamReader(is))) {
            catalog = (QuestionCatalog) gson.fromJson(reader, QuestionCatalog.class);
        } catch (IOException ignored) {
            // Only closing throws it, after the catalog was read.
        }
        // A catalog-level multiple-choice flag marks every question as multiple, so
        // isMultipleAnswer is true even for a question with a single answer index.
        if (catalog.isMultipleChoice) {
            for (Question question : catalog.questions) Question.markMultiple(question);
        }
        String category;
        try {
            // Prefer the localized category name
            int stringId = ActivityHelper.getResourceId(context, catalog.displayName, "string");
            category = context.getString(stringId);
        } catch (IllegalArgumentException e) {
            // If resolving the name throws IllegalArgumentException, the raw displayName becomes
            // the category instead.
            Log.w(TAG, "createFrom: Missing string resource: " + e.getMessage());
            category = catalog.displayName;
        }

        for (Question question : catalog.questions) Question.setCategory(question, category);

        return catalog;
    }

    public static HashSet<QuestionCatalog> loadAllCatalogs(Context ctx) {
        QuizSetup setup = QuizSetup.load(ctx);
        HashSet<QuestionCatalog> out = new HashSet<>();
        for (QuizPart part : setup.parts) {
            for (String name : part.catalogs.keySet()) {
                QuestionCatalog catalog = setup.loadCatalog(ctx, name, part.catalogs.get(name));
                // A catalog that fails to load comes back as null and is skipped, so it does not
                // end the whole load.
                if (catalog != null) out.add(catalog);
            }
        }
        return out;
    }

    /**
     * Returns the maxCount questions at slot advance, wrapping round to the start. For 10
     * questions, maxCount 4 and advance 2, the start is 8 % 10 = 8, so it returns q8, q9, q0, q1.
     * A non-positive maxCount, a negative advance or an empty catalog gives an empty array, and
     * maxCount is capped at the catalog size.
     */
    public final Question[] getQuestionWindow(int maxCount, int advance) {
        if (maxCount <= 0 || advance < 0 || questions.length == 0) return new Question[0];
        maxCount = Math.min(maxCount, questions.length);
        int startIdx = (maxCount * advance) % questions.length;

        int appendFirstCount = Math.min(questions.length - startIdx, maxCount);
        int appendSecondCount = maxCount - appendFirstCount;

        if (appendFirstCount <= 0) return new Question[0];
        Question[] out = new Question[maxCount];
        System.arraycopy(questions, startIdx, out, 0, appendFirstCount);
        if (appendFirstCount < maxCount)
            System.arraycopy(questions, 0, out, appendFirstCount, appendSecondCount);
        return out;
    }

    public final String getDisplayName() {
        return displayName;
    }

    public final int getQuestionCount() {
        return questions.length;
    }

    public final Question[] getQuestions() {
        return questions;
    }

    public final Question[] filterQuestions(QuestionFilter filterFun) {
        ArrayList<Question> aBuilder = new ArrayList<>();
        // The filter result is cast to Boolean, so the filter must return a non-null Boolean for
        // every question.
        for (Question q : questions) if ((Boolean) filterFun.apply(q)) aBuilder.add(q);
        return aBuilder.toArray(new Question[0]);
    }

    /**
     * A count of 1 picks one random index, and gives a one-element array holding null for an empty
     * catalog. Larger counts shuffle a copy, so the catalog's own order is kept. Once count
     * reaches the catalog size, the whole shuffled copy is returned, and it can be shorter than
     * count.
     */
    public final Question[] getRandomQuestions(int count) {
        if (count <= 0) return new Question[0];
        if (count == 1) {
            return new Question[]{(questions.length == 0) ? null :
                    questions[(int) (Math.random() * questions.length)]};
        }
        Question[] clone = questions.clone();
        // Arrays.asList writes through to clone, so shuffling the list reorders the array.
        Collections.shuffle(Arrays.asList(clone));
        if (count >= questions.length) return clone;
        Question[] out = new Question[count];
        System.arraycopy(clone, 0, out, 0, count);
        return out;
    }

    public final Scoring getScoring() {
        return scoring;
    }

    public final void setScoring(final Scoring scoring) {
        // Null is replaced by NullScoring, so a scoring set through this method is never null.
        this.scoring = scoring == null ? Scoring.NullScoring : scoring;
    }

    public static class Question implements Serializable {

        /**
         * QuizMode.createFavourites reads the same key as a literal string, so the two must stay
         * equal.
         */
        private static final String PREFS_FAVOURITES_SET = "prefs_favourites_set";
        private static final String PREFS_FAVOURITES_VERSION = "prefs_favourites_version";

        private String category;
        private boolean isMultiple;
        private String image;
        private int[] answer;
        private String question;
        private String[] options;
        private String info;

        /**
         * Transient, so after deserialization getUuid computes it again from the question text.
         */
        private transient String uuid; // Lazy computed UUID

        public static void setCategory(Question q, String category) {
            q.category = category;
        }

        public static void markMultiple(Question q) {
            q.isMultiple = true;
        }

        /**
         * The stored version is compared as a string, so any value that sorts at or after
         * targetVersion skips the migration. With no saved favourites, only the version is
         * written.
         */
        public static void migrateFavourites(MainActivity context) {
            String targetVersion = "2025.03.01";
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
            String loadedVersion = prefs.getString(PREFS_FAVOURITES_VERSION, null);

            if (loadedVersion != null && loadedVersion.compareTo(targetVersion) >= 0) return;
            Set<String> oldSet = prefs.getStringSet(PREFS_FAVOURITES_SET, new HashSet<>());
            if (oldSet.isEmpty()) {
                prefs.edit().putString(PREFS_FAVOURITES_VERSION, targetVersion).apply();
                return;
            }
            final HashMap<String, Question> idMap = new HashMap<>();
            // Every candidate id of every question across all catalogs is mapped to that question.
            // When two questions share an id, the question visited last wins.
            HashSet<QuestionCatalog> catalogs = loadAllCatalogs(context);
            for (QuestionCatalog catalog : catalogs) {
                for (Question q : getQuestions(catalog)) {
                    HashSet<String> uuids = new HashSet<>();

                    // Calculate question-only UUID
                    uuids.add(UUID.nameUUIDFromBytes(q.question.getBytes()).toString());

                    // Calculate UUIDs of the question combined with its options
                    List<String> optionList = Arrays.asList(q.options);
                    // Starting from one empty list, each option is folded in through
                    // FavouriteMapping. Every resulting list is hashed after the question text
                    // with newline separators, the same layout getUuid uses. With no options, only
                    // the question-only id is produced.
                    Stream combinations;
                    if (optionList.isEmpty()) {
                        combinations = Stream.empty();
                    } else {
                        combinations = Stream.of(Collections.emptyList());
                        for (String option : optionList) {
                            combinations = combinations.flatMap(new FavouriteMapping(option, 1));
                        }
                    }
                    combinations.forEach((Consumer<List<String>>) combination -> {
                        StringBuilder sb = new StringBuilder();
                        sb.append(q.question);
                        for (String answer : combination) {
                            sb.append('\n').append(answer);
                        }
                        uuids.add(UUID.nameUUIDFromBytes(sb.toString().getBytes()).toString());
                    });

                    for (String uuid : uuids) {
                        idMap.put(uuid, q);
                    }
                }
            }
            // An id that matches no candidate is kept as it is.
            Set<String> newSet = oldSet.stream()
                    .map(id -> idMap.containsKey(id) ? idMap.get(id).getUuid() : id)
                    .collect(Collectors.toSet());

            // The rewritten set and the version marker are saved by two separate apply calls.
            prefs.edit().putStringSet(PREFS_FAVOURITES_SET, newSet).apply();
            prefs.edit().putString(PREFS_FAVOURITES_VERSION, targetVersion).apply();
        }

        public final String getCategory() {
            return category;
        }

        /**
         * Indices outside the option range are ignored. For a multiple-answer question any wrong
         * pick gives 0, and otherwise the score is the share of expected answers picked: with
         * expected {1, 3}, picks {1} give 0.5 and picks {1, 2} give 0. For a single-answer
         * question, one correct pick gives 1.0 even alongside wrong picks.
         */
        public final double matchScore(HashSet<Integer> answer) {
            HashSet<Integer> expected = new HashSet<>();
            int correctCount = 0, wrongCount = 0;
            for (int i : this.answer) expected.add(i);
            for (int i = 0; i < options.length; i++) {
                if (answer.contains(i) && expected.contains(i)) {
                    ++correctCount;
                } else if (answer.contains(i) && !expected.contains(i)) ++wrongCount;
            }

            return isMultipleAnswer() ?
                    (wrongCount > 0 ? 0.0 : ((double) correctCount / expected.size())) :
                    (correctCount > 0 ? 1.0 : 0.0);

        }

        /**
         * Hashes the question text followed by each distinct option in sorted order, separated by
         * newlines, into a name-based (MD5, version 3) UUID, so reordered options give the same
         * id. The result is cached, except that a null question returns an empty string each time.
         */
        public final String getUuid() {
            if (question == null) return "";
            if (uuid != null) return uuid;
            StringBuilder sb = new StringBuilder();
            sb.append(question);
            new TreeSet<>(Arrays.asList(options)).forEach(o -> sb.append('\n').append(o));
            this.uuid = UUID.nameUUIDFromBytes(sb.toString().getBytes()).toString();
            return this.uuid;
        }

        public final String getImage() {
            return image;
        }

        public final String getInfo() {
            return info;
        }

        public final String getOption(int i) {
            return options[i];
        }

        public final String[] getOptions() {
            return options;
        }

        public final String getQuestion() {
            return question;
        }

        public final boolean hasAnswer(int option) {
            for (int answer : this.answer) if (answer == option) return true;
            return false;
        }

        public final boolean isMultipleAnswer() {
            return isMultiple || answer.length > 1;
        }

        public final void loadImage(TestActivity context, ImageView targetView) {
            final Drawable image;
            // An empty or null image name, or a name with no drawable resource (getIdentifier
            // returns 0), clears the view by setting a null drawable.
            int id = TextUtils.isEmpty(this.image) ? 0 :
                    context.getResources().getIdentifier(this.image, "drawable", context.getPackageName());
            if (id == 0) {
                image = null;
            } else {
                image = DrawableLoader.load(context, id);
            }
            targetView.setImageDrawable(image);
        }

        public final void setFavourite(TestActivity activity, boolean toggle) {
            // Favourites are keyed by getUuid, the form that migrateFavourites converts older ids
            // to.
            String uuid = this.getUuid();
            String key = "timestamp_" + uuid;
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
            SharedPreferences.Editor editor = prefs.edit();
            // Copies the stored set, because Android does not allow the set returned by
            // getStringSet to be changed in place.
            Set<String> currSet = new HashSet<>(
                    prefs.getStringSet(PREFS_FAVOURITES_SET, new HashSet<>()));
            if (toggle) {
                currSet.add(uuid);
                editor.putLong(key, System.currentTimeMillis());
            } else {
                currSet.remove(uuid);
                editor.remove(key);
            }
            editor.putStringSet(PREFS_FAVOURITES_SET, currSet);
            editor.apply();
        }

    }

}
