/*
 * Shows a screen with five tabs in a ViewPager, with a MagicIndicator tab strip bound to it.
 * initView registers with EventBus, sets up the action bar, and builds the fragment list in the
 * same order as the titles. It passes that list to SectionsPagerAdapter, then initViewPager wires
 * up the indicator and page listener. currentIndex is written by the page listener and read by the
 * batch-delete button, which forwards the action to one of the two MyCollectFragment instances.
 * Download-related events redraw the download icon on the right action-bar button until onDestroy
 * unregisters the activity.
 */
package com.torvenix.pellanix.mvp.ui.activity.user

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import app.ui.adapter.SectionsPagerAdapter
import app.classification.CommentListFragment
import app.classification.MyAppointmentFragment
import app.classification.MyCollectFragment
import app.classification.MyShareFragment
import app.config2.AppConfig
import app.databinding2.MyGameBinding
import app.download.DownloadStatusUtils
import app.holder.ObjectBox
import app.holder.ObjectHolder
import app.util.setThrottledClick
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity
import com.torvenix.pellanix.mvp.ui.activity.download.DownloadManagerActivity
import event.DownloadEvent
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView
import app.listener.ButtonClickListener
import org.greenrobot.eventbus.ThreadMode
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

//我的游戏
class MyGameActivity : BmBaseActivity<MyGameBinding>() {

    /**
     * Feeds the tab strip. Its count follows titles, so it reports 0 tabs while titles is still
     * null.
     */
    private var navigatorAdapter: CommonNavigatorAdapter? = null
    private var  titles: MutableList<String>? = null
    private var  fragments: MutableList<Fragment>? = null

    /**
     * Both lateinit fragments are assigned in the initView loop, at indices 0 and 1. They are
     * assigned after setupActionBar installs the click handler that reads them, which works only
     * because clicks arrive after initView returns.
     */
    private lateinit var playFragment: MyCollectFragment
    private lateinit var collectFragment: MyCollectFragment

    /**
     * Starts at 0 and changes only in onPageSelected. The rightBtn2 handler uses it to pick which
     * fragment to toggle.
     */
    private var currentIndex = 0

    override fun getLayoutId(): Int {
        return R.layout.activity_my_game
    }

    override fun loadData() {
        //Nothing
    }

    override fun initView() {
        // Registered before any view setup and paired with the unregister in onDestroy.
        EventBus.getDefault().register(this)
        setupActionBar()
        titles = mutableListOf<String>().apply {
            add(getString(R.string.played));
            add(getString(R.string.topic_bottom_collect));
            add(getString(R.string.make_an_appointment));
            add(getString(R.string.biu_share));
            add(getString(R.string.comment));
        }
        fragments = mutableListOf()
        val mSectionsPagerAdapter = SectionsPagerAdapter(
            supportFragmentManager
        )
        // The loop index picks the fragment, so the fragment at each position matches the title at
        // the same position. For example, index 2 gets a MyAppointmentFragment under the third
        // title.
        titles?.forEachIndexed { index, _ ->
            if (index == 0) {
                playFragment = MyCollectFragment.newInstance(false)
                playFragment.let { fragments?.add(it) }
            } else if (index == 1) {
                collectFragment =MyCollectFragment.newInstance(true)
                collectFragment.let { fragments?.add(it) }
            } else if (index == 2) {
                fragments?.add(MyAppointmentFragment())
            } else if (index == 3) {
                fragments?.add(MyShareFragment())
            } else if (index == 4) {
                fragments?.add(CommentListFragment())
            }
        }

        fragments?.let { mSectionsPagerAdapter.setFragments(it) }
        // A limit of 4 on each side covers all five pages from any selected position. From page 0,
        // pages 1 to 4 are all within 4, so no tab's fragment is released while swiping.
        binding?.viewPager?.offscreenPageLimit = 4
        binding?.viewPager?.adapter = mSectionsPagerAdapter
        initViewPager()
        refreshDownloadStatus()
    }

    private fun setupActionBar() {
        binding?.actionBar?.setBackBtnResource(R.drawable.back_black)
        binding?.actionBar?.setMiddleTitleColorRes(getString(R.string.my_game), R.color.black_000000)
        binding?.actionBar?.backBtn?.setOnClickListener { finish() }
        binding?.actionBar?.setRightBtnIcon(R.drawable.ic_download_black, true)
        binding?.actionBar?.setRightBtn2Resource(R.drawable.icon_batch_delete)
        binding?.actionBar?.rightBtn?.setOnClickListener(object : ButtonClickListener() {
            override fun onViewClick(view: View?) {
                startActivity(Intent(this@MyGameActivity, DownloadManagerActivity::class.java))
            }
        })
        // Dispatches on the tab that is currently shown. Any other tab does nothing, and the page
        // listener hides this button for positions above collectTabIndex.
        binding?.actionBar?.rightBtn2?.setThrottledClick {
            if (currentIndex == AppConfig.playTabIndex) {
                playFragment.toggleSwipeLayout()
            } else if(currentIndex == AppConfig.collectTabIndex) {
                collectFragment.toggleSwipeLayout()
            }
        }
    }

