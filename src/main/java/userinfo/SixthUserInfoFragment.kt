/*
 * Edits the user's sex with a radio group, where "1" is male and "0" is female. Choosing an option
 * submits it at once through updateUserInfo. When loadState returns SEX_TYPE, the value is cached,
 * UpdateInfo is posted and the fragment finishes.
 */
package userinfo

import androidx.fragment.app.viewModels
import app.databinding4.UpdateSexBinding
import app.download3.SystemUserCache
import app.list.BaseBindingFragment
import app.util.ToastUtils
import com.torvenix.pellanix.forum.bean.UpdateInfo
import com.torvenix.pellanix.usercenter.R
import org.greenrobot.eventbus.EventBus
import usercenter.vm.UserInfoViewModel

/**
 * 修改性别：选中即提交（"1" 男，"0" 女，与资料页的读法一致）；成功后记入缓存并返回。
 */
class SixthUserInfoFragment : BaseBindingFragment<UpdateSexBinding>() {

    private val viewModel by viewModels<UserInfoViewModel>()
    private var sex = ""

    override fun getLayoutResId(): Int = R.layout.fragment_update_sex

    override fun onViewBound() {
        hostActionBar()?.setMiddleTitle(getString(R.string.update_sex_title))
        val b = binding ?: return
        // A cached value other than "1" or "0", or no cached user, leaves both buttons unchecked.
        when (SystemUserCache.loadCache()?.sex) {
            "1" -> b.maleButton.isChecked = true
            "0" -> b.femaleButton.isChecked = true
        }
        // The listener is attached after the preselection, so opening the page does not submit
        // anything. Only a choice made by the user starts a request.
        b.sexGroup.setOnCheckedChangeListener { _, checkedId ->
            sex = if (checkedId == b.maleButton.id) "1" else "0"
            showLoadingDialog(getString(R.string.loading))
            viewModel.updateUserInfo(SEX_TYPE, sex)
        }
        // updateUserInfo posts its own type as the load state once the server took it.
        viewModel.loadState.observe(viewLifecycleOwner) { state ->
            dismissLoadingDialog()
            // Every state closes the dialog, but only SEX_TYPE saves. Other states leave the page
            // open, and the chosen value is not cached.
            if (state == SEX_TYPE) {
                SystemUserCache.setSex(sex)
                EventBus.getDefault().post(UpdateInfo())
                ToastUtils.showToast(context, getString(R.string.modify_success))
                finishWithResult()
            }
        }
    }

    companion object {
        /** Any type but the birthday's makes updateUserInfo change the sex; 1 stays clear of 5, 7 and -1. */
        const val SEX_TYPE = 1

        fun newInstance(): SixthUserInfoFragment = SixthUserInfoFragment()
    }
}
