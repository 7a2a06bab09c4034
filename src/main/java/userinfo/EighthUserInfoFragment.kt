/*
 * Edits the user's contact field. The text is loaded from the user cache, and the save button in
 * the title bar sends the trimmed input to UserInfoViewModel. When the view model posts its
 * result, the fragment stores the text in the cache, shows a toast and finishes.
 */
package userinfo

import androidx.fragment.app.viewModels
import app.databinding4.ContactInfoBaseBinding
import app.download3.SystemUserCache
import app.list.BaseBindingFragment
import app.util.ToastUtils
import com.torvenix.pellanix.usercenter.R
import usercenter.vm.UserInfoViewModel

/**
 * 联系方式（手机号或 QQ）：标题栏右侧“保存”提交；成功后记入缓存并返回。
 */
class EighthUserInfoFragment : BaseBindingFragment<ContactInfoBaseBinding>() {

    private val viewModel by viewModels<UserInfoViewModel>()
    /**
     * Keeps the submitted text so the observer can cache exactly what was sent, even if the input
     * changes while the request is running.
     */
    private var contact = ""

    override fun getLayoutResId(): Int = R.layout.fragment_contact_info

    override fun onViewBound() {
        hostActionBar()?.run {
            setMiddleTitle(getString(R.string.contact_information_title))
            setRightTitle(getString(R.string.save))
            rightTitle?.setOnClickListener { save() }
        }
        binding?.etContactInput?.setText(SystemUserCache.loadCache()?.contactInformation ?: "")
        // Any emission is treated as success. The observer does not look at the value, it only
        // closes the loading dialog and saves.
        viewModel.contactSavedLiveData.observe(viewLifecycleOwner) {
            dismissLoadingDialog()
            SystemUserCache.setContactInformation(contact)
            ToastUtils.showToast(context, getString(R.string.save_success))
            finishWithResult()
        }
    }

    private fun save() {
        val text = binding?.etContactInput?.text?.toString()?.trim() ?: ""
        // Empty input shows a hint in the title and sends no request, so no loading dialog is left
        // open.
        if (text.isEmpty()) {
            binding?.tvContactTitle?.setText(R.string.add_phone_or_qq)
            return
        }
        binding?.tvContactTitle?.text = ""
        contact = text
        showLoadingDialog(getString(R.string.loading))
        viewModel.modifyContact(text)
    }

    companion object {
        fun newInstance(): EighthUserInfoFragment = EighthUserInfoFragment()
    }
}
