/*
 * Shows gv_dialog_tips in the window style given by themeResId; its close view, the only one wired
 * up, dismisses the dialog.
 */
package com.torvenix.gamevideo.weiget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.torvenix.pellanix.gamevideo.R;

/** The community rules for released videos; its button closes it. */
public class TipsDialog extends Dialog {

    public TipsDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gv_dialog_tips);
        findViewById(R.id.gv_tips_close).setOnClickListener(v -> dismiss());
    }
}
