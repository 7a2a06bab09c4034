/*
 * Shows a three-page new-game screen: a view pager of fragments, a tab strip kept in step with the
 * pager, and an action-bar download button whose icon is refreshed on events. initView registers
 * with EventBus and reads the intent extras first, because the fragments receive their ids when
 * they are constructed. It then builds the pager before the tab strip, because
 * ViewPagerHelper.bind attaches the strip to that pager. Finally it jumps to a start page.
 * onDestroy unregisters from EventBus, pairing with the registration.
 */
package com.torvenix.pellanix.appcenter.ui.activity

import app.ui.adapter.SectionsPagerAdapter
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.fragment.app.Fragment
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IMeasurablePagerTitleView
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity
import com.torvenix.pellanix.mvp.ui.activity.download.DownloadManagerActivity
import app.databinding2.ActivityNewGameBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import event.DownloadEvent
import app.holder.ObjectBox
import app.holder.ObjectHolder
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import app.listener.ButtonClickListener
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.MagicIndicator
import app.newgame2.NewGameAppointmentFragment
import app.newgame2.NewGameStartFragment
import app.newgame2.NewGameTopFragment
import org.greenrobot.eventbus.ThreadMode
import app.download.DownloadStatusUtils
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView
import display.DensityUtil

class NewGameActivity : BmBaseActivity<ActivityNewGameBinding>() {

    private lateinit var navigator:CommonNavigator
    /**
     * Its size sets the number of tabs, and its order must match the fragment order in
     * setupViewPager, because tab index i selects pager page i.
     */
    private val tabs = listOf(*TAB_TITLES)
    private lateinit var fragments: MutableList<Fragment>
    override fun getLayoutId(): Int = R.layout.activity_new_game
    /**
     * Both ids stay null when the matching intent extra is missing, and they are passed as-is to
     * the fragment factories.
     */
    private var rankDateId:String? = null
    private var subscriptionDataId:String? = null


    override fun loadData() {

    }
    override fun getClassName(): String {
        return getString(R.string.new_game)
    }

    override fun initView() {
        // Registration happens first so that any event posted while the views are being built
        // still reaches the subscribers below.
        EventBus.getDefault().register(this)
        binding?.actionBar?.setMiddleTitleColorRes(getString(R.string.new_game), R.color.black_000000)
        binding?.actionBar?.setBackBtnResource(R.drawable.back_black)
        binding?.actionBar?.backBtn?.setOnClickListener(this::onBackClick)
        binding?.actionBar?.setRightBtnIcon(R.drawable.ic_download_black,true)
        binding?.actionBar?.rightBtn?.setOnClickListener(object : ButtonClickListener() {
            override fun onClick(view: View?) {
                startActivity(Intent(this@NewGameActivity,DownloadManagerActivity::class.java))
            }
        })
        // This must run before setupViewPager, since the ids are read only once, when the
        // fragments are created.
        if(intent!=null){
            rankDateId = intent.getStringExtra("rankDateId")
             subscriptionDataId = intent.getStringExtra("subscriptionDataId")
        }
        refreshState()
        setupViewPager()
        setupMagicIndicator()
        // The "tab" extra maps "1", "2" and "3" to pages 0, 1 and 2; for example, "2" opens the
        // top-list fragment. A missing or unknown value leaves the pager on its default page.
        if(intent!=null){
            val targetTab = intent.getStringExtra("tab");
            if("1"==targetTab){ binding?.viewPager?.setCurrentItem(0)}else if("2"==targetTab){
                binding?.viewPager?.setCurrentItem(1)
            }else if("3"==targetTab){
                binding?.viewPager?.setCurrentItem(2)
            }
        }

    }

    // Updates the download status shown on the action bar
    private fun refreshState(){
        // Both extra arguments are passed as null, so only the right button is handed over for the
        // update.
        DownloadStatusUtils.updateDownloadIcon(binding?.actionBar?.rightBtn, null, null)
    }

    /**
     * With no thread mode given, EventBus runs this on the posting thread, whereas the
     * DownloadEvent handler below is forced onto the main thread.
     */
    @Subscribe
    fun onEvent(event: ObjectHolder?) {
        refreshState()
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: DownloadEvent?) {
        refreshState()
    }

    @Subscribe
    fun onEvent(event: ObjectBox?) {
        refreshState()
    }

    private fun setupViewPager(){
        fragments = ArrayList<Fragment>()
        fragments.add(NewGameStartFragment())
        // Each factory receives the id read from the intent, which may be null.
        fragments.add(NewGameTopFragment.newInstance(rankDateId))
        fragments.add(NewGameAppointmentFragment.newInstance(subscriptionDataId))
        val adapter = SectionsPagerAdapter(supportFragmentManager)
        adapter.setFragments(fragments)
        // A limit of 2 means that, with three pages, every page stays alive whichever one is
        // showing, so switching tabs does not recreate fragments.
        binding?.viewPager?.offscreenPageLimit =2
        binding?.viewPager?.adapter  = adapter

    }

    private fun setupMagicIndicator(){
        val magicIndicator = findViewById<MagicIndicator>(R.id.magic_indicator_new_game)
        navigator = CommonNavigator(this)
        val navigatorAdapter = object : CommonNavigatorAdapter(){
            override fun getCount(): Int {
                return tabs.size
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                return LinePagerIndicator(context).apply {
                    mode = 2
                    // The line size is given in dp and converted to pixels for the current screen
                    // density: 3 dp high and 20 dp wide.
                    lineHeight = DensityUtil.dip2px(context, 3.0).toFloat()
                    lineWidth = DensityUtil.dip2px(context, 20.0).toFloat()
                    roundRadius = 10.0f
                    startInterpolator = AccelerateInterpolator()
                    endInterpolator = DecelerateInterpolator(1.6f)
                    setColors(Color.parseColor("#F67B29"))
                }
            }

            override fun getTitleView(context: Context, index: Int): IMeasurablePagerTitleView {
                return ColorTransitionPagerTitleView(context).apply {
                    text = tabs[index]
                    textSize = 14f
                    normalColor = Color.parseColor("#909090")
                    selectedColor = Color.parseColor("#000000")
                    // Tapping a title moves the pager, and the binding made in setupMagicIndicator
                    // then moves the indicator to match.
                    setOnClickListener {
                        selectTab(index)
                    }
                }
            }

        }
        navigator.adapter = navigatorAdapter
        // Adjust mode spreads the three titles evenly across the strip's width instead of laying
        // them out in a scrolling row.
        navigator.isAdjustMode = true
        magicIndicator.navigator = navigator
        // This forwards the pager's scroll and page-selection callbacks to the indicator, so
        // swiping also updates the tab strip.
        ViewPagerHelper.bind(magicIndicator,binding?.viewPager)



    }
    private fun selectTab(index:Int){
        binding?.viewPager?.currentItem = index

    }




    private fun onBackClick(view: View){
        finish()
    }
    companion object{

        /**
         * The three titles, in the same order as the fragments added in setupViewPager.
         */
        val TAB_TITLES = arrayOf("新游首发","新游top榜","新游预约")
    }

    override fun onDestroy() {
        super.onDestroy()
        // This matches the register call in initView and stops events from reaching a destroyed
        // activity.
        EventBus.getDefault().unregister(this)
    }
}
