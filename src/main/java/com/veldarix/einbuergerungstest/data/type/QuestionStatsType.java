/*
 * Fixed set of five question-statistics buckets. Each bucket carries an English label plus string,
 * plurals and drawable resource ids used to show it. Declaration order sets ordinal() and the
 * order of values().
 */
package com.veldarix.einbuergerungstest.data.type;

import com.veldarix.einbuergerungstest.R;

public enum QuestionStatsType {
    MOSTLY_WRONG(
            "Mostly wrong",
            R.string.stats_mostly_wrong,
            R.plurals.stats_mostly_wrong_title,
            R.drawable.bg_stats_mostly_wrong),
    LAST_3_WRONG(
            "Last 3 times wrong",
            R.string.stats_last_3_wrong,
            R.plurals.stats_last_3_wrong_title,
            R.drawable.bg_stats_last_3_wrong),
    LAST_WRONG(
            "Last attempt wrong",
            R.string.stats_last_wrong,
            R.plurals.stats_last_wrong_title,
            R.drawable.bg_stats_last_wrong),
    NOT_ANSWERED(
            "Not yet answered",
            R.string.stats_not_answered,
            R.plurals.stats_not_answered_title,
            R.drawable.bg_stats_not_answered),
    MOSTLY_RIGHT(
            "Mostly right",
            R.string.stats_mostly_right,
            R.plurals.stats_mostly_right_title,
            R.drawable.bg_stats_mostly_right);

    /**
     * This field is separate from Enum.name(), which still returns the constant identifier, such
     * as MOSTLY_WRONG, rather than this label.
     */
    public final String name;
    public final int categoryName;
    /**
     * Plurals resource, so it has to be resolved with a quantity, for example through
     * getQuantityString.
     */
    public final int categoryTitle;
    public final int backgroundId;

    QuestionStatsType(String name, int categoryName, int categoryTitle, int backgroundId) {
        this.name = name;
        this.categoryName = categoryName;
        this.categoryTitle = categoryTitle;
        this.backgroundId = backgroundId;

    }

}
