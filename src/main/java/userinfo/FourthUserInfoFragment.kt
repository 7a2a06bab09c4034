/*
 * Edits the user name. The trimmed input is checked against the user-name rule and then sent to
 * UserInfoViewModel. When loadState reports success, the name is cached and returned to the caller
 * under "updateName".
 */
package userinfo

import android.content.Intent
import androidx.fragment.app.viewModels
import app.databinding4.FragmentUpdateUsernameBinding
import app.download3.SystemUserCache
import app.list.BaseBindingFragment
import app.util.ToastUtils
import app.util2.StringUtils
import com.torvenix.pellanix.usercenter.R
import usercenter.vm.UserInfoViewModel

/**
 * 修改用户名：标题栏右侧“保存”提交；成功后记下新用户名，并以 updateName 交回打开它的页面。
 */
class FourthUserInfoFragment : BaseBindingFragment<FragmentUpdateUsernameBinding>() {

    private val viewModel by viewModels<UserInfoViewModel>()
    /**
     * The submitted name is kept so both the cache and the result intent get the value that was
     * sent.
     */
    private var userName = ""

    override fun getLayoutResId(): Int = R.layout.fragment_update_username

    override fun onViewBound() {
        hostActionBar()?.run {
            setMiddleTitle(getString(R.string.update_username_title))
            setRightTitle(getString(R.string.save))
            rightTitle?.setOnClickListener { save() }
        }
        binding?.usernameInput?.setText(SystemUserCache.loadCache()?.userName ?: "")
        // State 7 is a saved user name, -1 a failed request.
        viewModel.loadState.observe(viewLifecycleOwner) { state ->
            dismissLoadingDialog()
            // Every state closes the dialog, but only state 7 saves and finishes. Other states
            // leave the page open so the user can try again.
            if (state == 7) {
                SystemUserCache.setUserName(userName)
                ToastUtils.showToast(context, getString(R.string.modify_success))
                finishWithResult(Intent().putExtra("updateName", userName))
            }
        }
    }

    private fun save() {
        val name = binding?.usernameInput?.text?.toString()?.trim() ?: ""
        // Invalid input shows the rule in tipText and sends nothing. The accepted format is
        // decided by StringUtils.isValidUsername.
        if (!StringUtils.isValidUsername(name)) {
            binding?.tipText?.setText(R.string.username_rule)
            return
        }
        binding?.tipText?.text = ""
        userName = name
        showLoadingDialog(getString(R.string.loading))
        viewModel.updateUserName(name)
    }

    companion object {
        fun newInstance(): FourthUserInfoFragment = FourthUserInfoFragment()
    }
}
