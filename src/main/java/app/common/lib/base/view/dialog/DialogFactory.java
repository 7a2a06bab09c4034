package app.common.lib.base.view.dialog;

import android.content.Context;

/** Builds the forum's confirm dialogs. */
public final class DialogFactory {
    private DialogFactory() {
    }

    /** A message with a left and a right button; the listener hears TipDialog.LEFT or RIGHT. */
    public static TipDialog createConfirmDialog(Context context, String content, String left, String right,
                                                TipDialog.OnDialogClickListener listener) {
        return new TipDialog(context, content, left, right, listener);
    }
}
