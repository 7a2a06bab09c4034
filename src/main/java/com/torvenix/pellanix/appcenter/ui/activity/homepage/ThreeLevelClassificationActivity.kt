/*
 * Shows a category page whose tabs come from a server tag list. The base class calls initView and
 * then loadData. initView reads the title, code, id and tagCode extras, sets up the action bar,
 * and wraps the ViewPager in a LoadSir loading state. loadTagList asks the view model for tabs and
 * shows an empty or error state, or passes the list to setupTabs. setupTabs builds one fragment
 * per tag and fills tabNames. setupMagicIndicator then draws the tab strip from tabNames and binds
 * it to the pager. EventBus registration in initView and unregistration in onDestroy bracket the
 * subscribers, which only refresh the download icon.
 */
package com.torvenix.pellanix.appcenter.ui.activity.homepage

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator

import androidx.fragment.app.Fragment

import app.ui.adapter.SectionsPagerAdapter
import callback.EmptyCallback
import callback.EmptyCallback2
import callback.ErrorCallback
import callback.LoadingCallback
import app.classification.ClassificationCommentFragment
import app.classification.FreeGiftDalviVelFragment
import app.classification.ThreeLevelClassifyFragment as TagListFragment
import app.classification.ZeroYuanZoneFragment
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.search.screen.TagListEntity
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import app.download3.NetworkState
import accounttransaction.treasure.TextFormatter
import app.config2.AppConfig
import app.databinding2.ThreeLevelClassificationBinding
import event.DownloadEvent
import app.holder.ObjectBox
import app.holder.ObjectHolder
import app.holder.RefreshTabsEvent
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.download.DownloadStatusUtils
import app.util.ActivityStarter
import app.util.AppInfo2
import app.util.RequestParams
import app.util.TrackingEvent
import app.activitycenter.ThreeClassificationVM

