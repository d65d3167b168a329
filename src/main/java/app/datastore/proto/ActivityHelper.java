package app.datastore.proto;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.room.EntityDeleteOrUpdateAdapter;

import com.veldarix.einbuergerungstest.R;

/**
 * Base of the update and delete adapters: a statement from createQuery, bound per entity. Also
 * holds the screens' small helpers.
 */
public abstract class ActivityHelper extends EntityDeleteOrUpdateAdapter<Object> {

    /** Lets the window draw behind transparent system bars; the content stays below them. */
    public static void enableEdgeToEdge(Activity activity) {
        // Only the bar colours change here; transparent bars show whatever the window draws behind
        // them.
        activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
        activity.getWindow().setNavigationBarColor(Color.TRANSPARENT);
    }

    /** The id of the resource of this name and type; an unknown name throws. */
    public static int getResourceId(Context context, String name, String type) {
        int id = context.getResources().getIdentifier(name, type, context.getPackageName());
        // getIdentifier returns 0 for an unknown name. Throwing here keeps a 0 id from reaching a
        // later lookup.
        if (id == 0) {
            throw new IllegalArgumentException("No " + type + " resource named " + name);
        }
        return id;
    }

    public static void styleSelectedCard(Activity activity, CardView card, TextView duration, TextView count,
                                         TextView name, TextView price) {
        // Both card styles set the same views and differ only in the two colours, so switching
        // back fully restores a card.
        styleCard(activity, card, R.color.colorPrimary, R.color.white_pure, duration, count, name, price);
    }

    public static void styleUnselectedCard(Activity activity, CardView card, TextView duration, TextView count,
                                           TextView name, TextView price) {
        styleCard(activity, card, R.color.card_background, R.color.text_primary, duration, count, name, price);
    }

    /**
     * Both ids are colour resources, resolved in the activity's theme. Every text view gets the
     * same colour.
     */
    private static void styleCard(Activity activity, CardView card, int background, int text, TextView... texts) {
        card.setCardBackgroundColor(ContextCompat.getColor(activity, background));
        for (TextView textView : texts) {
            textView.setTextColor(ContextCompat.getColor(activity, text));
        }
    }
}
