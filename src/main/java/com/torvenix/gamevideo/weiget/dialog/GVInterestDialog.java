/*
 * Shows gv_dialog_interest. The ok view dismisses the dialog and then calls the callback, if one
 * was given; the cancel view only dismisses.
 */
package com.torvenix.gamevideo.weiget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.torvenix.pellanix.gamevideo.R;

/** Asks whether the user is not interested in a video; 不感兴趣 tells the callback and closes. */
public class GVInterestDialog extends Dialog {

    public interface Callback {
        void click();
    }

    private final Callback callback;

    public GVInterestDialog(Context context, Callback callback) {
        super(context);
        this.callback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gv_dialog_interest);
        findViewById(R.id.gv_interest_ok).setOnClickListener(v -> {
            // dismiss comes first, so the dialog is already closing when the callback runs; with a
            // null callback the tap only closes it.
            dismiss();
            if (callback != null) {
                callback.click();
            }
        });
        findViewById(R.id.gv_interest_cancel).setOnClickListener(v -> dismiss());
    }
}
