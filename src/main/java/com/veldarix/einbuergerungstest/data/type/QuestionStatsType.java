package com.veldarix.einbuergerungstest.data.type;

/**
 * Each constant carries a fixed label plus three resource ids: the category name, the category
 * title and the background drawable.
 */
public enum QuestionStatsType {
    MOSTLY_WRONG(
            "Mostly wrong",
            2131951812,
            2131820560,
            2131230911),
    LAST_3_WRONG(
            "Last 3 times wrong",
            2131951967,
            2131820562,
            2131230910),
    LAST_WRONG(
            "Last attempt wrong",
            2131951767,
            2131820558,
            2131230912),
    NOT_ANSWERED(
            "Not yet answered",
            2131951924,
            2131820561,
            2131230909),
    MOSTLY_RIGHT(
            "Mostly right",
            2131951811,
            2131820559,
            2131230908);

    /**
     * This field shadows Enum.name(); the field holds the English label, while name() still
     * returns the constant identifier.
     */
    public final String name;
    public final int categoryName;
    public final int categoryTitle;
    public final int backgroundId;

    QuestionStatsType(String name, int categoryName, int categoryTitle, int backgroundId) {
        this.name = name;
        this.categoryName = categoryName;
        this.categoryTitle = categoryTitle;
        this.backgroundId = backgroundId;

    }

}
