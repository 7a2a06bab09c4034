package com.torvenix.pellanix.msgcenter.ui.activity

import android.content.Context
import android.graphics.Color
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.databinding4.MessageCenterBinding
import app.msgcenter.ui.NoticeFragment
import app.msgcenter.ui.TabMsgSubFragment
import app.util.setFragmentAdapter
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity
import com.torvenix.pellanix.usercenter.R
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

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
        val navigator = CommonNavigator(this)
        navigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int = titles.size

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                indicator.setColors(Color.parseColor("#F67B29"))
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                indicator.lineWidth = UIUtil.dip2px(context, 20.0).toFloat()
                indicator.lineHeight = UIUtil.dip2px(context, 3.0).toFloat()
                return indicator
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val titleView = ColorTransitionPagerTitleView(context)
                titleView.text = titles[index]
                titleView.textSize = 14f
                titleView.normalColor = ContextCompat.getColor(context, R.color.color_909090)
                titleView.selectedColor = ContextCompat.getColor(context, R.color.black)
                titleView.setOnClickListener { binding?.viewPager?.currentItem = index }
                return titleView
            }
        }
        navigator.isAdjustMode = true
        binding?.magicIndicator?.navigator = navigator
        ViewPagerHelper.bind(binding?.magicIndicator, binding?.viewPager)
    }

    override fun loadData() {}
}
