package com.torvenix.pellanix.appcenter.ui.activity.sydador

import android.view.View
import app.databinding2.SharingApplicationBinding
import app.util.ToastUtils
import com.pellanix.greendaolib.bean.AppShareInfo
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity
import org.greenrobot.eventbus.EventBus
import sydador.vm.SharingApplicationVM

/**
 * 分享游戏: the share form that the drafts list (an uploaded draft, extra "shareInfo"), the
 * indicator screens' 我要分享 and the page.game.share route open. It shows the draft's app, takes
 * its features and introduction, and sends it with [SharingApplicationVM.shareApp]; the result
 * goes on the bus, where the drafts list drops the draft it came from.
 */
class SharingApplicationActivity : BmBaseActivity<SharingApplicationBinding>() {

    private var viewModel: SharingApplicationVM? = null
    private var shareInfo: AppShareInfo? = null

    override fun getClassName(): String = "分享游戏页"

    override fun getLayoutId(): Int = R.layout.activity_sharing_application

    override fun initViewModel() {
        viewModel = getActivityViewModel(SharingApplicationVM::class.java)
    }

    override fun initView() {
        binding?.actionBar?.setBackBtnResource(R.drawable.back_black)
        binding?.actionBar?.backBtn?.setOnClickListener { finish() }
        binding?.actionBar?.setMiddleTitleColorRes("分享游戏", R.color.black_000000)
        binding?.actionBar?.setRightTitle(getString(R.string.release))
        binding?.actionBar?.rightTitle?.setOnClickListener { release() }
    }

    override fun loadData() {
        shareInfo = intent.getSerializableExtra("shareInfo") as? AppShareInfo
        shareInfo?.let { info ->
            binding?.fourthLayout?.visibility = View.GONE
            binding?.hintText?.text = info.name
            binding?.countText?.text = "${info.size / 1024 / 1024}M"
            binding?.contentInput?.setText(info.features)
            binding?.linkInput?.setText(info.introduction)
        }
    }

    override fun observe() {
        viewModel?.getShareResult()?.observe(this) { result ->
            binding?.secondLayout?.visibility = View.GONE
            EventBus.getDefault().post(result)
            if (result.isRequestSuccess) finish() else ToastUtils.showToast(this, result.msg)
        }
    }

    private fun release() {
        val info = shareInfo ?: return ToastUtils.showToast(this, "请添加应用")
        if (binding?.checkBox?.isChecked != true) return ToastUtils.showToast(this, "请勾选并同意分享协议")
        info.features = binding?.contentInput?.text?.toString()
        info.introduction = binding?.linkInput?.text?.toString()
        binding?.secondLayout?.visibility = View.VISIBLE
        viewModel?.shareApp(info)
    }
}
