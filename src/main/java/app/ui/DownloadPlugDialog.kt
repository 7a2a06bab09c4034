/*
 * Shows a full-width, untitled dialog that offers either a plugin install (type 0) or a plugin
 * update with release text (any other type). In init the layout is inflated through data binding,
 * and refreshViews fills the texts for the chosen mode and wires the two buttons. Button clicks
 * forward to confirmListener and cancelListener, which are read only when a click happens, so
 * callers can assign them after create. The chainable setters overwrite texts that refreshViews
 * set, so another refreshViews call would undo them, and setProgress drives the progress button
 * during a download.
 */
package app.ui

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.databinding.DataBindingUtil
import app.databinding3.DownloadPlugFragmentBinding
import app.util.setThrottledClick
import com.torvenix.pellanix.basecommons.R

/** 下载插件 */
class DownloadPlugDialog private constructor(context: Context, val type: Int, val updateText: String?) : Dialog(context) {
    /**
     * Every view access goes through this nullable binding, so if it is null, refreshViews and all
     * setters silently do nothing.
     */
    private var binding: DownloadPlugFragmentBinding? = null
    /**
     * Looked up inside the click lambdas at click time, so a listener assigned after create still
     * works; while null, a click does nothing.
     */
    var confirmListener: View.OnClickListener? = null
    var cancelListener: View.OnClickListener? = null

    init {
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Android requires window features to be requested before setContentView, which is why
        // this runs ahead of the inflation below.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Attributes are read, changed and written back, because editing the copy alone does not
        // resize the window; the dialog becomes as wide as the screen.
        val params = window?.attributes
        params?.width = ViewGroup.LayoutParams.MATCH_PARENT
        window?.attributes = params
        // Inflated with no parent and not attached, so setContentView below is what places the
        // root in the dialog.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_download_plug_fragment, null, false)
        if (binding?.getRoot() != null) {
            setContentView(binding?.getRoot()!!)
        }
        setCanceledOnTouchOutside(false)
        window?.setWindowAnimations(R.style.IOSAnimStyle) //设置窗口弹出动画
        // Runs last in init, so the texts for the chosen mode exist before any chained setter
        // replaces them.
        refreshViews()
    }


    fun refreshViews() {
        if (binding != null) {
            // Only 0 selects install mode; every other value, including negatives, shows the
            // update layout with updateText.
            if (type == 0) {
                binding?.icPlugType?.visibility = View.VISIBLE
                binding?.tvUpdateInfo?.visibility = View.GONE
                binding?.tvTitle?.text = context.getString(R.string.warm_prompt)
                binding?.tvBriefIntroduction?.text = context.getString(R.string.plug_download_tips)
                binding?.btnProgress?.setText(context.getString(R.string.install_now))
                binding?.tvCancel?.text = context.getString(R.string.no)
            } else {
                binding?.icPlugType?.visibility = View.GONE
                binding?.tvUpdateInfo?.visibility = View.VISIBLE
                binding?.tvTitle?.text = context.getString(R.string.plug_update_prompt)
                binding?.tvBriefIntroduction?.text = context.getString(R.string.plug_update_tips)
                binding?.btnProgress?.setText(context.getString(R.string.update_security_plug))
                binding?.tvCancel?.text = context.getString(R.string.ignore_updates)
                // A null updateText leaves the update info view visible but empty.
                binding?.tvUpdateInfo?.text = updateText
            }

            // 设置防抖点击监听器
            binding?.tvCancel?.setThrottledClick {
                cancelListener?.onClick(it)
            }
            binding?.btnProgress?.setThrottledClick {
                confirmListener?.onClick(it)
            }
        }

    }

    /**
     * Returns this so calls can be chained off create, for example
     * create(...).setHeadline(a).setContent(b).
     */
    fun setCancelText(cancel: String): DownloadPlugDialog {
        binding?.tvCancel?.text = cancel
        return this
    }


    fun setIconResource(iconResource: Int): DownloadPlugDialog {
        binding?.icPlugType?.setImageResource(iconResource)
        return this
    }

    fun setContent(content: String): DownloadPlugDialog {
        binding?.tvBriefIntroduction?.text = content
        return this
    }

    fun setHeadline(title: String): DownloadPlugDialog {
        binding?.tvTitle?.text = title
        return this
    }

    /**
     * Returns nothing, unlike the other setters, so it cannot be chained; it is meant for repeated
     * calls while progress changes.
     */
    fun setProgress(progress: Int, max: Int) {
        binding?.btnProgress?.setProgress(progress, max)
    }

    companion object {
        /**
         * The only way to build the dialog, since the constructor is private.
         */
        fun create(context: Context, type: Int, updateText: String?): DownloadPlugDialog {
            return DownloadPlugDialog(context, type, updateText)
        }

    }
}
