package spans;

import android.content.Context;
import android.text.style.ClickableSpan;
import android.view.View;

import java.util.Map;

/**
 * A link in a text: a click runs the listener stored under the link's text.
 */
public final class LinkSpan extends ClickableSpan {
    public final Map<String, View.OnClickListener> listeners;
    public final String text;
    public final Context context;

    public LinkSpan(Map<String, View.OnClickListener> listeners, String text, Context context) {
        this.listeners = listeners;
        this.text = text;
        this.context = context;
    }

    @Override
    public final void onClick(View widget) {
        // The listener is looked up at click time, so listeners put in after the span was made
        // still apply. A text with no listener does nothing.
        View.OnClickListener listener = listeners.get(text);
        if (listener != null) {
            listener.onClick(widget);
        }
    }
}
