/*
 * Builds a plain Dialog from code: a vertical layout holding the title, message, negative button
 * and positive button, all hidden until given text. Each setter returns the builder so calls can
 * chain, and show displays the dialog. Both buttons close the dialog before running any listener
 * set on them.
 */
package dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.dialog.DialogButtonClickListener;

/**
 * A dialog with a title, a message and up to two buttons, each shown once it has a text. A button
 * closes the dialog, then runs its listener.
 */
public class AlertDialogBuilder {
    public final Dialog dialog;
    public final TextView titleView;
    public final TextView messageView;
    public final Button positiveButton;
    public final Button negativeButton;

    public AlertDialogBuilder(Context context) {
        dialog = new Dialog(context);
        titleView = new TextView(context);
        messageView = new TextView(context);
        positiveButton = new Button(context);
        negativeButton = new Button(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        // 16 dp in pixels, truncated toward zero: density 3.0 gives 48 px.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        // The order of this array is the on-screen order, so the negative button sits above the
        // positive one.
        for (View view : new View[]{titleView, messageView, negativeButton, positiveButton}) {
            view.setVisibility(View.GONE);
            layout.addView(view);
        }
        // Interpreted as 20 sp, so it scales with the user's font size.
        titleView.setTextSize(20);
        dialog.setContentView(layout);
        // Installs the closing click handlers at once, so a button shown without a listener still
        // dismisses the dialog.
        setPositiveListener(null);
        setNegativeListener(null);
    }

    public final Context getContext() {
        return dialog.getContext();
    }

    public final AlertDialogBuilder setTitle(int title) {
        return show(titleView, getContext().getString(title));
    }

    public final AlertDialogBuilder setMessage(int message) {
        return show(messageView, getContext().getString(message));
    }

    public final AlertDialogBuilder setMessage(String message) {
        return show(messageView, message);
    }

    public final AlertDialogBuilder setPositiveButtonText(int text) {
        return show(positiveButton, getContext().getString(text));
    }

    public final AlertDialogBuilder setNegativeButtonText(int text) {
        return show(negativeButton, getContext().getString(text));
    }

    public final AlertDialogBuilder setPositiveListener(View.OnClickListener listener) {
        // Replaces any earlier listener on this button; passing null keeps only the dismiss.
        positiveButton.setOnClickListener(new DialogButtonClickListener(this, 0, listener));
        return this;
    }

    public final AlertDialogBuilder setNegativeListener(View.OnClickListener listener) {
        negativeButton.setOnClickListener(new DialogButtonClickListener(this, 1, listener));
        return this;
    }

    public final void show() {
        dialog.show();
    }

    /**
     * Text and visibility change together, so a part appears exactly when it gets text; setting it
     * twice just replaces the text.
     */
    private AlertDialogBuilder show(TextView view, CharSequence text) {
        view.setText(text);
        view.setVisibility(View.VISIBLE);
        return this;
    }
}
