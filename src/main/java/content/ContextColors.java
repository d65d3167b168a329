package content;

import android.content.Context;

import androidx.core.content.ContextCompat;

/**
 * A colour resource in the context's theme.
 */
public final class ContextColors {
    public static int getColor(Context context, int id) {
        // Resolved in the context's theme; an unknown id throws Resources.NotFoundException.
        return ContextCompat.getColor(context, id);
    }
}
