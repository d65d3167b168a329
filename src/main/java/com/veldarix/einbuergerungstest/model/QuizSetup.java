/*
 * Reads the quiz configuration from a raw JSON resource with Gson and turns it into question
 * catalogs. load parses the setup once and caches it by resource id. loadPartCatalog finds a part
 * by id, picks one of its catalogs and calls loadCatalog. loadCatalog resolves a language-specific
 * raw resource, loads it, attaches that catalog's Scoring and caches the result by quiz id. Both
 * caches are static HashMaps, shared by every instance.
 */
package com.veldarix.einbuergerungstest.model;

import app.datastore.proto.ActivityHelper;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.gson.Gson;
import com.veldarix.einbuergerungstest.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Serializable;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import androidx.preference.PreferenceManager;

public class QuizSetup {
    private static final String TAG = "QuizSetup";

    /**
     * Prefix of the preference key that holds the user's catalog choice for a part; the full key
     * is this, then "_", then the part id.
     */
    public static final String PREF_PART_CATALOG = "prefsPartCatalog";

    // Scoring knows how to count correct answers and how to map a score to pass/fail
    public static class Scoring implements Serializable {

        public int numQuestions = 0;

        /**
         * Gson builds Scoring through its no-argument constructor, so these initial values stay in
         * place for fields absent from the JSON.
         */
        public double pointsPerQuestion = 1.0;
        public int passingScore = 0;

        public boolean partialPoints = false;

        public boolean overridesOtherFailures = false;

        public static Scoring NullScoring = new Scoring();
    }

    // A quiz part knows its display resources and the catalogs it can use, each with its scoring
    public static class QuizPart implements Serializable {
        public String partId;
        public String displayNameRes;
        public boolean canChooseForDirectTest;
        public String selectCatalogRes;
        public String startDirectTestRes;
        /**
         * A TreeMap keeps catalog ids sorted, so firstEntry returns the smallest id; when there is
         * a single entry, that is simply the only catalog.
         */
        public TreeMap<String, Scoring> catalogs;
    }

    // Exam knows over-all scoring and time limits and all catalogs participating
    public String[] languageCodes;
    public boolean hasTestForOnlyImages;
    public int timeLimitSecs;
    public Scoring globalScoring;
    public QuizPart[] parts;

    // -------------------------------------------------------------------------

    private static final HashMap<Integer, QuizSetup> cachedSetups = new HashMap<>();

    public static QuizSetup load(Context context) {
        Integer rawFileId = R.raw.fragenkatalog_setup;

        if (cachedSetups.containsKey(rawFileId)) {
            return cachedSetups.get(rawFileId);
        }

        InputStream inputStream = context.getResources().openRawResource(rawFileId);
        Gson gson = new Gson();

        QuizSetup setup = null;
        try (BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream))) {
            setup = gson.fromJson(bufferedReader, QuizSetup.class);
        } catch (IOException ignored) {
            // Only closing throws it, after the setup was read.
        }

        // A null result is not cached, so a later call reads the resource again.
        if (setup != null) {
            cachedSetups.put(rawFileId, setup);
        }

        return setup;
    }

    private static final HashMap<String, QuestionCatalog> cachedCatalogs = new HashMap<>();

    public final QuestionCatalog loadCatalog(Context context, String quizId, Scoring scoring) {

        // The cache key is quizId alone, so a hit returns the first loaded catalog whatever
        // language preference or scoring argument is given now.
        if (cachedCatalogs.containsKey(quizId))
            return cachedCatalogs.get(quizId);

        // Now compile the language specific filename
        int rawFileId;
        try {
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
            // An unset or unknown stored language falls back to the first listed code. For
            // example, with codes {de, en} and a stored fr, the lookup is quizId_de.
            String languageCode = preferences.getString("selectedLanguage", languageCodes[0]);
            if (!Arrays.asList(languageCodes).contains(languageCode))
                languageCode = languageCodes[0];
            // An IllegalArgumentException here falls back to the bare quizId resource with no
            // language suffix.
            rawFileId = ActivityHelper.getResourceId(context, quizId + "_" + languageCode, "raw");
        }
        catch (IllegalArgumentException ex) {
            rawFileId = ActivityHelper.getResourceId(context, quizId, "raw");
        }

        // An id of zero or below is treated as not found, so the method returns null and caches
        // nothing.
        if (rawFileId <= 0)
            return null;

        QuestionCatalog catalog = QuestionCatalog.loadFromRaw(context, rawFileId);
        catalog.setScoring(scoring);
        cachedCatalogs.put(quizId, catalog);
        return catalog;
    }

    public final QuestionCatalog loadPartCatalog(Context context, String partId) {
        QuizPart chosenPart = null;
        for (QuizPart part : parts) {
            if (part.partId.equals(partId)) {
                chosenPart = part;
                break;
            }
        }

        if (chosenPart == null || chosenPart.catalogs.isEmpty())
            return null;

        // If the part only contains a single catalog always use it
        if (chosenPart.catalogs.size() == 1) {
            Map.Entry<String, Scoring> entry = chosenPart.catalogs.firstEntry();
            if (entry != null)
                return loadCatalog(context, entry.getKey(), entry.getValue());
            return null;
        }

        // Check user preferences for this quiz part, whether the user has chosen which catalog to use
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        // With several catalogs, the user's stored choice decides. Without one, the method falls
        // through to return null.
        String catalogChoice = preferences.getString(PREF_PART_CATALOG + "_" + partId, null);
        if (catalogChoice != null) {
            try {
                // A choice missing from catalogs passes a null Scoring. An
                // IllegalArgumentException escaping loadCatalog is logged and turned into null.
                return loadCatalog(context, catalogChoice, chosenPart.catalogs.get(catalogChoice));
            }
            catch (IllegalArgumentException ex) {
                Log.w(TAG, "getChosenCatalog: Could not load user's chocen catalog: " + catalogChoice, ex);
                return null;
            }
        }

        return null;
    }
}
