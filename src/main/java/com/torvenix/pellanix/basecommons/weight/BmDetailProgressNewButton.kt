package com.torvenix.pellanix.basecommons.weight

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import com.torvenix.pellanix.basecommons.R
import com.torvenix.downframework.data.entity.AppInfo

/**
 * The download button of the app rows: the detail page's progress button, told an app's whole
 * state (updateStatus, setAppInfo) or only its download progress (updateProgress). Its callers hand
 * appstatus 5 for a game not yet reserved (预约) and 6 for a reserved one (已预约).
 */
class BmDetailProgressNewButton : AppDetailProgressButton {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    fun updateStatus(appInfo: AppInfo?) = when (val status = appInfo?.appstatus) {
        5, 6 -> {
            setProgressBarVisibility(View.GONE)
            setTextColor(Color.parseColor("#ffffff"))
            setText(context.getString(if (status == 5) R.string.make_an_appointment else R.string.reserved))
            setBackgroundResource(if (status == 5) R.drawable.bm_shape_bg_color_theme_r22 else R.drawable.bm_shape_bg_color_c4c4c4_r22)
        }
        else -> setText(appInfo)
    }

    fun setAppInfo(appInfo: AppInfo?) = updateStatus(appInfo)

    override fun bindAppInfo(info: AppInfo) = updateStatus(info)

    fun updateProgress(progress: Int) = setButtonStatus(progress)
}
