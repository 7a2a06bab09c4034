/*
 * Shows a dialog for a shared cloud file: a title, name, icon, introduction, share time and a
 * download progress button bound to an AppInfo. Callers get an instance from create and then chain
 * the setters, each of which returns the same dialog. The init block inflates the layout and then
 * looks up the views, so the setters write into views that already exist. Tapping the start button
 * runs the registered start listener with the dialog and then dismisses it, while the close icon
 * only dismisses.
 */
package app.dialog4

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.Window
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.insale.ui.WindowBackground
import app.util.NetworkUtils
import app.util.setThrottledClick
import com.torvenix.pellanix.basecommons.R
import com.torvenix.pellanix.basecommons.weight.AppDetailProgressButton
import com.torvenix.downframework.data.entity.AppInfo

/**
 * **描述:** 云文件分享弹框
 */
class CloudShareDialog private constructor(context: Context, private val cancelable: Boolean) : Dialog(context) {
    /**
     * Root of the inflated layout, kept so that show can ask it to lay out again.
     */
    private val contentView: View
    /**
     * Read when the button is clicked, not when listeners are wired, so setStartListener still
     * takes effect after construction.
     */
    private var startListener: ((CloudShareDialog) -> Unit)? = null
    internal var titleView: AppCompatTextView? = null
    internal var nameView: AppCompatTextView? = null
    internal var iconView: AppCompatImageView? = null
    internal var closeView: AppCompatImageView? = null
    internal var introView: AppCompatTextView? = null
    internal var shareTimeView: AppCompatTextView? = null
    internal var startButton: AppDetailProgressButton? = null

    companion object {
        /**
         * Without the flag, the dialog can be cancelled by the back key and by a touch outside it.
         */
        @JvmStatic
        @JvmOverloads
        fun create(context: Context, cancelable: Boolean = true): CloudShareDialog {
            return CloudShareDialog(context, cancelable)
        }
    }

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        // A transparent window background lets only the inflated layout draw the visible shape.
        if (window != null) window?.let { WindowBackground.setBackgroundColor(Color.TRANSPARENT, it) } // 设置window背景，
        contentView = View.inflate(context, R.layout.dialog_cloud_file_share, null)
        setContentView(contentView)
        // Views must be looked up before the click listeners are attached, because
        // setClickListeners works through the safe-call view fields and would attach nothing if
        // they were still null.
        bindViews()
        setClickListeners()
    }

    internal fun bindViews() {
        titleView = findViewById(R.id.tv_title)
        nameView = findViewById(R.id.item_app_name)
        iconView = findViewById(R.id.item_app_icon)
        closeView = findViewById(R.id.iv_close)
        introView = findViewById(R.id.tv_introduction)
        shareTimeView = findViewById(R.id.tv_share_time)
        startButton = findViewById(R.id.btn_start)
        // One flag drives both outside-touch cancelling and back-key cancelling.
        setCanceledOnTouchOutside(cancelable)
        setCancelable(cancelable)
    }

    fun setIconUrl(iconUrl: String?): CloudShareDialog {
        // If the icon view was not found, no load is started, and the URL goes to NetworkUtils
        // unchanged even when null.
        iconView?.let { icon ->
            NetworkUtils.loadUrlWithDiskCache(context, iconUrl, icon)
        }
        return this
    }

    fun setName(name: String?): CloudShareDialog {
        nameView?.text = name
        return this
    }

    fun bindAppInfo(appInfo: AppInfo): CloudShareDialog {
        startButton?.bindAppInfo(appInfo)
        // The button is bound to the AppInfo first, and its displayed state is then set from that
        // AppInfo's progress.
        startButton?.setButtonStatus(appInfo.progress)
        return this
    }

    fun setIntroduction(des: String?): CloudShareDialog {
        introView?.text = des
        return this
    }

    private fun setClickListeners() {
        closeView?.setThrottledClick { dismiss() }
        // The listener runs before dismiss, so it still sees the dialog showing and can read or
        // change it.
        startButton?.setThrottledClick { startListener?.invoke(this); dismiss() }
    }

    fun setStartListener(startListener: ((CloudShareDialog) -> Unit)?): CloudShareDialog {
        this.startListener = startListener
        return this
    }

    fun setShareTime(time: String?): CloudShareDialog {
        shareTimeView?.text = time
        return this
    }

    fun setTitle(title: String?): CloudShareDialog {
        titleView?.text = title
        return this
    }

    override fun show() {
        // Asks for a fresh layout pass so that text set by the setters before show is measured.
        contentView.requestLayout()
        super.show()
    }
}