class ThreeLevelClassificationActivity :
    BmBaseActivity<ThreeLevelClassificationBinding>() {


    /**
     * Assigned in initView; while it is null, loadTagList issues no request.
     */
    private var viewModel: ThreeClassificationVM? = null
    private var title: String? = null
    private var tagCode: String? = null
    /**
     * Parsed from the "id" extra with 0 as the fallback, and compared with each tag's id to pick
     * the initially selected tab.
     */
    private var categoryId = 0
    private var loadService: LoadService<*>? = null
    /**
     * Left unchanged when no tag id matches categoryId, so the pager then opens on page 0. When
     * several tags match, the last match wins because the loop keeps going.
     */
    private var selectedIndex = 0
    /**
     * Overwritten in initView by the "code" extra when present; it is sent as the "code" request
     * parameter.
     */
    private var code = "multi-tab-mod"
    /**
     * 标签页标题
     */
    private val tabNames = ArrayList<String>()
    /**
     * Each tag adds exactly one name and one fragment, so tabNames and the adapter's fragments
     * stay aligned by index. A null list leaves both empty.
     */
    private fun setupTabs(tagList: List<TagListEntity>?) {
        val fragmentList: MutableList<Fragment> = ArrayList<Fragment>()
        tabNames.clear()
        tagList?.let { list ->
            for (tag in list) {
                // A null name becomes an empty string rather than being skipped, which keeps the
                // index alignment.
                tabNames.add(tag.name ?: "")
                if (categoryId == tag.id) {
                    // indexOf returns the first element equal to tag, not necessarily the loop's
                    // current position, if the list holds equal entries.
                    selectedIndex = list.indexOf(tag)
                }
                // The specialCode checks run in a fixed order. Any code not listed falls through
                // to the dataId test below.
                if (TextUtils.equals(tag.specialCode, "zero-one-region") || TextUtils.equals(
                        tag.specialCode,
                        "zero-one-region-vip-free"
                    )
                ) {
                    fragmentList.add(ZeroYuanZoneFragment.newInstance(tag.specialCode, title))
                } else if (TextUtils.equals(tag.specialCode, "free-gift-region")) {
                    fragmentList.add(
                        FreeGiftDalviVelFragment.newInstance(
                            tag.dataId,
                            "free-gift-region"
                        )
                    )
                } else if (TextUtils.equals(tag.specialCode, "one-gift-region")) {
                    fragmentList.add(
                        FreeGiftDalviVelFragment.newInstance(
                            tag.dataId,
                            "one-gift-region"
                        )
                    )
                } else {
                    // A positive dataId opens the comment list with a package size range of 0 to
                    // Long.MAX_VALUE, so no size filter applies. Otherwise the tag-based list is
                    // opened with the tag's own id and the page's tagCode.
                    if (tag.dataId > 0) {
                        val bundle = Bundle()
                        bundle.putString("title", title)
                        bundle.putString("dataId", tag.dataId.toString())
                        bundle.putLong("packageSizeStart", 0)
                        bundle.putLong("packageSizeEnd", Long.MAX_VALUE)
                        val bill = ClassificationCommentFragment.newInstance(bundle)
                        fragmentList.add(bill)
                    } else {
                        fragmentList.add(
                            TagListFragment.newInstance(title, tag.id, tagCode)
                        )
                    }
                }
            }
        }

        val mAdapter = SectionsPagerAdapter(supportFragmentManager)
        mAdapter.setFragments(fragmentList)

        // Setting the limit to one less than the tab count keeps every page alive; for example, 4
        // tabs give a limit of 3.
        binding?.viewPager?.offscreenPageLimit = tabNames.size - 1
        binding?.viewPager?.adapter = mAdapter

        // Built after the adapter is set so the final currentItem assignment targets pages that
        // exist.
        setupMagicIndicator()
    }

    private fun registerLoadSir() {
        val loadSir = LoadSir.getDefault()
        // LoadSir replaces the ViewPager with its callback views; a tap on a callback view calls
        // onRetry.
        loadService = loadSir.register(binding?.viewPager) {
            onRetry(it)
        }
    }

    private fun onRetry(v: View) {
        // Shows the loading state again before the request is repeated.
        loadService?.showCallback(LoadingCallback::class.java)
        loadTagList()
    }

    private fun setupMagicIndicator() {
        //更新tab
        val commonNavigator = CommonNavigator(this)
        // The navigator reads tabNames directly, so it must be built after setupTabs has filled
        // the list.
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return tabNames.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val simplePagerTitleView = ColorTransitionPagerTitleView(context)
                simplePagerTitleView.text = tabNames[index]
                simplePagerTitleView.textSize = 14f
                simplePagerTitleView.normalColor = Color.parseColor("#909090")
                simplePagerTitleView.selectedColor = Color.parseColor("#000000")
                // A tab tap moves the pager directly, posts RefreshTabsEvent for any listeners, and
                // records the tab name under the page title.
                simplePagerTitleView.setOnClickListener {
                    binding?.viewPager?.currentItem = index
                    EventBus.getDefault().post(RefreshTabsEvent())
                    TrackingEvent.trackEventWithValue(
                        this@ThreeLevelClassificationActivity,
                        title ?: "",
                        tabNames[index]
                    )

                }
                return simplePagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                indicator.startInterpolator = AccelerateInterpolator()
                indicator.endInterpolator = DecelerateInterpolator(1.6f)
                indicator.setColors(Color.parseColor("#F67B29"))
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                indicator.roundRadius = 10f
                indicator.lineWidth = UIUtil.dip2px(context, 20.0).toFloat()
                indicator.lineHeight = UIUtil.dip2px(context, 3.0).toFloat()
                return indicator
            }
        }

        // With fewer than 5 tabs, adjust mode spreads the titles across the width; with 5 or more
        // they keep their natural width.
        if (tabNames.size < 5) {
            commonNavigator.isAdjustMode = true
        }
        binding?.indicator?.navigator = commonNavigator
        // Links the indicator to the pager so swipes and tab taps move together.
        ViewPagerHelper.bind(binding?.indicator, binding?.viewPager)

        // Applied last, after binding, so the indicator also shows the preselected tab.
        binding?.viewPager?.currentItem = selectedIndex
    }

    private fun onBackClick(view: View) {
        finish()
    }
    private fun onDownloadClick(view: View) {
        //跳转到下载界面
        ActivityStarter
            .startActivity("com.torvenix.pellanix.mvp.ui.activity.download.DownloadManagerActivity", this)
    }
    private fun onSearchClick(v: View) {
        TrackingEvent.trackEventWithValue(
            this,
            getString(R.string.mod_search),
            getString(R.string.search_block)
        )
        ActivityStarter.startActivity("com.torvenix.pellanix.appcenter.ui.activity.BmSearchActivity", this)
    }

    fun loadTagList() {
        // The shared public parameters get this page's code and the installed version code added
        // before the request.
        val map: MutableMap<String, Any> = RequestParams.RequestParamsBuilder.getPublicParams(this)
        map["code"] = code
        val appVersion = AppInfo2.getVersionCode(this).toString()
        map["appVersion"] = appVersion
        viewModel?.getTabByCode(map)?.observe(this) { list: List<TagListEntity>? ->
            if (list == null || list.size == 0) {
                if (NetworkState.isConnected()) {
                    if (list != null && list.size == 0) {
                        loadService?.showCallback(EmptyCallback::class.java)
                    } else {
                        loadService?.showCallback(EmptyCallback2::class.java)
                    }
                } else {
                    loadService?.showCallback(ErrorCallback::class.java)
                }
                return@observe
            }
            loadService?.showSuccess()
            // The indicator and divider are only made visible here, above
            // AppConfig.indicatorTabThreshold; at or below it they keep their layout visibility,
            // but the tabs are still built.
            if (list.size > AppConfig.indicatorTabThreshold) {
                binding?.indicator?.visibility = View.VISIBLE
                binding?.divider?.visibility = View.VISIBLE
            }
            setupTabs(list)
        }
    }
    override fun getClassName(): String {
        // Plain string concatenation; a title of "游戏" gives "游戏列表页".
        return title + "列表页"
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_three_level_classification
    }

    override fun initView() {
        // EventBus throws if the same subscriber is registered twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        viewModel = getActivityViewModel<ThreeClassificationVM>(ThreeClassificationVM::class.java)
        val intent = intent
        title = intent.getStringExtra("title")
        // A missing "code" extra restores the default value.
        code = intent?.getStringExtra("code") ?: "multi-tab-mod"

        val id = intent.getStringExtra("id")
        categoryId = TextFormatter.parseInt(id, 0)
        tagCode = intent.getStringExtra("tagCode")

        binding?.actionBar?.run {
            setBackBtnResource(R.drawable.back_black)
            backBtn?.setOnClickListener { onBackClick(it) }
            setMiddleTitleColorRes(title, R.color.black_000000)
            setRightBtnIcon(R.drawable.ic_download_black, true)
            rightBtn?.setOnClickListener { onDownloadClick(it) }
            setRightBtn2Resource(R.drawable.search_black)
            rightBtn2?.setOnClickListener { onSearchClick(it) }
        }
        // Sets the download icon once at start-up; the event subscribers below refresh it later.
        applyStatusBar()
        registerLoadSir()

        // The loading view stays until the loadTagList observer shows success, empty or error.
        loadService?.showCallback(LoadingCallback::class.java)
    }

    override fun loadData() {
        loadTagList()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * Delivered on the main thread. The two ObjectHolder and ObjectBox subscribers below use
     * EventBus's default mode and run on the posting thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: DownloadEvent?) {
        applyStatusBar()
    }



    private fun applyStatusBar() {
        // Only the action bar's right button is passed; the other two arguments are null.
        DownloadStatusUtils.updateDownloadIcon(binding?.actionBar?.rightBtn, null, null)
    }

    @Subscribe
    fun onEvent(event: ObjectHolder?) {
        applyStatusBar()
    }

    @Subscribe
    fun onEvent(event: ObjectBox?) {
        applyStatusBar()
    }
}
