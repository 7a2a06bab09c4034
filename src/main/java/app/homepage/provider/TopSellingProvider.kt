/*
 * Shows a home-page ranking card that changes over time. Each entry of the model's list is one
 * ranking, with a title and up to three sub-items. A Runnable on the main thread moves rankIndex
 * forward every 5 seconds and redraws the three slots. It also slides the children of two layouts
 * in from the right with a spring chain. convert first stores view references in fields, then
 * updateData stores the list and restarts the rotation if the rank view is visible. Views, list,
 * index and task are provider fields, so every holder this provider binds shares them.
 * stopRotation removes the task for good.
 */
package app.homepage.provider

import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import app.util.PageJumpUtil
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.home.BmAppSubInfoEntity
import com.torvenix.pellanix.appcenter.data.bean.home.BmHomeAppInfoEntity
import com.torvenix.pellanix.appcenter.data.bean.homepage.HomeMultipleTypeModel
import com.torvenix.pellanix.basecommons.view.BmRoundCardImageView
import com.facebook.rebound.SimpleSpringListener
import com.facebook.rebound.Spring
import com.facebook.rebound.SpringChain
import com.chad.library.adapter.base.provider.BaseItemProvider

/**
 * 首页-游戏排行（定时轮换）
 */
class TopSellingProvider : BaseItemProvider<HomeMultipleTypeModel?>() {

    // 视图
    private var miniTitleLayout: LinearLayout? = null
    private var containerLayout: LinearLayout? = null
    private var rankViewLayout: LinearLayout? = null
    private var titleText: TextView? = null

    private var firstRankText: TextView? = null
    private var secondRankText: TextView? = null
    private var thirdRankText: TextView? = null

    private var firstRankLayout: RelativeLayout? = null
    private var secondRankLayout: RelativeLayout? = null
    private var thirdRankLayout: RelativeLayout? = null

    private var firstRankIcon: BmRoundCardImageView? = null
    private var secondRankIcon: BmRoundCardImageView? = null
    private var thirdRankIcon: BmRoundCardImageView? = null

    /**
     * This is the list of rankings, replaced on each updateData. Both the rotation and onClick
     * index into it with rankIndex.
     */
    private var rankApps: List<BmHomeAppInfoEntity>? = null
    private var currentSubList: List<BmAppSubInfoEntity>? = null
    private var statisticsType: String? = null
    
    //  当前索引
    private var rankIndex: Int = -1
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Each run moves rankIndex forward, so the starting -1 becomes 0 on the first run. With three
     * rankings the index goes 0, 1, 2, 0, and so on.
     */
    private var rotateTask: Runnable? = object : Runnable {
        override fun run() {
            rankIndex += 1
            val appList = rankApps
            // The index goes back to 0 when it passes the end, when it is negative, or when the
            // list is null.
            if (appList == null || rankIndex >= (appList.size) || rankIndex < 0) {
                rankIndex = 0
            }
            updateRankItems()
            animateChildren(containerLayout)
            animateChildren(miniTitleLayout)
            // The task posts itself again every time, so it keeps running until removeCallbacks
            // removes it.
            mainHandler.postDelayed(this, 5000)
        }
    }

    override val itemViewType: Int get() = 900

    override val layoutId: Int get() = R.layout.bm_homepage_rank_view

    override fun convert(helper: BaseViewHolder, model: HomeMultipleTypeModel?) {
        // 绑定视图
        bindViews(helper)
        // 更新数据
        updateData(model?.homeAppInfoDatas, model?.statisticsType)
    }

    override fun onClick(helper: BaseViewHolder, view: View, model: HomeMultipleTypeModel?, position: Int) {
        // 获取当前排行实体
        val app = rankApps?.getOrNull(rankIndex)
        // 根据实体项跳转
        app?.let { openEntity(it) }
    }

    /**
     * After this the task field is null. updateData's restart check then fails, so the rotation
     * cannot be started again through the code here.
     */
    fun stopRotation() {
        rotateTask?.let {
            mainHandler.removeCallbacks(it)
            rotateTask = null
        }
    }

    /**
     * 更新数据
     */
    fun updateData(appInfos: List<BmHomeAppInfoEntity>?, statisticsType: String?) {
        this.rankApps = appInfos
        // removeCallbacks comes before the post so that only one copy of the task is queued. The 0
        // delay runs the task at once, and that first run moves rankIndex forward by one rather
        // than resetting it to 0. convert calls bindViews first, so this visibility check uses the
        // views just bound.
        if (rotateTask != null && rankViewLayout?.visibility == View.VISIBLE) {
            rotateTask?.let { mainHandler.removeCallbacks(it) }
            rotateTask?.let { mainHandler.postDelayed(it, 0) }
        }
        this.statisticsType = statisticsType
    }

