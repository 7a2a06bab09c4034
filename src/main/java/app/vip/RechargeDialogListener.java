/*
 * Dialog button listener that dismisses the clicked dialog, whichever button was pressed.
 */
package app.vip;

import android.content.DialogInterface;

/**
 * Dialog box event
 */
public final class RechargeDialogListener implements DialogInterface.OnClickListener {

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
