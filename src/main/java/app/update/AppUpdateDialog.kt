/*
 * Presents update details from a VersionInfo held in arguments and passes the user's choice to an
 * UpdateActionListener. A factory stores the version info and an optional type string, onCreate
 * reads them back, and onCreateView inflates the layout, fills it through bindVersionInfo and
 * sizes the window. The layout takes one of three states: optional update with next-time and
 * update buttons, forced update with a single update label and no close icon, or download complete
 * with an install label and a close icon. onClick changes what is visible and calls the listener,
 * but never dismisses the dialog.
 */
package app.update

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import accounttransaction.treasure.TextFormatter
import app.databinding3.FragmentDialogUpdateInfoBinding
import app.insale.ui.WindowBackground
import app.util.DensityUtils
import screen.ScreenUtils
import com.torvenix.pellanix.basecommons.R
import com.torvenix.pellanix.basecommons.bean.UpdateVersion.VersionInfo
import com.torvenix.pellanix.download.bean.ObjectUtils

/**
 * 版本更新弹窗。
 */
class AppUpdateDialog : DialogFragment(), View.OnClickListener {

    private var versionInfo: VersionInfo? = null
    private var updateType: String? = null
    var updateInfoBinding: FragmentDialogUpdateInfoBinding? = null
    var listener: UpdateActionListener? = null

    interface UpdateActionListener {
        fun onUpdateNow(view: View?)
        fun onLaterOrClose(view: View?)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reading from arguments means the values come back when the framework recreates the
        // fragment.
        versionInfo = arguments?.getSerializable("versionInfo") as VersionInfo?
        updateType = arguments?.getString("type")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        updateInfoBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_dialog_updateinfo, container, false)
        bindVersionInfo()
        if (versionInfo != null) {
            // The two constants are equal, so whenever versionInfo is present the dialog becomes
            // non-cancelable.
            isCancelable = !TextUtils.equals("1", "1")
        }
        dialog?.window?.let {
            WindowBackground.setBackgroundColor(Color.TRANSPARENT, it)
        }
        dialog?.window?.decorView?.setBackgroundColor(Color.TRANSPARENT)
        val attributes = dialog?.window?.attributes
        // Width is the screen width less a dimension; for example, 1080 px less 120 px gives 960
        // px.
        attributes?.width = ScreenUtils.getScreenWidth(context) - DensityUtils.getDimenPixelSize(R.dimen.dp_40)
        attributes?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        // The attributes are assigned back so the window applies the new size.
        dialog?.window?.attributes = attributes
        return updateInfoBinding?.root
    }

    @SuppressLint("SetTextI18n")
    private fun bindVersionInfo() {
        // Lets a long update log scroll inside its text view.
        updateInfoBinding?.updateInfoText?.movementMethod = ScrollingMovementMethod.getInstance()
        if (!ObjectUtils.isEmpty(versionInfo)) {
            if (!TextUtils.isEmpty(versionInfo?.updateLog)) {
                // An empty log leaves the layout's default text in place.
                updateInfoBinding?.updateInfoText?.text = TextFormatter.toSpanned(versionInfo?.updateLog ?: "")
            }
            // A versionName of "2.3.1" shows as " V2.3.1".
            updateInfoBinding?.appVersionCodeText?.text = " V" + versionInfo?.versionName
            updateInfoBinding?.appSizeText?.text = getString(R.string.update_size) + versionInfo?.size
            // The state is compared as a string, so a numeric 1 and the text "1" both count as
            // forced.
            if (TextUtils.equals("1", versionInfo?.forceUpdateState.toString())) {
                updateInfoBinding?.strongerUpdateText?.visibility = View.VISIBLE
                updateInfoBinding?.updateButtonsLayout?.visibility = View.GONE
                updateInfoBinding?.ivClose?.visibility = View.GONE
            } else {
                updateInfoBinding?.strongerUpdateText?.visibility = View.GONE
                updateInfoBinding?.updateButtonsLayout?.visibility = View.VISIBLE
                updateInfoBinding?.ivClose?.visibility = View.VISIBLE
            }
            // Runs after the force check and overrides it: even a forced update shows the install
            // label with a close icon.
            if (!TextUtils.isEmpty(updateType) && TextUtils.equals("downloadComplete", updateType)) {
                updateInfoBinding?.strongerUpdateText?.text = getString(R.string.one_click_install)
                updateInfoBinding?.updateButtonsLayout?.visibility = View.GONE
                updateInfoBinding?.ivClose?.visibility = View.VISIBLE
                updateInfoBinding?.strongerUpdateText?.visibility = View.VISIBLE
                updateInfoBinding?.downloadFinishText?.visibility = View.VISIBLE
            }
        }
        // Click handlers are set even when versionInfo is empty.
        updateInfoBinding?.nextTimeText?.setOnClickListener(this)
        updateInfoBinding?.updateImmediatelyText?.setOnClickListener(this)
        updateInfoBinding?.strongerUpdateText?.setOnClickListener(this)
        updateInfoBinding?.ivClose?.setOnClickListener(this)
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.tv_update_immediately -> {
                // The buttons give way to the image container; the dialog stays open while the
                // listener starts the update.
                updateInfoBinding?.updateButtonsLayout?.visibility = View.GONE
                updateInfoBinding?.updateImageContainer?.visibility = View.VISIBLE
                listener?.onUpdateNow(view)
            }
            R.id.tv_next_time,
            R.id.iv_close -> {
                listener?.onLaterOrClose(view)
            }
            R.id.tv_stronger_update -> {
                // Only without a type, the forced case, is the label swapped for the image
                // container; after a completed download the install label stays.
                if (TextUtils.isEmpty(updateType)) {
                    updateInfoBinding?.strongerUpdateText?.visibility = View.GONE
                    updateInfoBinding?.updateImageContainer?.visibility = View.VISIBLE
                }
                listener?.onUpdateNow(view)
            }
        }
    }

    fun attachListener(listener: UpdateActionListener?) {
        // A null argument keeps any listener already set.
        if (listener != null) {
            this.listener = listener
        }
    }

    companion object {
        /**
         * Without a type string, only the optional or forced layout is possible.
         */
        fun newInstance(versionInfo: VersionInfo?): AppUpdateDialog {
            val args = Bundle()
            args.putSerializable("versionInfo", versionInfo)
            return AppUpdateDialog().apply { arguments = args }
        }
        fun newInstanceWithType(versionInfo: VersionInfo?, type: String?): AppUpdateDialog {
            val args = Bundle()
            args.putSerializable("versionInfo", versionInfo)
            args.putString("type", type)
            return AppUpdateDialog().apply { arguments = args }
        }
    }

}
