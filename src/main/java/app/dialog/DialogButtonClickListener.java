package app.dialog;

import android.view.View;

import dialog.AlertDialogBuilder;

/**
 * The click on a dialog button (0 positive, 1 negative): closes the dialog, then runs the button's
 * own listener, if any.
 */
public final class DialogButtonClickListener implements View.OnClickListener {
    public final AlertDialogBuilder builder;
    /**
     * 0 positive, 1 negative. onClick does not read it.
     */
    public final int button;
    public final View.OnClickListener listener;

    public DialogButtonClickListener(AlertDialogBuilder builder, int button, View.OnClickListener listener) {
        this.builder = builder;
        this.button = button;
        this.listener = listener;
    }

    @Override
    public final void onClick(View view) {
        // Dismissed first, so the dialog closes even when the listener throws.
        builder.dialog.dismiss();
        if (listener != null) {
            listener.onClick(view);
        }
    }
}