    /**
     * 绑定视图
     */
    fun bindViews(helper: BaseViewHolder) {
        // Each bind overwrites these fields, so the rotation and updateRankItems always draw into
        // the most recently bound holder's views.
        miniTitleLayout = helper.getViewOrNull(R.id.lv_mini_tittle)
        titleText = helper.getViewOrNull(R.id.txt_title_name)
        containerLayout = helper.getViewOrNull(R.id.container)
        rankViewLayout = helper.getViewOrNull(R.id.linear_homepage_rank_view)
        firstRankLayout = helper.getViewOrNull(R.id.game_rank_first_rl)
        firstRankIcon = helper.getViewOrNull(R.id.game_rank_first_ig)
        firstRankText = helper.getViewOrNull(R.id.game_rank_first_tv)
        secondRankLayout = helper.getViewOrNull(R.id.game_rank_second_rl)
        secondRankIcon = helper.getViewOrNull(R.id.game_rank_second_ig)
        secondRankText = helper.getViewOrNull(R.id.game_rank_second_tv)
        thirdRankLayout = helper.getViewOrNull(R.id.game_rank_third_rl)
        thirdRankIcon = helper.getViewOrNull(R.id.game_rank_third_ig)
        thirdRankText = helper.getViewOrNull(R.id.game_rank_third_tv)
    }

    private fun openEntity(entity: BmHomeAppInfoEntity) {
        PageJumpUtil.openIndicatorFromUrl(context, entity.jumpUrl, "游戏榜单", entity.name)
    }

    /**
     * 子View弹簧链动画
     */
    private fun animateChildren(group: ViewGroup?) {
        val chain = SpringChain.create(40, 6, 50, 7)

        // 获取子View数量
        var count = 0
        group?.let {
            count = it.childCount
        }
        // Each child gets one spring in the chain, and each spring update writes that spring's
        // value into the child's translationX.
        for (i in 0 until count) {
            val child = group?.getChildAt(i)
            chain.addSpring(object : SimpleSpringListener() {
                override fun onSpringUpdate(spring: Spring) {
                    child?.translationX = spring.currentValue.toFloat()
                }
            })
        }
        
        // All springs start at 400, which moves every child 400 pixels to the right. The last
        // child's spring is made the control spring, and its end value is set to 0. The chain then
        // pulls the other children back to 0 one after another.
        chain.allSprings.forEach { it.setCurrentValue(400.00) }
        chain.setControlSpringIndex(count - 1).controlSpring.setEndValue(0.00)
    }

    /**
     * 更新列表
     */
    private fun updateRankItems() {
        val appList = rankApps
        // For a null or empty list, or an index past its end, this returns without touching any
        // view, so the title and slots keep what they showed before.
        if (appList == null || appList.size <= 0 || rankIndex >= appList.size) {
            return
        }
        val currApp = rankApps?.get(rankIndex)
        titleText?.text = currApp?.name
        // 获取当前App子选项
        val subList = currApp?.subList
        // When the current ranking has no sub-items, only the title changes. The three slots keep
        // the previous ranking's content.
        if (subList == null || !(subList.isNotEmpty())) {
            return
        }
        currentSubList = subList
        firstRankLayout?.visibility = View.INVISIBLE
        secondRankLayout?.visibility = View.INVISIBLE
        thirdRankLayout?.visibility = View.INVISIBLE
        // 存在子项集合，开始绑定条目内容
        for (i in subList.indices) {
            val item = subList[i]
            item.app?.let {
                // Only the first three sub-items are shown, and sub-items without an app are
                // skipped. All three slots are hidden first, so a list with fewer entries does not
                // leave stale entries visible from an earlier ranking.
                when (i) {
                    0 -> {
                        firstRankText?.text = item.app?.name
                        firstRankIcon?.setIconImage(item.app?.icon)
                        firstRankIcon?.setTagImage(item.appCornerMarks)
                        firstRankLayout?.visibility = View.VISIBLE
                    }
                    1 -> {
                        secondRankText?.text = item.app?.name
                        secondRankIcon?.setIconImage(item.app?.icon)
                        secondRankIcon?.setTagImage(item.appCornerMarks)
                        secondRankLayout?.visibility = View.VISIBLE
                    }
                    2 -> {
                        thirdRankText?.text = item.app?.name
                        thirdRankIcon?.setIconImage(item.app?.icon)
                        thirdRankIcon?.setTagImage(item.appCornerMarks)
                        thirdRankLayout?.visibility = View.VISIBLE
                    }
                }
            }
        }
    }
}
