package functions;

import android.content.SharedPreferences;

import com.veldarix.einbuergerungstest.model.QuestionCatalog.Question;

import java.util.Comparator;

/**
 * Orders favourites by how long ago they were bookmarked ("timestamp_" + id), the newest first; one
 * without a time counts as bookmarked at 0.
 */
public final class FavouriteComparator implements Comparator<Question> {
    public final SharedPreferences prefs;
    public final long now;

    public FavouriteComparator(SharedPreferences prefs, long now) {
        this.prefs = prefs;
        this.now = now;
    }

    @Override
    public final int compare(Question a, Question b) {
        // This compares ages, and the smaller age sorts first. With now 1000, bookmarks at 900 and
        // 950 have ages 100 and 50, so 950 comes first. A question with no stored time has age now
        // and sorts last.
        return Long.compare(now - prefs.getLong("timestamp_" + a.getUuid(), 0L),
                now - prefs.getLong("timestamp_" + b.getUuid(), 0L));
    }
}
