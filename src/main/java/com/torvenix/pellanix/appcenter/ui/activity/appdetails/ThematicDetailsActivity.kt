/*
 * Shows a topic detail screen with a collapsing header and two paged tabs, one listing games and
 * one listing comments, plus share and post-comment actions. loadData reads the ids and title from
 * the launching Intent and asks the view model for the topic details. When those arrive,
 * bindDetails fills the header, builds both tabs and the badge navigator, then requests the
 * comment count, which bindCommentScore writes into the second tab's badge. bindDetails relies on
 * the lists and views that initView creates. When the comment screen returns result code 3003, the
 * local count goes up by one and the comment list reloads.
 */
package com.torvenix.pellanix.appcenter.ui.activity.appdetails

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.google.android.material.appbar.AppBarLayout
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.thematic.CommentScore
import com.torvenix.pellanix.appcenter.data.bean.thematic.ThematicDetailsInfo
import com.torvenix.pellanix.appcenter.ui.activity.comment.PostCommentActivity
import com.torvenix.pellanix.basecommons.base.activity.BaseImmersiveActivity
import com.torvenix.pellanix.basecommons.bean.BmShareInfo
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb

import app.util.DensityUtils
import app.util.ImageLoader
import util.LoadingUtils
import app.util.PublicParams
import app.util.TrackingEvent

import app.util2.DimenUtils
import app.util2.ShareUtils

import app.databinding2.ThematicDetailsBinding

import app.classification.ThematicCommentFragment
import app.classification.ThematicGameFragment

import app.ui.adapter.SectionsPagerAdapter

import accounttransaction.treasure.TextFormatter

import thematic.ThematicDetailsVM

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator

import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeAnchor
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeRule
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

import net.lucode.hackware.magicindicator.ViewPagerHelper

import net.lucode.hackware.magicindicator.MagicIndicator

import com.jakewharton.rxbinding4.view.clicks

import java.text.DecimalFormat
import java.util.concurrent.TimeUnit

/**
 * 专题详情页面
 * 部分数据从上个页面带过来，部分从接口获取
 */
class ThematicDetailsActivity : BaseImmersiveActivity<ThematicDetailsBinding>(), UMShareListener {

    private var thematicIcon: ImageView? = null
    private var thematicContent: TextView? = null
    private var bottomCommentButton: Button? = null


    private var actionBar: BamenActionBar? = null

    private var commonToolbar: Toolbar? = null

    /**
     * 专题标签
     */
    private var tabIndicator: MagicIndicator? = null

    private var viewPager: ViewPager? = null

    /**
     * Starts as the Intent's "manage_dataid" value and is replaced by the server's value in
     * bindDetails. It is passed to the game tab and appended to the share link.
     */
    private var dataId: Int = 0

    private var thumbUrl:String? = null

    private var specialName: String? = null

    private var jumpListFilter: String? = null
    /**
     * Status bar height in pixels, read once in initView. It pads the toolbar top and, times four,
     * shrinks the scroll distance over which the bar fades in.
     */
    private var statusBarHeight = 0

    /**
     * Parsed from the string extra "specialId" with -1 as the fallback. It is sent as "id" in both
     * topic requests and passed to the comment screen.
     */
    private var specialId: Int = 0

    /**
     * 评论总数
     */
    private var commentCount: Int = 0

    /**
     * 标签数据源
     */
    private var tabTitles: MutableList<String>? = null

    /**
     * 标签角标数据源
     */
    private var tabCounts: MutableList<String>? = null

    /**
     * Pages in the same order as tabTitles and tabCounts: index 0 is games and index 1 is
     * comments. bindCommentScore and the page listener depend on that order.
     */
    private var fragments: MutableList<Fragment>? = null

    /**
     * Kept so that badge changes made to tabCounts can be pushed to the tab views with
     * notifyDataSetChanged.
     */
    private var navigatorAdapter: CommonNavigatorAdapter? = null

    private var commentFragment: ThematicCommentFragment? = null

    private var viewModel: ThematicDetailsVM? = null


   /**
    * Opens the comment editor for this topic with request code 3003. onActivityResult reacts when
    * the result code is 3003.
    */
   private  fun openPostComment(){
        val intent = Intent(this@ThematicDetailsActivity, PostCommentActivity::class.java)
        val bundle = Bundle()
        bundle.putBoolean("type", true)
        bundle.putInt("specialId", specialId)
        bundle.putString("specialName",specialName)
        intent.putExtras(bundle)
        startActivityForResult(intent, 3003)
    }

