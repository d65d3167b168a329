package drawables;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/**
 * Loads a drawable resource in the context's theme.
 */
public final class DrawableLoader {
    public static Drawable load(Context context, int id) {
        // Resolved in the context's theme; ContextCompat declares the result nullable.
        return ContextCompat.getDrawable(context, id);
    }
}
