/*
 * Shows a full-width, title-less dialog bound to a game character bean, collects four text fields
 * and hands them to a caller-supplied callback. The init block prepares the window, inflates the
 * data-binding layout, binds the bean and only then wires the clicks, so the listeners are
 * attached after the binding exists. Submitting builds on the shared request map from PublicParams
 * and never dismisses the dialog itself; only the close view does that.
 */
package app.dialog2

import android.app.Dialog
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window
import androidx.databinding.DataBindingUtil
import com.torvenix.pellanix.usercenter.R
import com.torvenix.pellanix.welfarecenter.bean.GameCharacterInformationBean
import app.databinding4.RoleInfoBaseBinding
import app.insale.ui.WindowBackground
import app.util.PublicParams
import app.util.ToastUtils
import app.util.setThrottledClick

/**
 * 活动申请弹窗
 */
class ActivityApplicationDialog(
    context: Context,
    gameInfo: GameCharacterInformationBean,
    private val applyNow: (Map<String, Any>) -> Unit,
) : Dialog(context) {

    /**
     * Nullable and public; it is assigned once in init and every later access goes through safe
     * calls.
     */
    var binding: RoleInfoBaseBinding? = null

    init {
        window?.let {
            WindowBackground.setBackgroundColor(0, it)
        }
        // Must come before setContentView below, because Android rejects window feature requests
        // once content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.let {
            val attr = it.attributes
            // Only the width is forced to fill the screen; the height keeps whatever the window
            // attributes already held.
            attr?.width = ViewGroup.LayoutParams.MATCH_PARENT
            it.attributes = attr
        }
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.dialog_activity_application,
            null,
            false
        )
        // Feeds the bean to the layout's data-binding variable so the layout's expressions can
        // read it.
        binding?.setCharacterInfo(gameInfo)
        binding?.root?.let { setContentView(it) }
        setCanceledOnTouchOutside(true)
        window?.setWindowAnimations(R.style.IOSAnimStyle)
        bindClickListeners()
    }

    fun bindClickListeners() {
        binding?.run {
            // 申请
            btnConfirm.setThrottledClick {
                // Fields are checked in a fixed order, and the first empty one shows its toast and
                // stops the chain; TextUtils.isEmpty only tests length, so a field holding just
                // spaces passes.
                if (TextUtils.isEmpty(etPhone.getText().toString())) {
                    ToastUtils.showContextToast(context, "请填写角色名")
                } else if (TextUtils.isEmpty(etIdCard.getText().toString())) {
                    ToastUtils.showContextToast(context, "请填写角色ID")
                } else if (TextUtils.isEmpty(etEmail.getText().toString())) {
                    ToastUtils.showContextToast(context, "请填写区服")
                } else if (TextUtils.isEmpty(etName.getText().toString())) {
                    ToastUtils.showContextToast(context, "请填写QQ号码")
                } else {
                    // Reached only when all four fields are non-empty; the inputs are added to the
                    // map returned for this context, with etPhone sent as roleName, etIdCard as
                    // roleId, etEmail as serviceName and etName as contactInformation.
                    val params = PublicParams.getParams(context)
                    params["roleName"] = etPhone.getText().toString()
                    params["roleId"] = etIdCard.getText().toString()
                    params["serviceName"] = etEmail.getText().toString()
                    params["contactInformation"] = etName.getText().toString()
                    // 验证通过
                    applyNow(params)
                }
            }

            // 关闭弹窗 (the binding holds the iv_close view as ivAvatar)
            ivAvatar.setThrottledClick {
                dismiss()
            }
        }
    }

    companion object {
        /**
         * Factory that simply forwards to the constructor.
         */
        fun create(
            context: Context,
            gameInfo: GameCharacterInformationBean,
            applyNow: (Map<String, Any>) -> Unit,
        ) = ActivityApplicationDialog(context, gameInfo, applyNow)
    }
}