    /**
     * The navigator adapter reads tabTitles and tabCounts each time it builds views. Editing those
     * lists and calling notifyDataSetChanged therefore redraws titles and badges. Call this only
     * after bindDetails has filled the lists and the pager views exist.
     */
    private fun initMagicIndicator() {
        navigatorAdapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                // Returns 0 while the title list is null or empty, so no tabs are drawn before
                // bindDetails runs.
                return if (tabTitles?.isNotEmpty() == true && tabTitles?.size!! > 0) {
                    tabTitles?.size!!
                } else 0
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val badgeTitleView = BadgePagerTitleView(context)
                val simplePagerTitleView: ColorTransitionPagerTitleView = ColorTransitionPagerTitleView(context)
                simplePagerTitleView.text = tabTitles?.get(index)
                simplePagerTitleView.normalColor = ContextCompat.getColor(this@ThematicDetailsActivity, R.color.color_909090)
                simplePagerTitleView.selectedColor = ContextCompat.getColor(this@ThematicDetailsActivity, R.color.color_323232)
                simplePagerTitleView.paint.isFakeBoldText = true
                simplePagerTitleView.setOnClickListener { viewPager?.currentItem = index }
                badgeTitleView.innerPagerTitleView = simplePagerTitleView

                // A badge is attached only when the tab's count string is non-empty and is not
                // "0". The initial "0" entries and a zero count from formatCount therefore show a
                // bare title.
                if (null != tabCounts && tabCounts?.size!! > 0 && !TextUtils.isEmpty(tabCounts?.get(index)) && !TextUtils.equals("0",tabCounts?.get(index))){
                    val customNumView = LayoutInflater.from(context)
                        .inflate(R.layout.elliptical_bubble_layout, null) as TextView
                    customNumView.text =
                        if (index < tabCounts?.size ?: 0) tabCounts!![index] else null
                    badgeTitleView.setBadgeView(customNumView)
                    // The badge is anchored to the title text's right edge and top edge, offset by
                    // -3dp horizontally and -5dp vertically from those anchors.
                    badgeTitleView.setXBadgeRule(
                        BadgeRule(
                            BadgeAnchor.CONTENT_RIGHT, DensityUtils.dp2px(
                                context,
                                -3f
                            )
                        )
                    )
                    badgeTitleView.setYBadgeRule(
                        BadgeRule(
                            BadgeAnchor.CONTENT_TOP, DensityUtils.dp2px(
                                context,
                                -5f
                            )
                        )
                    )
                    // Keeps the badge visible after its tab is selected.
                    badgeTitleView.setAutoCancelBadge(false)
                }
                return badgeTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                indicator.startInterpolator = AccelerateInterpolator()
                indicator.endInterpolator = DecelerateInterpolator(1.6f)
                indicator.roundRadius = 10f
                // Mode 2 is LinePagerIndicator's exact-width mode, so the 30dp lineWidth below
                // sets the underline length regardless of title width.
                indicator.mode = 2
                indicator.lineWidth = DensityUtils.dp2px(context, 30f).toFloat()
                indicator.setColors(ContextCompat.getColor(this@ThematicDetailsActivity, R.color.main_color))
                return indicator
            }
        }

        val commonNavigator = CommonNavigator(this)
        // Adjust mode spreads the tabs evenly across the indicator width instead of letting them
        // scroll.
        commonNavigator.setAdjustMode(true)
        commonNavigator.adapter = navigatorAdapter
        tabIndicator?.setNavigator(commonNavigator)

        val titleContainer: LinearLayout = commonNavigator.titleContainer
        titleContainer.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
        titleContainer.dividerPadding = DensityUtils.dp2px(this, 15f)
        // Links pager scrolling to the indicator so the underline and title colours follow swipes.
        ViewPagerHelper.bind(tabIndicator, viewPager)

        viewPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                i: Int,
                v: Float,
                i1: Int
            ) {

            }

            // The post-comment button is shown only on page 1, the comments tab, and is hidden on
            // the games tab.
            override fun onPageSelected(i: Int) {
                if (i == 1) {
                    bottomCommentButton?.visibility = View.VISIBLE
                } else {
                    bottomCommentButton?.visibility = View.GONE
                }
            }

            override fun onPageScrollStateChanged(i: Int) {

            }
        })


    }

    /**
     * Shows a loading dialog and requests share data for the "specialShare" target. The result
     * goes to shareWeb, which hides the dialog.
     */
    fun onShareClick(view: View?) {
        LoadingUtils.showLoading(this, getString(R.string.get_shared_data))
        val map = PublicParams.buildParams(this)
        map["type"] = "2"
        map["target"] = "specialShare"
        map["random"] = "true"
        viewModel?.getSandboxShareInfo(map)
            ?.observe(this, { shareInfo -> shareWeb(shareInfo) })
    }

    fun onBackClick(view: View?) {
        finish()
    }

    /**
     * Offset 0 means the header is fully expanded: bars are transparent and the back and share
     * icons switch to their light variants. Otherwise the fade distance is the app bar height
     * minus the action bar height minus four status bar heights.
     */
    fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        if (verticalOffset == 0) {
            DimenUtils.setStatusBarColor(this, Color.TRANSPARENT, 0)
            DimenUtils.setLightStatusBar(this, true)
            actionBar?.setBackBtnResource(R.drawable.ic_back)
            actionBar?.setShareResource(ContextCompat.getDrawable(this,R.drawable.ic_share_bai))
            actionBar?.getMiddleTitle()?.setTextColor(ContextCompat.getColor(this, R.color.translate));
            actionBar?.parentView?.setBackgroundColor(ContextCompat.getColor(this, R.color.translate));
            commonToolbar?.setBackgroundColor(ContextCompat.getColor(this, R.color.translate));
        } else {
            actionBar?.setBackBtnResource(R.drawable.back_black_shadow)
            actionBar?.setShareResource(ContextCompat.getDrawable(this,R.drawable.ic_share_shadow))
            val height = appBarLayout.height - (actionBar?.height ?: 0) - statusBarHeight * 4
            // Past the fade distance, the bars become opaque white and the title becomes black.
            if (Math.abs(verticalOffset) > height) {
                DimenUtils.setStatusBarColor(this, Color.argb(255, 255, 255, 255), 0)
                actionBar?.parentView?.setBackgroundColor(ContextCompat.getColor(this, R.color.joke_color_white_FFFFFF));
                commonToolbar?.setBackgroundColor(ContextCompat.getColor(this, R.color.joke_color_white_FFFFFF));
                actionBar?.getMiddleTitle()?.setTextColor(ContextCompat.getColor(this, R.color.black));
            } else if (Math.abs(verticalOffset) <= height) {
                // Alpha grows linearly with scroll. Example: app bar 800px, action bar 150px,
                // status bar 60px gives a height of 410. An offset of -205 gives 255 * 205 / 410 =
                // 127, about half-opaque white bars and a half-opaque black title.
                val alpha = (255 * (Math.abs(verticalOffset) / (height * 1.0).toDouble() * 1.0)).toInt()
                DimenUtils.setStatusBarColor(this, Color.argb(alpha, 255, 255, 255), 0)
                actionBar?.parentView?.setBackgroundColor(Color.argb(alpha, 255, 255, 255));
                commonToolbar?.setBackgroundColor(Color.argb(alpha, 255, 255, 255));

                actionBar?.getMiddleTitle()?.setTextColor(Color.argb(alpha, 0, 0, 0));
            }
        }
    }





    fun onCommentButtonClick(event: Any?) {
        openPostComment()
    }

    /**
     * Updates the comment badge locally rather than refetching it: the count goes up by one. Every
     * tab whose title contains the comment string is replaced by the plain string, with the new
     * formatted count at the same index. The adapter is then notified so the badge redraws, and
     * the comment list reloads.
     */
    private fun refreshAfterComment(){
        commentCount++
        if(null != tabTitles && tabTitles?.size!! > 0){
            for (index in tabTitles!!.indices){
                if(tabTitles?.get(index)!!.contains(getString(R.string.comment))){
                    tabTitles?.removeAt(index)
                    tabTitles?.add(index,getString(R.string.comment))
                    tabCounts?.removeAt(index)
                    tabCounts?.add(index,formatCount(commentCount.toLong()))
                }
            }
        }
        if (null != navigatorAdapter) navigatorAdapter!!.notifyDataSetChanged()
        if(commentFragment != null) commentFragment!!.resetAndReload()
    }

    /**
     * 格式化数字
     */
    fun formatCount(num: Long): String {

        var data = ""

        // Values of 10000 and above are shown in units of 10000 with one decimal. Example: 12345
        // gives 1.2345, formatted "1.2万+", and 10000 gives "1.0万+". Smaller values such as 9999
        // stay "9999".
        if (num >= 10000) {
            val format = DecimalFormat("0.0")
            data = format.format(num * 1.0 / 10000) + "万+"
        } else {
            data = num.toString()
        }

        return data
    }

    /**
     * Hides the loading dialog before anything else, so a null shareInfo still closes it and then
     * does nothing more.
     */
    fun shareWeb(shareInfo: BmShareInfo?) {
        LoadingUtils.hideLoading()
        shareInfo?.let {

            try {
                // The share link is the server's link followed by the topic id and the data id,
                // for example link + "?id=12&dataId=7".
                val webUrl = (shareInfo?.getLinkUrl() + "?id=" + specialId + "&dataId=" + dataId)
                val web = UMWeb(webUrl)
                web.setTitle(specialName)
                // Uses the app logo when no thumbnail URL is set.
                if (thumbUrl != null && !TextUtils.isEmpty(thumbUrl)) {
                    web.setThumb(UMImage(this@ThematicDetailsActivity, thumbUrl))
                } else {
                    web.setThumb(UMImage(this@ThematicDetailsActivity, com.torvenix.pellanix.basecommons.R.drawable.logo_icon))
                }

                // Falls back to the topic name when the server sends no description text.
                if (TextUtils.isEmpty(shareInfo?.getContent()))
                    web.setDescription(specialName)
                else
                    web.setDescription(shareInfo?.getContent())

                // Opens the share panel with the five listed platforms. Outcomes come back through
                // this activity's UMShareListener methods.
                ShareAction(this@ThematicDetailsActivity).withMedia(web)
                    .setDisplayList(SHARE_MEDIA.QQ,
                        SHARE_MEDIA.QZONE,
                        SHARE_MEDIA.WEIXIN,
                        SHARE_MEDIA.WEIXIN_CIRCLE,
                        SHARE_MEDIA.SINA)
                    .setCallback(this@ThematicDetailsActivity).open()
            } catch (e: Exception) {

            }

        }
    }


    /**
     * Page name used by the base activity.
     */
    override fun getClassName(): String {
        return getString(R.string.bm_thematic_details_page)
    }

    override fun getLayoutId(): Int {
        return R.layout.thematic_details_activity
    }

    /**
     * 绑定专题详情信息
     */
    private fun bindDetails(detailsInfo: ThematicDetailsInfo?) {
        // The server's name and data id replace the Intent values before the tabs are built, so
        // the game tab receives the server's data id. If detailsInfo is null, the Intent values
        // are kept and the tabs are still built.
        detailsInfo?.let {
            specialName = detailsInfo.getName()
            dataId =  detailsInfo.getDataId()
            ImageLoader.loadImage(this, detailsInfo.getBackgroundUrl(), thematicIcon, R.drawable.default_show)
            thematicContent?.text = detailsInfo.getDescribe()
            actionBar?.setMiddleTitleHex(detailsInfo.getName() ,"#000000")
        }
        // Each tab gets a title, a "0" badge placeholder and a fragment at the same index, so the
        // three lists stay aligned.
        tabTitles?.add("游戏")
        tabCounts?.add("0")
        fragments?.add(ThematicGameFragment.newInstance(dataId))
        tabTitles?.add("评论")
        tabCounts?.add("0")
        commentFragment = ThematicCommentFragment.newInstance(specialId,specialName)
        fragments?.add(if( commentFragment == null)  ThematicCommentFragment.newInstance(specialId, specialName) else commentFragment!!)

        val sectionsPagerAdapter = SectionsPagerAdapter(supportFragmentManager)
        if (null != fragments)
            sectionsPagerAdapter.setFragments(fragments!!)

        initMagicIndicator()
        // With only two pages, a limit of 1 keeps both fragments alive while switching tabs.
        viewPager?.offscreenPageLimit = 1
        viewPager?.adapter = sectionsPagerAdapter

        // The comment count is requested only after the tabs exist, because bindCommentScore
        // writes into index 1 of tabCounts.
        val map = PublicParams.buildParams(this@ThematicDetailsActivity)
        map["id"] = specialId.toString()
        viewModel?.specialTopic(map)?.observe((this@ThematicDetailsActivity), { gameEntity ->
            bindCommentScore(
                gameEntity
            )
        })
    }

    /**
     * The throttled click subscription's Disposable is not kept, hence the CheckResult
     * suppression.
     */
    @SuppressLint("CheckResult")
    override fun initView() {
        // The tab lists are created here, before the topic details request, because bindDetails
        // appends to them and the adapter reads them.
        tabTitles = ArrayList()
        tabCounts = ArrayList()
        fragments =  ArrayList()
        statusBarHeight = DensityUtils.getStatusBarHeight(this)
        thematicIcon = findViewById(R.id.iv_thematic_icon)
        thematicContent = findViewById(R.id.tv_thematic_content)
        val appBarLayout = findViewById<AppBarLayout>(R.id.appBarLayout)
        actionBar = findViewById(R.id.toolbar)
        commonToolbar = findViewById(R.id.common_toolbar)
        tabIndicator =  findViewById(R.id.thematic_details_magic)
        viewPager = findViewById(R.id.thematic_detail_vp)
        bottomCommentButton =  findViewById(R.id.id_special_bottom_comment)
        // Pushes the toolbar content below the status bar, since the immersive layout draws under
        // it.
        commonToolbar?.setPadding(0, statusBarHeight, 0, 0)
        actionBar?.setActionBarBackgroundColor("#ffffff")
        actionBar?.setBackBtnResource(R.drawable.ic_back)
        actionBar?.setShareResource(ContextCompat.getDrawable(this,R.drawable.ic_share_bai))
        actionBar?.shareBtn?.setOnClickListener { onShareClick(it) }
        actionBar?.backBtn?.setOnClickListener { onBackClick(it) }


        // Drives the toolbar fade on every app bar scroll.
        appBarLayout.addOnOffsetChangedListener { appBarLayout, verticalOffset ->
            onOffsetChanged(
                appBarLayout,
                verticalOffset
            )
        }
        // 一秒内只响应第一次点击
        bottomCommentButton?.let { button ->
            button.clicks()
                .throttleFirst(1, TimeUnit.SECONDS).subscribe { onCommentButtonClick(it) }
        }
    }

    override fun initViewModel() {
        viewModel = getActivityViewModel(ThematicDetailsVM::class.java)
    }

    /**
     * Stores the server count as the base for the local increments in refreshAfterComment. It
     * writes the formatted count into the comments tab's badge at index 1.
     */
    private fun bindCommentScore(score : CommentScore?){
        score?.let{
            commentCount = score.getCommentCount()
            tabCounts?.set(1,formatCount(score.getCommentCount().toLong()))
            if (null != navigatorAdapter) navigatorAdapter!!.notifyDataSetChanged()
        }
    }

    /**
     * Reads the launch extras, then requests topic details. The response triggers bindDetails,
     * which builds the tabs.
     */
    override fun loadData() {
        dataId =  intent.getIntExtra("manage_dataid", 0)
        jumpListFilter = intent.getStringExtra("jump_common_list_filter")
        specialName = intent.getStringExtra("title")
        specialId = TextFormatter.parseIntOrDefault(intent.getStringExtra("specialId"), -1)

        val map = PublicParams.buildParams(this@ThematicDetailsActivity)
        map["id"] = specialId.toString()
        viewModel?.specialDetails(map)?.observe((this@ThematicDetailsActivity), { detailsInfo ->
            bindDetails(
                detailsInfo
            )
        })
    }



    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards the result to the Umeng share SDK so it can complete shares that returned from
        // another app.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
        // Tests the result code 3003, the same number used as the request code in openPostComment.
        if (resultCode == 3003) {
            commentFragment?.resetAndReload()
            refreshAfterComment()
        }
    }

    override fun onStart(share_media: SHARE_MEDIA) {
    }

    /**
     * Shows a success toast and records a tracking event carrying the topic name only when a name
     * is known.
     */
    override fun onResult(share_media: SHARE_MEDIA) {
        ShareUtils.showShareSuccessToast(this)
        if (null != specialName){
            TrackingEvent.trackEventWithValue(this, "专题详情页_分享成功", specialName!!)
        }
    }

    /**
     * Hands the failed platform to ShareUtils.checkAppInstalled.
     */
    override fun onError(share_media: SHARE_MEDIA, throwable: Throwable) {
        ShareUtils.checkAppInstalled(this, share_media)
    }

    override fun onCancel(share_media: SHARE_MEDIA) {
        ShareUtils.showShareCancelToast(this)
    }
}
