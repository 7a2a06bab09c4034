/*
 * Shows a ranking screen where a ViewPager of SizeFilterFragment pages is paired with a custom
 * radio group whose buttons are spread over three LinearLayout rows. The tab list comes from
 * AppCommonIndicatorVM for the page code in the launching Intent. renderTabs rebuilds titles,
 * buttons and fragments each time the list is observed, and falls back to fixed titles when no
 * templates arrive. Button ids are set to tab indexes, so the radio listener and the page listener
 * can drive each other by index. EventBus events refresh the download icon or reload the tabs;
 * registration happens at the end of initView and is undone in onDestroy.
 */
package com.torvenix.pellanix.appcenter.ui.activity

import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.RadioButton
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import app.activitycenter.AppCommonIndicatorVM
import app.classification.SizeFilterFragment
import app.config2.AppConfig
import app.databinding2.ActivityGameRankBinding
import app.download.DownloadStatusUtils
import accounttransaction.treasure.TextFormatter
import app.util.TrackingEvent
import app.util.setFragmentAdapter
import app.util.setThrottledClick
import com.torvenix.pellanix.basecommons.view.CustomLottieView
import app.util2.DimenUtils
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.homepage.BmIndicatorEntity
import com.torvenix.pellanix.appcenter.data.event.RefreshRankEvent
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity
import com.torvenix.pellanix.basecommons.weight.XRadioGroup
import com.torvenix.pellanix.download.bean.ObjectUtils
import com.torvenix.pellanix.mvp.ui.activity.download.DownloadManagerActivity
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import callback.LoadingCallback
import event.DownloadEvent
import app.holder.ObjectBox
import app.holder.ObjectHolder
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class GameRankActivity : BmBaseActivity<ActivityGameRankBinding>() {

    /**
     * Assigned in initViewModel; while it is null, every tab request below is skipped by the safe
     * calls.
     */
    var viewModel: AppCommonIndicatorVM? = null

    /**
     * Tab to open first, parsed from the "currentIndex" extra; renderTabs applies it only when it
     * is above 0 and below the title count.
     */
    private var initialIndex = 0

    /**
     * Wraps the ViewPager so a loading view can cover it until renderTabs calls showSuccess.
     */
    private var loadService: LoadService<*>? = null

    /**
     * The placeholder value is replaced in initView by the Intent extra, or by "top" when the
     * extra is absent.
     */
    private var pageCode = "pageCode"
    var tabTitles: MutableList<String> = ArrayList()
    /**
     * Filled alongside tabTitles, but only in the multi-row branch of renderTabs, so it can stay
     * empty while titles exist.
     */
    private val tabFragments: MutableList<Fragment> = ArrayList()

    /**
     * Clears both lists first, so repeated deliveries from the view model replace the tabs instead
     * of appending to them.
     */
    private fun renderTabs(entity: BmIndicatorEntity?) {
        loadService?.showSuccess()
        tabTitles.clear()
        tabFragments.clear()

        // With no entity or no templates, eight fixed titles are used, and no per-tab arguments
        // except "code" are added later.
        if (entity == null || ObjectUtils.isEmpty(entity.templates)) {
            tabTitles.add("BT榜")
            tabTitles.add("BT新游榜")
            tabTitles.add("MOD榜")
            tabTitles.add("MOD新游榜")
            tabTitles.add("网游榜")
            tabTitles.add("精品单机榜")
            tabTitles.add("加速榜")
            tabTitles.add("分享存档榜")
        } else {
            // Only the first template's data is read; return@forEachIndexed skips just that
            // element, so at most the first twelve names (indexes 0 to 11) become titles.
            entity.templates?.get(0)?.data?.forEachIndexed { index, indicatorChild ->
                if (index <= 11) {
                    tabTitles.add(indicatorChild.name.orEmpty())
                } else {
                    return@forEachIndexed
                }
            }
        }
        // When the title count does not exceed AppConfig.FIRST_ROW, no buttons or fragments are
        // built and the pager receives an empty list.
        if (tabTitles.size > AppConfig.FIRST_ROW) {
            // tabs are spread over up to three rows of radio buttons inside the radio group
            var firstRow: LinearLayout? = null
            var thirdRow: LinearLayout? = null
            var secondRow: LinearLayout? = null
            for ((index, title) in tabTitles.withIndex()) {
                // Matches the twelve-title cap above, since the rows only hold buttons for indexes
                // 0 to 11.
                if (index > 11) break
                if (index < AppConfig.SECOND_ROW_START) {
                    if (firstRow == null) {
                        // Each row is looked up once, on its first tab, and made visible; this
                        // undoes the hiding done in refreshRank.
                        firstRow = binding?.radioGroup?.getChildAt(AppConfig.FIRST_ROW) as? LinearLayout
                        firstRow?.visibility = View.VISIBLE
                    }
                    val radioButton = firstRow?.getChildAt(index) as? RadioButton
                    radioButton?.apply {
                        // The id equals the tab index, so the checkedId reported by the radio
                        // group can be used directly as the pager position.
                        id = index
                        visibility = View.VISIBLE
                        text = title
                        // Only the button whose index equals AppConfig.FIRST_ROW starts checked.
                        if (index == AppConfig.FIRST_ROW) isChecked = true
                    }

                } else if (index < AppConfig.THIRD_ROW_START) {
                    if (secondRow == null) {
                        secondRow = binding?.radioGroup?.getChildAt(AppConfig.SECOND_ROW) as? LinearLayout
                        secondRow?.visibility = View.VISIBLE
                    }
                    // Children in the second row are counted from zero, so index SECOND_ROW_START
                    // + 1 maps to child 1.
                    val radioButton = secondRow?.getChildAt(index - AppConfig.SECOND_ROW_START) as? RadioButton
                    radioButton?.apply {
                        id = index
                        visibility = View.VISIBLE
                        text = title
                    }

                } else {

                    if (thirdRow == null) {
                        thirdRow = binding?.radioGroup?.getChildAt(AppConfig.THIRD_ROW) as? LinearLayout
                        thirdRow?.visibility = View.VISIBLE
                    }
                    val radioButton = thirdRow?.getChildAt(index - AppConfig.THIRD_ROW_START) as? RadioButton
                    radioButton?.apply {
                        id = index
                        visibility = View.VISIBLE
                        text = title
                    }
                }

                val arguments = Bundle().apply {
                    if (null != entity) {
                        // Per-tab values come from the same data element that supplied the title;
                        // under the fallback titles, entity is null and the bundle stays empty.
                        entity.templates?.getOrNull(0)?.data?.get(index).apply {
                            if (null != this) {
                                putString("pageCode", pageCode)
                                putInt("manage_dataid", dataId)
                                putString("jump_common_list_filter", filter)
                                putString("tdCodeName", "榜单")
                                putString("tab_name", "榜单_$title")
                            }
                        }
                    }
                }
                // Every tab shares the first template's code, with "tabTop" used when there is no
                // entity or no code.
                val code = if (null != entity) {
                    entity.templates?.getOrNull(0)?.code ?: "tabTop"
                } else {
                    "tabTop"
                }
                arguments.putString("code", code)
                tabFragments.add(SizeFilterFragment.newInstance(arguments))
            }
        }
        binding?.viewPager?.setFragmentAdapter(supportFragmentManager, tabFragments)
        // The limit is set to the title count, so every page stays attached instead of being
        // recreated while swiping.
        binding?.viewPager?.offscreenPageLimit = tabTitles.size
        if (initialIndex > 0 && initialIndex < tabTitles.size) {
            binding?.viewPager?.currentItem = initialIndex
            findViewById<View>(initialIndex) as? RadioButton
        }
    }

    /**
     * Despite the name, it only refreshes the download-status icon shown in imageThird.
     */
    private fun reportPageView() {
        DownloadStatusUtils.updateDownloadIcon(binding?.imageThird as? CustomLottieView, null, null)
    }


    private fun initLoadSir() {
        // The lambda is LoadSir's reload callback: it shows the loading view again and re-requests
        // the tabs.
        loadService = LoadSir.getDefault().register(binding?.viewPager) {
            loadService?.showCallback(LoadingCallback::class.java)
            // An empty page code skips the request, which leaves the loading view in place.
            if (TextUtils.isEmpty(pageCode)) {
                return@register
            }
            viewModel?.getTabIndicatorList(pageCode)?.observe(this) { entity ->
                renderTabs(entity)
            }
        }
    }

    override fun getClassName(): String = getString(R.string.bm_game_rank)

    override fun getLayoutId() = R.layout.activity_game_rank

    override fun initView() {
        reportPageView()
        // pageCode must be set before initLoadSir and the first request below, because both read
        // it.
        pageCode = intent?.getStringExtra("pageCode") ?: "top"
        initialIndex = TextFormatter.toIntOrDefault(
            intent?.getStringExtra("currentIndex"),
            0
        )
        binding?.viewPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(i: Int) {}
            override fun onPageScrolled(i: Int, v: Float, i1: Int) {}
            override fun onPageSelected(i: Int) {
                // Mirrors the row split used in renderTabs: a page index is turned back into a row
                // and a child offset, and that button is checked.
                if (i < AppConfig.SECOND_ROW_START) {
                    ((binding?.radioGroup?.getChildAt(AppConfig.FIRST_ROW) as? LinearLayout)?.getChildAt(i) as? RadioButton)?.isChecked = true

                } else if (i < AppConfig.THIRD_ROW_START) {
                    ((binding?.radioGroup?.getChildAt(AppConfig.SECOND_ROW) as? LinearLayout)?.getChildAt(i - AppConfig.SECOND_ROW_START) as? RadioButton)?.isChecked = true

                } else {
                    ((binding?.radioGroup?.getChildAt(AppConfig.THIRD_ROW) as? LinearLayout)?.getChildAt(i - AppConfig.THIRD_ROW_START) as? RadioButton)?.isChecked = true

                }

            }
        })
        binding?.radioGroup?.setOnCheckedChangeListener(object :
            XRadioGroup.OnCheckedChangeListener {
            override fun onCheckedChanged(xRadioGroup: XRadioGroup?, checkedId: Int) {
                // Relies on button ids being equal to tab indexes, as set in renderTabs.
                binding?.viewPager?.currentItem = checkedId
                val tvTitle = findViewById<View>(checkedId) as? RadioButton
                TrackingEvent.trackEventWithValue(
                    this@GameRankActivity,
                    "榜单_tab切换",
                    tvTitle?.text.toString()
                )
            }
        })
        binding?.containerLayout?.setThrottledClick {
            startActivity(Intent(this@GameRankActivity, BmSearchActivity::class.java))
        }
        binding?.imageSecond?.setThrottledClick {
            startActivity(Intent(this@GameRankActivity, DownloadManagerActivity::class.java))
        }
        binding?.imageFirst?.setThrottledClick {
            finish()
        }
        // The loading view is registered before the first request, so showSuccess in renderTabs
        // has something to dismiss.
        initLoadSir()
        viewModel?.getTabIndicatorList(pageCode)?.observe(this) { entity ->
            renderTabs(entity)
        }
        // Registered last, after the views and listeners that the handlers touch are set up.
        EventBus.getDefault().register(this)
    }

    override fun initViewModel() {
        viewModel = getActivityViewModel(AppCommonIndicatorVM::class.java)
    }

    override fun loadData() {
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Delivered on the main thread because the handler updates a view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: DownloadEvent?) {
        reportPageView()
    }

    /**
     * Re-observing the indicator list makes renderTabs run again, which clears and refills the
     * titles and fragments.
     */
    @Subscribe
    fun refreshRank(event: RefreshRankEvent) {
        (binding?.radioGroup?.getChildAt(AppConfig.FIRST_ROW) as? LinearLayout)?.visibility = View.GONE
        (binding?.radioGroup?.getChildAt(AppConfig.SECOND_ROW) as? LinearLayout)?.visibility = View.GONE
        (binding?.radioGroup?.getChildAt(AppConfig.THIRD_ROW) as? LinearLayout)?.visibility = View.GONE
        // All three rows are hidden before re-rendering. renderTabs makes visible again only
        // the rows the new titles need.
        viewModel?.getTabIndicatorList(pageCode)?.observe(this) { entity ->
            renderTabs(entity)
        }
    }

    override fun setStatusColor() {
        // On API 23 and above, the status bar is made transparent with dark icons; older versions
        // only get the translucent flag.
        if (Build.VERSION.SDK_INT > 22) {
            DimenUtils.setStatusBarColor(this, 0, Color.TRANSPARENT)
            DimenUtils.setLightStatusBar(this, true)
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        }
    }

    /**
     * ObjectBox and ObjectHolder events refresh the download icon in the same way as
     * DownloadEvent.
     */
    @Subscribe
    fun onEvent(event: ObjectBox?) {
        reportPageView()
    }

    @Subscribe
    fun onEvent(event: ObjectHolder?) {
        reportPageView()
    }

}
