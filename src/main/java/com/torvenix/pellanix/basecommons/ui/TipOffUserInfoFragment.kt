/*
 * Shows a screen for reporting one user's profile. newInstance packs the target id, nickname and
 * avatar into the fragment arguments, onViewCreated reads them back, and initViews fills the
 * header, wires the submit action and starts observing the view model's reportResult. A submit tap
 * checks that a type is ticked and that the reason text has no match for the emoji pattern. It
 * then shows a loading dialog, builds the request map and passes it to submitTipOff. When
 * reportResult emits, the observer closes the dialog, shows a toast and finishes the host
 * activity.
 */
package com.torvenix.pellanix.basecommons.ui

import android.os.Bundle
import android.view.View
import app.databinding3.FragmentTipOffUserInfoBinding
import app.list.BaseBindingFragment
import app.util.ImageLoader
import app.util.PublicParams
import app.util.ToastUtils
import app.util.setThrottledClick
import app.vip.TipOffViewModel
import com.torvenix.pellanix.basecommons.R
import java.util.regex.Pattern

/**
 * 举报用户资料
 */
class TipOffUserInfoFragment : BaseBindingFragment<FragmentTipOffUserInfoBinding>() {

    /**
     * Obtained in onAttachedHook; every use is null-safe, so if it is never set, submitting and
     * observing do nothing.
     */
    var viewModel: TipOffViewModel? = null
    /**
     * Filled from arguments in onViewCreated and sent as targetId, with an empty string when null.
     */
    var targetId: String? = null
    var nickName: String? = null
    var userAvatar: String? = null

    // 检测emoji表情
    private val emojiPattern: Pattern =
        Pattern.compile("[\uD83C\uDC00-\uD83C\uDFFF]|[\uD83D\uDC00-\uD83D\uDFFF]|[\u2600-\u27ff]", Pattern.UNICODE_CASE or Pattern.CASE_INSENSITIVE)

    override fun getLayoutResId(): Int = R.layout.fragment_tip_off_user_info

    override fun onAttachedHook() {
        viewModel = getViewModel(TipOffViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // These keys must match the ones written in newInstance, or the fields stay null.
        targetId = arguments?.getString("extraTipOffTargetId")
        nickName = arguments?.getString("extraTipOffNickName")
        userAvatar = arguments?.getString("extraTipOffUserAvatar")

        initViews()
    }

    /**
     * The observer is tied to viewLifecycleOwner, so it stops receiving results once this
     * fragment's view is destroyed.
     */
    private fun initViews() {
        // 设置ActionBar
        setupActionBar()

        // 设置用户昵称
        binding?.firstTextView?.text = nickName

        // 加载用户头像
        ImageLoader.displayImagePlain(context, userAvatar, binding?.avatarImage)

        // 设置提交按钮点击事件
        setupSubmitClick()

        // 监听举报结果
        viewModel?.reportResult?.observe(viewLifecycleOwner) {
            // The emitted value is not inspected; any emission closes the dialog opened on submit
            // and reports success.
            dismissLoadingDialog()
            ToastUtils.showToast(context, "举报成功")
            // 返回上一页
            activity?.finish()
        }
    }

    /**
     * 设置ActionBar
     */
    private fun setupActionBar() {
        // 设置返回按钮图标
        binding?.actionBar?.setBackBtnResource(R.drawable.back_black)

        // 设置标题
        binding?.actionBar?.setMiddleTitle("举报")

        // 设置返回按钮点击事件
        binding?.actionBar?.backBtn?.setOnClickListener {
            // Finishes the whole host activity rather than popping only this fragment.
            activity?.finish()
        }

        // 设置提交文本颜色
        binding?.actionBar?.setRightTitleColorRes(getString(R.string.submit), R.color.main_color)
    }

    /**
     * 设置提交按钮点击事件
     */
    private fun setupSubmitClick() {
        // The action bar's right title acts as the submit button; taps closer than 1000 ms apart
        // are throttled.
        binding?.actionBar?.rightTitle?.setThrottledClick(1000) {
            // At least one of the two type boxes must be checked before anything is sent.
            if (binding?.firstCheckBox?.isChecked != true && binding?.secondCheckBox?.isChecked != true) {
                ToastUtils.showToast(context, "请选择用户资料违规类型")
                return@setThrottledClick
            }

            // 生成公共参数
            val params = PublicParams.getPublicParams(context)

            // 举报理由
            val reportReason = binding?.reasonEditText?.text.toString().trim()

            // 判断是否包含emoji表情
            val matcher = emojiPattern.matcher(reportReason)
            // find() rejects the reason if any single character matches, anywhere in the text; an
            // empty reason passes.
            if (matcher.find()) {
                ToastUtils.showToast(context, "用户资料违规说明暂不支持表情发送")
                return@setThrottledClick
            }

            // 显示加载对话框
            showLoadingDialog("举报中...")

            // 用户资料违规类型
            val targetTypes = StringBuffer()
            // Builds the comma-joined type list: first box only gives "2", second only gives "1",
            // both give "2,1".
            if (binding?.firstCheckBox?.isChecked == true) {
                targetTypes.append("2")
            }
            if (binding?.firstCheckBox?.isChecked == true && binding?.secondCheckBox?.isChecked == true) {
                targetTypes.append(",")
            }
            if (binding?.secondCheckBox?.isChecked == true) {
                targetTypes.append("1")
            }

            // 目标用户ID
            params["targetId"] = targetId ?: ""

            // 用户资料违规类型
            params["targetTypes"] = targetTypes.toString()

            // 举报理由
            params["postscript"] = reportReason

            // 提交举报请求
            viewModel?.submitTipOff(params)
        }
    }

    companion object {
        /**
         * 创建实例
         */
        fun newInstance(targetId: String?, nickName: String?, userAvatar: String?): TipOffUserInfoFragment {
            // Values travel in the arguments Bundle, which Android restores when the fragment is
            // recreated, so fields are re-read in onViewCreated instead of being set directly.
            val fragment = TipOffUserInfoFragment()
            val bundle = Bundle().apply {
                putString("extraTipOffTargetId", targetId)
                putString("extraTipOffNickName", nickName)
                putString("extraTipOffUserAvatar", userAvatar)
            }
            fragment.arguments = bundle
            return fragment
        }
    }
}
