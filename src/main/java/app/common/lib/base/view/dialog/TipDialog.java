/*
 * Builds a two-button message dialog in code, with no layout file: a padded vertical column
 * holding the centered text and a row of two equal-width buttons. Each button, made by button(),
 * closes the dialog first and then passes its LEFT or RIGHT code to the listener, when there is
 * one.
 */
package app.common.lib.base.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A message with two buttons. The listener hears which button was pressed: LEFT (2) or RIGHT (3);
 * the dialog closes on either.
 */
public class TipDialog extends Dialog {
    public static final int LEFT = 2;
    public static final int RIGHT = 3;

    public interface OnDialogClickListener {
        void onViewClick(TipDialog dialog, int which);
    }

    public final TextView contentView;
    public final TextView leftButton;
    public final TextView rightButton;

    public TipDialog(Context context, String content, String left, String right, OnDialogClickListener listener) {
        super(context);
        // 16 dp in pixels; at density 2.0 that is 32 px, used for the outer padding and the gap
        // above the buttons.
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        contentView = new TextView(context);
        contentView.setText(content);
        contentView.setGravity(Gravity.CENTER);
        root.addView(contentView);
        LinearLayout buttons = new LinearLayout(context);
        leftButton = button(context, left, LEFT, listener);
        rightButton = button(context, right, RIGHT, listener);
        // Zero width with weight 1 each splits the row into two equal halves, whatever the labels'
        // lengths.
        buttons.addView(leftButton, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(rightButton, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        buttons.setPadding(0, pad, 0, 0);
        root.addView(buttons);
        setContentView(root);
    }

    private TextView button(Context context, String text, int which, OnDialogClickListener listener) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setOnClickListener(v -> {
            // Closing before the callback means a listener that opens another dialog or leaves the
            // screen does so after this one is gone.
            dismiss();
            if (listener != null) {
                listener.onViewClick(this, which);
            }
        });
        return view;
    }
}
