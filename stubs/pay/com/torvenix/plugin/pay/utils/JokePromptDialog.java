// Stand-in for the payment plugin (com.torvenix.plugin.pay, which the build can't have): its prompt
// dialog, a message with a left and a right button that call the listener.
package com.torvenix.plugin.pay.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class JokePromptDialog extends Dialog {

    public interface OnClickListener {
        void onLiftClick(JokePromptDialog dialog, View view);

        void onRightClick(JokePromptDialog dialog, View view);
    }

    private final TextView content;
    private final Button leftButton;
    private final Button rightButton;
    private OnClickListener listener;

    private JokePromptDialog(Context context) {
        super(context);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(pad, pad, pad, pad);
        content = new TextView(context);
        layout.addView(content);
        LinearLayout buttons = new LinearLayout(context);
        leftButton = new Button(context);
        rightButton = new Button(context);
        LinearLayout.LayoutParams half = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f);
        buttons.addView(leftButton, half);
        buttons.addView(rightButton, new LinearLayout.LayoutParams(half));
        layout.addView(buttons);
        setContentView(layout);
        leftButton.setOnClickListener(v -> {
            if (listener != null) {
                listener.onLiftClick(this, v);
            }
        });
        rightButton.setOnClickListener(v -> {
            if (listener != null) {
                listener.onRightClick(this, v);
            }
        });
    }

    public static JokePromptDialog with(Context context) {
        return new JokePromptDialog(context);
    }

    public JokePromptDialog setContent(CharSequence text) {
        content.setText(text);
        return this;
    }

    public JokePromptDialog setLeftButtonText(CharSequence text) {
        leftButton.setText(text);
        return this;
    }

    public JokePromptDialog setRightButtonText(CharSequence text) {
        rightButton.setText(text);
        return this;
    }

    public JokePromptDialog setOnclick(OnClickListener listener) {
        this.listener = listener;
        return this;
    }
}
