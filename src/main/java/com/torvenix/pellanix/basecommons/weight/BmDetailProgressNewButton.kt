package com.torvenix.pellanix.basecommons.weight

import android.content.Context
import android.util.AttributeSet
import com.torvenix.downframework.data.entity.AppInfo

/**
 * The download button of the app rows: the detail page's progress button, told an app's whole
 * state (updateStatus, setAppInfo) or only its download progress (updateProgress).
 */
class BmDetailProgressNewButton : AppDetailProgressButton {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    fun updateStatus(appInfo: AppInfo?) = setText(appInfo)

    fun setAppInfo(appInfo: AppInfo?) = setText(appInfo)

    fun updateProgress(progress: Int) = setButtonStatus(progress)
}
