/*
 * Dialog click listener that dismisses the dialog only when the click code is 3. Any other code,
 * or a null dialog, leaves it as it is.
 */
package com.torvenix.pellanix.mvp.ui.activity.user;

import com.torvenix.pellanix.basecommons.widget.dialog.BmCommonDialog;

import org.jetbrains.annotations.Nullable;

public final class WarmPromptDismissListener implements BmCommonDialog.OnDialogClickListener {
   @Override
   public void onViewClick(@Nullable BmCommonDialog dialog, int which) {
      switch(which) {
      case 3:
         if (dialog != null) {
            dialog.dismiss();
         }
      }

   }
}
