/*
 * Lets the user change their password on a data-bound page. The layout gets this fragment as its
 * presenter, so its taps arrive in onClick, which checks the two fields and passes them to
 * UserInfoViewModel.updatePassword behind a loading dialog. The view model answers in two ways:
 * loadState closes the dialog and, on success, finishes the host with RESULT_OK, while
 * errorMessageLiveData puts its text into hintText. Tapping the tip text opens the find-password
 * screen instead.
 */
package userinfo

import android.content.Intent
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import androidx.fragment.app.viewModels
import app.base.DataBindingConfig
import app.databinding4.FragmentUpdatePasswordBinding
import app.list.BaseBindingFragment
import app.util.ToastUtils
import app.util2.StringUtils
import app.vip.ClickHandler
import com.torvenix.pellanix.BR
import com.torvenix.pellanix.usercenter.R
import com.torvenix.pellanix.usercenter.ui.activity.InputUserInfoForFindPasswordActivity
import usercenter.vm.UserInfoViewModel

/**
 * 修改密码：原密码与新密码（6-16 位）填好后提交；提示文字打开找回密码。
 */
class ThirdUserInfoFragment : BaseBindingFragment<FragmentUpdatePasswordBinding>(), ClickHandler {

    /**
     * Scoped to this fragment, so the observers set up in onViewBound and the request sent from
     * onClick use the same instance.
     */
    private val viewModel by viewModels<UserInfoViewModel>()

    override fun getLayoutResId(): Int = R.layout.fragment_update_password

    /**
     * Uses the same layout as getLayoutResId and binds this fragment as the layout's presenter
     * variable.
     */
    override fun getBindingConfig(): DataBindingConfig =
        DataBindingConfig(R.layout.fragment_update_password, viewModel).addBindingParam(BR.presenter, this)

    override fun onViewBound() {
        hostActionBar()?.setMiddleTitle(getString(R.string.update_password_title))
        binding?.run {
            submitButton.setText(R.string.confirm_update)
            tipText.setText(R.string.forget_old_password)
            // Each check box switches only its own field between plain and masked text.
            toggle(showPasswordCheck, passwordInput)
            toggle(showConfirmCheck, confirmInput)
        }
        // State 5 is a changed password, -1 a failed one (its text comes through errorMessageLiveData).
        viewModel.loadState.observe(viewLifecycleOwner) { state ->
            dismissLoadingDialog()
            // The loading dialog is already closed for every state, so a failure also ends the
            // wait; only state 5 shows the toast and closes the screen.
            if (state == 5) {
                ToastUtils.showToast(context, getString(R.string.modify_success))
                // finishWithResult sets RESULT_OK with no data and finishes the host activity, and
                // does nothing once the fragment has no activity.
                finishWithResult()
            }
        }
        // Failure text goes to hintText, the same view onClick uses for an empty old password.
        viewModel.errorMessageLiveData.observe(viewLifecycleOwner) { binding?.hintText?.text = it }
    }

    private fun toggle(check: CheckBox, input: EditText) {
        check.setOnCheckedChangeListener { _, shown ->
            input.transformationMethod =
                if (shown) HideReturnsTransformationMethod.getInstance() else PasswordTransformationMethod.getInstance()
            // Puts the cursor back at the end of the text after the switch; a null text gives
            // position 0.
            input.setSelection(input.text?.length ?: 0)
        }
    }

    override fun onClick(v: View?) {
        // Clicks that come after the binding is gone are ignored.
        val b = binding ?: return
        when (v) {
            b.submitButton -> {
                // passwordInput holds the old password and confirmInput the new one; a null text
                // counts as empty.
                val old = b.passwordInput.text?.toString() ?: ""
                val new = b.confirmInput.text?.toString() ?: ""
                // Both message views are cleared first so that a message from an earlier attempt
                // doesn't remain.
                b.hintText.text = ""
                b.errorText.text = ""
                // The old password is only checked for being non-empty, while the new one must
                // pass StringUtils.isValidPassword; the request goes out only when both checks
                // hold.
                when {
                    old.isEmpty() -> b.hintText.setText(R.string.empty_password)
                    !StringUtils.isValidPassword(new) -> b.errorText.setText(R.string.password_rule)
                    else -> {
                        showLoadingDialog(getString(R.string.loading))
                        viewModel.updatePassword(old, new)
                    }
                }
            }
            // Starts the find-password flow without asking for a result.
            b.tipText -> startActivity(Intent(requireContext(), InputUserInfoForFindPasswordActivity::class.java))
        }
    }

    companion object {
        fun newInstance(): ThirdUserInfoFragment = ThirdUserInfoFragment()
    }
}
