/*
 * Edits the user's nickname. It reads the current name and the audit-limit days from the user
 * cache and checks the trimmed input before calling modifyNickname. When the result arrives, the
 * name is stored as the auditing nickname with audit state 0, an UpdateInfo event is posted so
 * other screens refresh, and the fragment finishes.
 */
package userinfo

import androidx.fragment.app.viewModels
import app.databinding4.UpdateNicknameBindingBase
import app.download3.SystemUserCache
import app.list.BaseBindingFragment
import app.util.ToastUtils
import app.util2.StringUtils
import com.torvenix.pellanix.forum.bean.UpdateInfo
import com.torvenix.pellanix.usercenter.R
import org.greenrobot.eventbus.EventBus
import usercenter.vm.UserInfoViewModel

/**
 * 修改昵称：标题栏右侧“保存”提交；新昵称先进入审核，审核中的昵称记在缓存里，资料页据此显示“[审核中]”。
 */
class FifthUserInfoFragment : BaseBindingFragment<UpdateNicknameBindingBase>() {

    private val viewModel by viewModels<UserInfoViewModel>()
    /**
     * Holds the submitted name so the result observer caches the exact value that was sent.
     */
    private var nickname = ""

    override fun getLayoutResId(): Int = R.layout.fragment_update_nickname

    override fun onViewBound() {
        hostActionBar()?.run {
            setMiddleTitle(getString(R.string.update_nickname_title))
            setRightTitle(getString(R.string.save))
            rightTitle?.setOnClickListener { save() }
        }
        val user = SystemUserCache.loadCache()
        binding?.nicknameInput?.setText(user?.nickname ?: "")
        binding?.textTwo?.setText(R.string.nickname_policy_tips)
        val days = user?.auditLimitDays ?: 0
        // The limit line is shown only for a positive day count. For example, 7 formats
        // nickname_limit_days with 7, while 0 or a missing user leaves the text empty.
        binding?.textOne?.text = if (days > 0) getString(R.string.nickname_limit_days, days) else ""
        viewModel.nicknameResultLiveData.observe(viewLifecycleOwner) { result ->
            dismissLoadingDialog()
            // The cached nickname itself stays unchanged. The new name is only recorded as under
            // audit, with state 0.
            SystemUserCache.setAuditingNickname(nickname)
            SystemUserCache.setNicknameAuditState(0)
            EventBus.getDefault().post(UpdateInfo())
            ToastUtils.showToast(context, result?.msg ?: getString(R.string.modify_success))
            finishWithResult()
        }
    }

    private fun save() {
        val name = binding?.nicknameInput?.text?.toString()?.trim() ?: ""
        when {
            // Empty input is checked first, then emoji. Both show an error in textThree and send
            // no request.
            name.isEmpty() -> binding?.textThree?.setText(R.string.empty_nickname)
            StringUtils.containsEmoji(name) -> binding?.textThree?.setText(R.string.nickname_no_emoji)
            else -> {
                binding?.textThree?.text = ""
                nickname = name
                showLoadingDialog(getString(R.string.loading))
                viewModel.modifyNickname(name)
            }
        }
    }

    companion object {
        fun newInstance(): FifthUserInfoFragment = FifthUserInfoFragment()
    }
}
