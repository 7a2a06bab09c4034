/*
 * Hosts the online-game home screen: a ViewPager with three fragments (recommended, list and
 * categories) and a MagicIndicator tab strip above it. setupViewPager and setupMagicIndicator must
 * agree on order and count, because each tab title at index i switches to the fragment at index i.
 * A tab click posts a TabRefreshEvent on EventBus before it changes the page. The activity
 * registers with EventBus in initView and unregisters in onDestroy. The action bar offers back
 * navigation and a search screen opened in H5-game mode.
 */
package com.torvenix.pellanix.appcenter.ui.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.fragment.app.Fragment
import app.classification.OnlineRecommendFragment
import app.classification.PlayOnlineClassifyFragment
import app.classification.PlayOnlineListFragment
import app.databinding2.HomeH5ActivityBinding
import tabevent.TabRefreshEvent
import app.ui.adapter.SectionsPagerAdapter
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity
import java.util.ArrayList
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.EventBus

class H5GameHomePageActivity : BmBaseActivity<HomeH5ActivityBinding>() {
    companion object {
        /**
         * Tab labels in display order; the index of each must match the fragment order in
         * setupViewPager.
         */
        val tabNames = arrayOf("推荐", "榜单", "分类")
    }

    private val tabTitles = listOf(*tabNames)

    override fun getLayoutId(): Int {
        return R.layout.activity_home_h5
    }

    override fun getClassName(): String {
        return getString(R.string.string_online_play)
    }

    override fun initView() {
        // The check keeps a second initView call from registering twice, which EventBus would
        // reject.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        setupActionBar()
        setupViewPager()
        setupMagicIndicator()
    }

    override fun loadData() = Unit

    private fun setupActionBar() {
        binding?.actionBar?.setBackBtnResource(R.drawable.back_black)
        binding?.actionBar?.setMiddleTitle(getString(R.string.string_online_play))
        binding?.actionBar?.let {
            it.backBtn?.setOnClickListener { view -> finishOnBack(view) }
            it.setRightBtnResource(R.drawable.ic_search_black)
            it.rightBtn?.setOnClickListener { view -> openSearch(view) }
        }
    }

    private fun finishOnBack(view: View) {
        finish()
    }

    private fun openSearch(view: View) {
        startActivity(Intent(this, BmSearchActivity::class.java).also {
            // The boolean extra tells BmSearchActivity the search starts from the H5-game home.
            it.putExtra("search_h5_game", true)
        })
    }

    fun setupViewPager() {
        val fragments: MutableList<Fragment> = ArrayList()
        fragments.add(OnlineRecommendFragment())
        fragments.add(PlayOnlineListFragment())
        fragments.add(PlayOnlineClassifyFragment())
        val sectionsPagerAdapter = SectionsPagerAdapter(supportFragmentManager).also {
            it.setFragments(fragments)
        }
        // With three pages, a limit of 2 keeps every fragment alive whichever tab is shown, so
        // switching tabs does not recreate them.
        binding?.viewPager?.offscreenPageLimit = 2
        binding?.viewPager?.adapter = sectionsPagerAdapter
    }

    private fun setupMagicIndicator() {
        CommonNavigator(this).also {
            it.adapter =  object: CommonNavigatorAdapter() {
                // The tab count comes from the titles, so it must stay equal to the three
                // fragments added in setupViewPager.
                override fun getCount() = tabTitles.size
                override fun getIndicator(context: Context): IPagerIndicator {
                    return LinePagerIndicator(context).also { indicator ->
                        indicator.startInterpolator = AccelerateInterpolator()
                        indicator.endInterpolator = DecelerateInterpolator(1.6f)
                        indicator.setColors(Color.parseColor("#F67B29"))
                        indicator.mode = 2
                        indicator.roundRadius = 10f
                        // The underline is 20 dp wide and 3 dp tall, converted to pixels for the
                        // current screen density.
                        indicator.lineWidth = UIUtil.dip2px(context, 20.0).toFloat()
                        indicator.lineHeight = UIUtil.dip2px(context, 3.0).toFloat()
                    }
                }

                override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                    return SimplePagerTitleView(context).also {
                        it.setText(tabTitles[index])
                        it.textSize = 14f
                        it.normalColor = Color.parseColor("#909090")
                        it.selectedColor = Color.parseColor("#000000")
                        // Posts a TabRefreshEvent first, then switches the pager to the tapped
                        // tab's index.
                        it.setOnClickListener {
                            EventBus.getDefault().post(TabRefreshEvent())
                            binding?.viewPager?.currentItem = index
                        }
                    }
                }
            }
            // Spreads the titles across the full strip width instead of letting them scroll.
            it.isAdjustMode = true

            binding?.magicIndicator?.navigator = it
        }
        // Binding keeps the indicator in step with pager swipes as well as tab clicks.
        ViewPagerHelper.bind(binding?.magicIndicator, binding?.viewPager)
    }

    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    @Subscribe
    fun onEvent(tabRefreshEvent: TabRefreshEvent?) {
    }
}