    /**
     * Delivered on the main thread. The two subscribers below use EventBus's default POSTING mode,
     * so they run on whichever thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: DownloadEvent?) {
        refreshDownloadStatus()
    }

    @Subscribe
    fun onEvent(event: ObjectHolder?) {
        refreshDownloadStatus()
    }

    @Subscribe
    fun onEvent(event: ObjectBox?) {
        refreshDownloadStatus()
    }

    /**
     * Only the right action-bar button is passed; the other two arguments are null.
     */
    private fun refreshDownloadStatus() {
        DownloadStatusUtils.updateDownloadIcon(
            binding?.actionBar?.rightBtn, null, null
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    private fun initViewPager() {
        navigatorAdapter = object : CommonNavigatorAdapter() {

            override fun getCount(): Int {
                return titles?.size ?: 0
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val linePagerIndicator =
                    LinePagerIndicator(context)
                linePagerIndicator.startInterpolator = AccelerateInterpolator()
                linePagerIndicator.endInterpolator = DecelerateInterpolator(1.6f)
                linePagerIndicator.roundRadius = 10f
                linePagerIndicator.mode = 2
                linePagerIndicator.lineWidth = UIUtil.dip2px(context, 20.0).toFloat()
                linePagerIndicator.lineHeight = UIUtil.dip2px(context, 3.0).toFloat()
                linePagerIndicator.setColors(
                    ContextCompat.getColor(
                        this@MyGameActivity,
                        R.color.main_color
                    )
                )

                return linePagerIndicator
            }

            // Each tab is a ColorTransitionPagerTitleView wrapped in a BadgePagerTitleView.
            // Tapping a tab jumps the pager to that tab's index.
            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val commonPagerTitleView =
                    BadgePagerTitleView(context)
                val simplePagerTitleView =
                    ColorTransitionPagerTitleView(context)
                simplePagerTitleView.text = titles?.get(index)
                simplePagerTitleView.setNormalColor(
                    ContextCompat.getColor(
                        this@MyGameActivity,
                        R.color.color_909090
                    )
                ) //正常颜色
                simplePagerTitleView.selectedColor =
                    ContextCompat.getColor(this@MyGameActivity, R.color.black) //选中颜色
                // Fake bold makes the paint draw the text thicker without switching typeface.
                simplePagerTitleView.paint.isFakeBoldText = true
                simplePagerTitleView.setOnClickListener { binding?.viewPager?.currentItem = index }
                commonPagerTitleView.innerPagerTitleView = simplePagerTitleView
                return commonPagerTitleView
            }
        }

        // Records the selected page and shows the batch-delete button only on pages up to
        // collectTabIndex. A position equal to collectTabIndex keeps it visible; one past it hides
        // it.
        binding?.viewPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageSelected(position: Int) {
                currentIndex = position
                if (position > AppConfig.collectTabIndex) {
                    binding?.actionBar?.rightBtn2?.visibility = View.GONE
                } else {
                    binding?.actionBar?.rightBtn2?.visibility = View.VISIBLE
                }
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })

        // Adjust mode spreads the titles across the navigator's width instead of laying them out
        // in a scrolling row.
        val commonNavigator = CommonNavigator(this)
        commonNavigator.adapter = navigatorAdapter
        commonNavigator.isAdjustMode = true
        binding?.magicIndicator?.navigator = commonNavigator
        // The title container is read only after the navigator is assigned to magicIndicator,
        // because CommonNavigator builds its layout when it is attached.
        val linearLayout: LinearLayout = commonNavigator.getTitleContainer()
        linearLayout.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
        linearLayout.dividerPadding = UIUtil.dip2px(this, 15.0)
        // Forwards the pager's scroll and selection callbacks to the indicator, so the line and
        // the title colours follow swipes.
        ViewPagerHelper.bind(binding?.magicIndicator, binding?.viewPager)
        // The "index" extra chooses the starting tab and defaults to 0. It is set after binding so
        // the indicator follows it. ViewPager clamps out-of-range values, so 7 would open the last
        // page, index 4.
        binding?.viewPager?.currentItem = intent.getIntExtra("index", 0)
    }


    /**
     * Returns the localized screen title rather than the class name.
     */
    override fun getClassName(): String {
        return getString(R.string.my_game)
    }
}
