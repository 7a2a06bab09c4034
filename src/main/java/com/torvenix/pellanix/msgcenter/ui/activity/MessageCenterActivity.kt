package com.torvenix.pellanix.msgcenter.ui.activity

import androidx.fragment.app.Fragment
import app.databinding4.MessageCenterBinding
import app.msgcenter.ui.NoticeFragment
import app.msgcenter.ui.TabMsgSubFragment
import app.util.bindLineTabs
import app.util.setFragmentAdapter
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity
import com.torvenix.pellanix.usercenter.R

/**
 * 消息中心（我的页的消息入口、首页的消息按钮）：回复、点赞（互动消息 type 1，来源 1/2）与通知三页。
 */
class MessageCenterActivity : BmBaseActivity<MessageCenterBinding>() {

    private var titles: List<String> = emptyList()

    override fun getClassName(): String = getString(R.string.message_center)

    override fun getLayoutId(): Int = R.layout.activity_message_center

    override fun initView() {
        binding?.actionBar?.setMiddleTitleRes(R.string.message_center, "#000000")
        binding?.actionBar?.setBackBtnResource(R.drawable.back_black)
        binding?.actionBar?.backBtn?.setOnClickListener { finish() }
        titles = listOf(getString(R.string.message_reply), getString(R.string.message_praise), getString(R.string.message_notice))
        val fragments: List<Fragment> = listOf(
            TabMsgSubFragment.newInstance("1", "1"),
            TabMsgSubFragment.newInstance("1", "2"),
            NoticeFragment.newInstance()
        )
        binding?.viewPager?.offscreenPageLimit = fragments.size
        binding?.viewPager?.setFragmentAdapter(supportFragmentManager, fragments)
        binding?.magicIndicator?.bindLineTabs(binding?.viewPager) { titles }
    }

    override fun loadData() {}
}
