/*
 * Builds a callback that ignores its Long argument and sets the activity's bottom margin from a
 * dp_50 base plus extra space chosen by mode.
 */
package com.torvenix.pellanix.mvp.ui.activity.appdetail

import android.text.TextUtils
import android.view.View
import app.sandbox.SandboxFacade

/** 底部留白更新回调 */
fun BmAppDetailActivity.bottomPaddingUpdater(mode: Int) = { _: Long? ->
    when (mode) {
        2, 3 -> {
            // Modes 2 and 3 change nothing unless a non-empty package name exists; if that package
            // is installed in the sandbox, tvName is shown and dp_52 is added.
            if (appInfoEntity != null &&
                appInfoEntity?.androidPackage != null &&
                !TextUtils.isEmpty(appInfoEntity?.androidPackage?.packageName)
            ) {
                var bottomPadding = resources.getDimensionPixelSize(com.torvenix.pellanix.appcenter.R.dimen.dp_50)
                if (SandboxFacade.isInstalled(appInfoEntity?.androidPackage?.packageName)) {
                    binding?.tvName?.visibility = View.VISIBLE
                    bottomPadding += resources.getDimensionPixelSize(com.torvenix.pellanix.appcenter.R.dimen.dp_52)
                }
                applyBottomMargin(bottomPadding)
            }
        }
        else -> {
            var bottomPadding = resources.getDimensionPixelSize(com.torvenix.pellanix.appcenter.R.dimen.dp_50)
            // All other modes add dp_35 only when supportSecondPlay equals 1.
            if (appEntity?.supportSecondPlay == 1) {
                bottomPadding += resources.getDimensionPixelSize(com.torvenix.pellanix.appcenter.R.dimen.dp_35)
            }
            applyBottomMargin(bottomPadding)
        }
    }
}
