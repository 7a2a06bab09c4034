package com.torvenix.pellanix.basecommons.base.activity

import android.graphics.Color
import androidx.databinding.ViewDataBinding
import app.util2.DimenUtils

/**
 * A screen that draws under a transparent status bar (its header shows through it), with dark
 * status-bar text.
 */
abstract class BaseImmersiveActivity<T : ViewDataBinding?> : BmBaseActivity<T>() {

    override fun setStatusColor() {
        DimenUtils.setStatusBarColor(this, Color.TRANSPARENT, 0)
        DimenUtils.setLightStatusBar(this, true)
    }
}
