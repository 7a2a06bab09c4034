// Stand-in for the payment plugin (com.torvenix.plugin.pay, which the build can't have): its small
// waiting dialog, a spinner with a message.
package com.torvenix.plugin.pay.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class LightProgressDialog extends AlertDialog {

    private LightProgressDialog(Context context) {
        super(context);
    }

    public static AlertDialog create(Context context, CharSequence message) {
        LightProgressDialog dialog = new LightProgressDialog(context);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        layout.setPadding(pad, pad, pad, pad);
        layout.addView(new ProgressBar(context));
        TextView text = new TextView(context);
        text.setPadding(pad, 0, 0, 0);
        text.setText(message);
        layout.addView(text);
        dialog.setView(layout);
        return dialog;
    }
}
