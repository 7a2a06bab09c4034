/*
 * Shows a full-screen, cancelable dialog with a promotion image. A tap on the image runs the
 * activity callback only for logged-in users, and the dialog closes in either case. The dismiss
 * listener forwards every close, including a back press or an outside touch, to the caller's
 * dismiss callback.
 */
package app.ui

import android.content.Context
import android.view.ViewGroup
import app.databinding3.CommonActivityDialogBinding
import app.download3.SystemUserCache
import app.util.ImageLoader
import app.util.setThrottledClick
import com.torvenix.pellanix.basecommons.R
import com.torvenix.pellanix.basecommons.bean.CommonActivityInfo

/**
 * 公共活动弹窗类
 * 
 * 功能：
 * 1. 显示公共活动图片
 * 2. 点击图片触发活动回调
 * 3. 支持登录状态检测
 */
class CommonActivityDialog(
    mContext: Context,
    private val activityInfo: CommonActivityInfo?,
    private val onActivityClickListener: () -> Unit,
    private val dismiss: () -> Unit
) : BaseBindingDialog<CommonActivityDialogBinding>(mContext) {

    init {
        // The base class init fills binding before this block runs, so the root is ready here.
        binding?.root?.let { setContentView(it) }
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        setCanceledOnTouchOutside(true)
        setCancelable(true)
        bindData()
    }

    override val layoutId: Int
        get() = R.layout.dialog_common_activity

    fun bindData() {
        activityInfo?.let {
            // A null activityInfo leaves the image unset, but the click handlers are still
            // attached.
            ImageLoader.displayImageNoCache(context, it.openImgUrl, binding?.activityIcon)
        }

        binding?.closeButton?.setThrottledClick { dismiss() }

        binding?.activityIcon?.setThrottledClick {
            // Logged-out users only close the dialog. The activity callback runs only for
            // logged-in users.
            if (!SystemUserCache.isLoggedIn()) {
                dismiss()
                return@setThrottledClick
            }
            onActivityClickListener()
            dismiss()
        }

        setOnDismissListener { dismiss.invoke() }
    }
}
