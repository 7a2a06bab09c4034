/*
 * Shows a dialog with an app's icon, name, a status line and a progress button bound to an AppInfo
 * record. Callers build it with create or createWithCancelable, chain the setters, and call
 * bindAppInfo. Later changes are fed through updateProgress, which applies only changes for the
 * same app id. The close icon and the start button call their listeners first and then decide
 * whether to dismiss.
 */
package app.dialog4

import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.Window
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.insale.ui.WindowBackground
import app.util.NetworkUtils
import com.torvenix.pellanix.basecommons.R
import com.torvenix.pellanix.basecommons.weight.AppDetailProgressButton
import com.torvenix.downframework.data.entity.AppInfo
import kotlin.jvm.JvmStatic

class GameLoadedDialog private constructor(
    context: Context,
    val canceledOnTouchOutside: Boolean
) : Dialog(context) {

    private val contentView: View
    private var titleView: AppCompatTextView? = null
    private var appNameView: AppCompatTextView? = null
    private var iconView: AppCompatImageView? = null
    private var closeView: AppCompatImageView? = null
    private var startButton: AppDetailProgressButton? = null
    private var downloadCompleteView: AppCompatTextView? = null

    /**
     * Set only by bindAppInfo; updateProgress refreshes the button but never replaces this record.
     */
    private var appInfo: AppInfo? = null
    var closeListener: ((GameLoadedDialog) -> Unit)? = null
    var startListener: ((GameLoadedDialog) -> Unit)? = null

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.let { WindowBackground.setBackgroundColor(0, it) }
        contentView = View.inflate(context, R.layout.dialog_game_loaded, null)
        setContentView(contentView)
        initViews()
        bindListeners()
    }

    private fun initViews() {
        titleView = findViewById(R.id.tv_title)
        appNameView = findViewById(R.id.item_app_name)
        iconView = findViewById(R.id.item_app_icon)
        closeView = findViewById(R.id.iv_close)

        downloadCompleteView = findViewById(R.id.item_download_complete)
        startButton = findViewById(R.id.tv_start)
        setCanceledOnTouchOutside(canceledOnTouchOutside)
    }

    fun setTitleText(text: String?): GameLoadedDialog {
        titleView?.text = text
        return this
    }

    fun setIconUrl(iconUrl: String?): GameLoadedDialog {
        iconView?.let { NetworkUtils.loadUrlWithDiskCache(context, iconUrl, it) }
        return this
    }

    fun setAppName(name: String?): GameLoadedDialog {
        appNameView?.text = name
        return this
    }

    fun setDownloadCompleteText(text: String?): GameLoadedDialog {
        downloadCompleteView?.text = text
        return this
    }

    fun bindAppInfo(appInfo: AppInfo): GameLoadedDialog {
        this.appInfo = appInfo
        startButton?.bindAppInfo(appInfo)
        startButton?.setButtonStatus(appInfo.progress)
        return this
    }

    fun updateProgress(changedInfo: AppInfo) {
        // Ignores every update until bindAppInfo has been called, and any update whose appid
        // differs. For example, with app 12 bound, a change for app 7 is dropped.
        if (appInfo == null || changedInfo.appid != appInfo!!.appid) return
        startButton?.bindAppInfo(changedInfo)
        startButton?.setButtonStatus(changedInfo.progress)
    }

    fun withCloseListener(listener: ((GameLoadedDialog) -> Unit)?): GameLoadedDialog {
        this.closeListener = listener
        return this
    }

    fun withStartListener(listener: ((GameLoadedDialog) -> Unit)?): GameLoadedDialog {
        this.startListener = listener
        return this
    }

    override fun show() {
        // Requests a fresh layout pass of the content view before the window is shown.
        contentView.requestLayout()
        super.show()
    }

    private fun bindListeners() {
        closeView?.setOnClickListener {
            closeListener?.invoke(this)
            dismiss()
        }
        // The start listener always runs first. The sign check reads the record from bindAppInfo,
        // not the latest update. When no AppInfo was bound, comparing null with "0" gives true, so
        // the dialog closes.
        startButton?.setOnClickListener {
            startListener?.invoke(this)
            // The dialog stays open while the sign is "0"
            if (appInfo?.sign != "0") {
                dismiss()
            }
        }
    }

    companion object {
        @JvmStatic
        fun create(context: Context): GameLoadedDialog = GameLoadedDialog(context, true)

        @JvmStatic
        fun createWithCancelable(
            context: Context,
            cancelable: Boolean
        ): GameLoadedDialog = GameLoadedDialog(context, cancelable)
    }
}
