package com.torvenix.pellanix.msgcenter.ui.activity

import app.databinding4.FragmentContainerBindingBase
import app.msgcenter.ui.SysMsgSubFragment
import app.msgcenter.ui.TabMsgSubFragment
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity
import com.torvenix.pellanix.usercenter.R

/**
 * 一个来源的消息（页面跳转 bm://message.sub.list?type=..&targetId=..&title=..）：
 * 互动消息（type 1）用 TabMsgSubFragment，其余（官方通知）用 SysMsgSubFragment。
 */
class MsgSubListActivity : BmBaseActivity<FragmentContainerBindingBase>() {

    override fun getClassName(): String = intent.getStringExtra("title") ?: getString(R.string.message_center)

    override fun getLayoutId(): Int = R.layout.activity_message_sub_list

    override fun initView() {
        binding?.actionBar?.setMiddleTitle(intent.getStringExtra("title") ?: getString(R.string.message_center))
        binding?.actionBar?.setBackBtnResource(R.drawable.back_black)
        binding?.actionBar?.backBtn?.setOnClickListener { finish() }
        val type = intent.getStringExtra("type") ?: ""
        val targetId = intent.getStringExtra("targetId") ?: ""
        val fragment = if (type == "1") TabMsgSubFragment.newInstance(type, targetId) else SysMsgSubFragment.newInstance(type, targetId)
        supportFragmentManager.beginTransaction().replace(R.id.container, fragment).commit()
    }

    override fun loadData() {}
}
