/*
 * Renders one home-page row as a horizontal strip of category cards, each with a title header and
 * a ranked set of app entries showing icon, name, heat, a tag and an action button. The full
 * convert rebuilds the strip: one inflated card per entry in homeAppInfoDatas, then bindTitle for
 * the header and bindSubItems, which hands each entry to bindAppItem to choose a QQ game, WeChat
 * game or download button. Download buttons are stored in downloadButtonMap by app id, and app ids
 * are written into the shared downloadPositionMap with the row's adapter position. The payload
 * convert looks buttons up in downloadButtonMap to refresh progress in place, so a full bind must
 * have run first for a button to be found.
 */
package app.homepage.provider

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import app.download.AppInstallChecker
import app.download.DownloadHelper
import app.download.PackageUtils
import app.holder.ObjectBox
import app.listener.ButtonClickListener
import app.sandbox.SandboxFacade
import app.util.PageJumpUtil
import app.util.ToastUtils
import app.util.TrackingEvent
import app.util.WeChatMiniGameUtils
import app.util.setTemperatureStyle
import app.util.setThrottledClick
import appcenter.adapter.AppInfoButtonLookup
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.home.BmAppSubInfoEntity
import com.torvenix.pellanix.appcenter.data.bean.home.BmHomeAppInfoEntity
import com.torvenix.pellanix.appcenter.data.bean.homepage.HomeMultipleTypeModel
import com.torvenix.pellanix.basecommons.bean.AppEntity
import com.torvenix.pellanix.basecommons.bean.AppQqGameEntity
import com.torvenix.pellanix.basecommons.bean.AppWechatGameEntity
import com.torvenix.pellanix.basecommons.view.BmRoundCardImageView
import com.torvenix.pellanix.basecommons.weight.BmDetailProgressNewButton
import com.torvenix.pellanix.download.bean.DownloadInfo
import com.torvenix.pellanix.download.bean.ObjectUtils
import com.torvenix.downframework.data.entity.AppInfo
import org.greenrobot.eventbus.EventBus
import com.chad.library.adapter.base.provider.BaseItemProvider
import me.jessyan.autosize.utils.AutoSizeUtils
import java.util.concurrent.ConcurrentHashMap

/**
 * downloadPositionMap is supplied by the owner of the adapter and is only written here, as app id
 * to the adapter position of the row showing that app.
 */
class CategoryHoriSlideProvider(
    private val downloadPositionMap: ConcurrentHashMap<Long, Int>,
) : BaseItemProvider<HomeMultipleTypeModel?>() {
    //云游戏qq按钮点击事件
    private fun bindQqGameButton(downBtn: BmDetailProgressNewButton?, info: AppEntity?, qqGame: AppQqGameEntity?) {
        //设置按钮可见
        downBtn?.visibility = View.VISIBLE
        // 初始化 AppInfo
        val appInfo = AppInfo().apply {
            // The button gets the QQ game's appId, or 0 when the game entity is missing, and a
            // fixed status of 4; no package name or progress is filled in.
            appid = qqGame?.appId ?: 0
            appstatus = 4
        }
        downBtn?.bindAppInfo(appInfo)
        downBtn?.setOnButtonListener(object : ButtonClickListener() {
            override fun onClick(view: View?) {
            }
        })
    }
    
    // 云游戏微信按钮点击事件
    private fun bindWechatGameButton(downBtn: BmDetailProgressNewButton?, wechatGame: AppWechatGameEntity?) {
        downBtn?.visibility = View.VISIBLE
        // 初始化 AppInfo
        val appInfo = AppInfo().apply {
            appid = wechatGame?.appId ?: 0
            appstatus = 4 // 确保状态初始化
        }
        downBtn?.bindAppInfo(appInfo)
        // 按钮点击事件
        downBtn?.setOnButtonListener(object : ButtonClickListener() {
            override fun onClick(view: View?) {
                // The mini game opens only when wechatAppId is present; with no wechatAppId a tap
                // does nothing.
                wechatGame?.wechatAppId?.let {
                    WeChatMiniGameUtils.openWeChatMiniGame(context, wechatGame.appId, it)
                }
            }
        })
    }
    
    /**
     * @param expandPosition 子项在列表中的序号，决定排序图标
     */
    @SuppressLint("SetTextI18n")
    private fun bindAppItem(item: ConstraintLayout,app: BmAppSubInfoEntity?, statisticsType: String?,expandPosition:Int) {
        val tvAppNo = item.findViewById<AppCompatImageView>(R.id.iv_app_tag_order) // 排序
        // Only positions 0 to 4 have rank images; any other position sets nothing, so a recycled
        // view keeps its previous drawable.
        when (expandPosition) {
            0 -> tvAppNo.setImageResource(R.drawable.ic_tag_order_first)
            1 -> tvAppNo.setImageResource(R.drawable.ic_tag_order_second)
            2 -> tvAppNo.setImageResource(R.drawable.ic_tag_order_third)
            3 -> tvAppNo.setImageResource(R.drawable.ic_tag_order_fourth)
            4 -> tvAppNo.setImageResource(R.drawable.ic_tag_order_fifth)
        }
        val iconImg = item.findViewById<BmRoundCardImageView>(R.id.iv_app_icon) // 图标
        val nameTv = item.findViewById<AppCompatTextView>(R.id.tv_app_name) // 名称
        iconImg?.setTagImage(app?.appCornerMarks)
        // Name and icon are cleared when the entry has no app, so a reused view shows no stale
        // values.
        if (app?.app != null) {
            nameTv.text = app.app?.masterName
            iconImg?.setIconImage(app.app?.icon)
        } else {
            nameTv.text = ""
            iconImg?.setIconImage("")
        }

        // 热度
        val tvDegreeHeat = item.findViewById<AppCompatTextView>(R.id.tv_degree_heat)
        // Heat is shown only when appCount is present and heatNumber is above 0; for example
        // heatNumber 37 shows "37℃" styled by setTemperatureStyle, while 0 or a missing count
        // hides the view.
        if (ObjectUtils.isNotEmpty(app?.appCount)) {
            if ((app?.appCount?.heatNumber ?: 0) > 0) {
                tvDegreeHeat.text = app?.appCount?.heatNumber.toString() + "℃"
                app?.appCount?.let {
                    tvDegreeHeat.setTemperatureStyle(it.heatNumber)
                }
                tvDegreeHeat.visibility = View.VISIBLE
            } else {
                tvDegreeHeat.visibility = View.GONE
            }
        } else {
            tvDegreeHeat.visibility = View.GONE
        }

        val tvAppLabel = item.findViewById<AppCompatTextView>(R.id.tv_app_label) // 标签
        // Only the first tag is shown; a missing list, missing first tag or empty name hides the
        // label.
        if (TextUtils.isEmpty(app?.tags?.getOrNull(0)?.name)) {
            tvAppLabel.visibility = View.GONE
        } else {
            tvAppLabel.text = app?.tags?.getOrNull(0)?.name
            tvAppLabel.visibility = View.VISIBLE
        }
        val downBtn = item.findViewById<BmDetailProgressNewButton>(R.id.btn_app_down) // 下载按钮
        // Branch order sets priority: an entry with a QQ game never reaches the WeChat branch, and
        // only entries with neither get a download button.
        when {
            ObjectUtils.isNotEmpty(app?.appQqGame) -> {
                bindQqGameButton(downBtn, app?.app, app?.appQqGame)
            }
            ObjectUtils.isNotEmpty(app?.appWechatGame) -> {
                // 处理微信小游戏
                bindWechatGameButton(downBtn, app?.appWechatGame)
            }
            else -> {
                // 处理普通下载按钮
                bindDownloadButton(downBtn, app, statisticsType)
            }
        }
        // When the app or its id is null, toString on the null id gives the text "null" as the
        // appId extra.
        item.setThrottledClick {
            app?.app?.name?.let {
                // 打点
                TrackingEvent.trackEventWithValue(context, statisticsType + "_进入应用详情", it)
            }
            val bundle = Bundle()
            bundle.putString("appId", app?.app?.id.toString())
            PageJumpUtil.jump(context, app?.app?.jumpUrl, bundle)
        }
    }
    
    /**
     * Does nothing when no registered button matches the data; on a match, progress is set before
     * bindAppInfo, the same order bindDownloadButton uses.
     */
    private fun updateProgress(data: AppInfo?) {
        if (data == null) return
        val btn = AppInfoButtonLookup.findButton(data, downloadButtonMap)
        btn?.let {
            it.setProgress(data.progress)
            it.bindAppInfo(data)
        }
    }
    
    /**
     * Maps app id to the last download button bound for it; a rebind with the same id overwrites
     * the entry, nothing here removes entries, and apps without an id share key 0.
     */
    val downloadButtonMap = ConcurrentHashMap<Long, BmDetailProgressNewButton>()
    
    @SuppressLint("InflateParams")
    private fun bindAppInfoList(holder: BaseViewHolder, item: HomeMultipleTypeModel) {
        val homeAppInfoDatas = item.homeAppInfoDatas
        if (homeAppInfoDatas != null) {
            val parent = holder.getViewOrNull<LinearLayoutCompat>(R.id.linear_app_info)
            // Clearing first keeps a rebind from stacking a second set of cards on the old ones.
            parent?.removeAllViews() //先移除所有的子view
            homeAppInfoDatas.forEachIndexed { index, models  ->
                //添加layout
                val itemLayout = LayoutInflater.from(context).inflate(R.layout.item_category_vertical_slide_app_info,null) as LinearLayoutCompat
                val die = LinearLayoutCompat.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT)
                // Margins: the first card gets 16dp at the start, every other card 12dp; the last
                // card also gets 16dp at the end unless it is the only one. Three cards give
                // (16,0), (12,0), (12,16).
                val marginStart = if (index == 0) {
                    AutoSizeUtils.dp2px(context, 16f)
                } else if (index == homeAppInfoDatas.size-1) {
                    AutoSizeUtils.dp2px(context, 12f)
                } else {
                    AutoSizeUtils.dp2px(context, 12f)
                }
                val marginEnd = if (index != 0 && index == homeAppInfoDatas.size-1) {
                    AutoSizeUtils.dp2px(context, 16f)
                } else {
                    0
                }
                die.setMargins(marginStart,0,marginEnd,0)
                itemLayout.layoutParams = die
                //为单个item设置数据
                //绑定标题
                bindTitle(itemLayout,models,item.statisticsType)
                //绑定数据子项
                bindSubItems(itemLayout,models.subList,item.statisticsType,holder.bindingAdapterPosition)
                //添加到父布局中
                parent?.addView(itemLayout)
            }
        }
    }

    /**
     * Uses the entry's downloadAppInfo when present; otherwise builds one from androidPackage and
     * the app fields only when both exist, and then refreshes its status from the sandbox running
     * state.
     */
    private fun bindDownloadButton(
        downloadButton: BmDetailProgressNewButton,
        app: BmAppSubInfoEntity?,
        statisticsType: String?
    ) {
        var appInfo: AppInfo? =   app?.downloadAppInfo

        // 当downloadAppInfo为null时，手动构建
        if (appInfo == null && app?.app != null && app.androidPackage != null) {
            appInfo = app.app?.let {
                DownloadHelper.toAppInfo(DownloadInfo().apply {
                    listInfo = app.androidPackage
                    appName = it.name
                    masterName = it.masterName
                    nameSuffix = it.nameSuffix
                    icon = it.icon
                    // Corner marks are joined with commas, so two marks produce "url1,url2"; no
                    // marks leaves the field null.
                    gameCornerMarkers = app.appCornerMarks?.joinToString(",") { corner -> corner.cornerMarkUrl.toString() }
                    startMode = it.startMode
                    categoryId = it.categoryId
                    antiAddictionGameFlag = it.antiAddictionGameFlag
                    secondPlay = it.supportSecondPlay
                    // needNetwork falls back to 0 when the entry has no appDetail.
                    needNetwork = app.appDetail?.outageNetworkStart ?: 0
                    gameAgeAppropriate = it.ageRating
                })
            }
            // 先更新状态
            PackageUtils.updateAppStatusForSpeed(context, appInfo,SandboxFacade.isPackageRunning(appInfo?.apppackagename))
        }
        // 2. 设置点击监听
        downloadButton.setThrottledClick {
            // Copied into a local val so the smart-cast null and status checks apply to one fixed
            // reference.
            val info = appInfo
            // 最后的状态校验
            // 安装状态校验
            if (info != null && info.appstatus == 2) {
                val installed = AppInstallChecker.isAppInstalled(context, info.apppackagename)
                val running = SandboxFacade.isPackageRunning(info.apppackagename)
                if (!installed && !running) {
                    ToastUtils.showToast(context, "发现您已经卸载该应用，请重新安装")
                    info.appstatus = 0
                    EventBus.getDefault()
                        .postSticky(ObjectBox(info))
                    return@setThrottledClick
                }
            }
            // The click is tracked before the download starts, with the same statisticsType prefix
            // used for detail clicks.
            appInfo?.appname?.let {
                TrackingEvent.trackEventWithValue(context, statisticsType + "_点击下载", it)
            }

            appInfo?.let {
                // Passes the button itself so the download helper can drive its state, plus the
                // detail jumpUrl.
                DownloadHelper.startDownload(
                    context,
                    it,
                    downloadButton,
                    app?.app?.jumpUrl
                )
            }
        }
        // 3. 设置按钮状态
        appInfo?.let {
            // Registering the button after binding lets later payload updates reach it through
            // downloadButtonMap.
            downloadButton.setProgress(it.progress)
            downloadButton.bindAppInfo(it)
            downloadButton.visibility = View.VISIBLE
            downloadButtonMap[app?.app?.id?.toLong() ?: 0L] = downloadButton
        } ?: run {
            // Hidden when no AppInfo exists, for example no downloadAppInfo and no androidPackage.
            downloadButton.visibility = View.GONE
        }
    }
    
    fun bindSubItems(itemView: LinearLayoutCompat, subList: List<BmAppSubInfoEntity>?, statisticsType: String?,position:Int) {
        // A null or empty list returns at once and leaves the sub-item views as they were.
        if (subList.isNullOrEmpty()) return
        // 只处理初始布局中存在的子项
        val initialSubItems = itemView.childCount
        for (i in 0 until initialSubItems) {
            // Sub-item i is read from child i+1, so child 0 is never bound as an entry; the last
            // pass reads past the end, gets null and skips. With six children and three entries,
            // children 1 to 3 show ranks 0 to 2 and children 4 and 5 are hidden.
            val child = itemView.getChildAt(i + 1) as? ConstraintLayout ?: continue
            
            if (i < subList.size) {
                child.visibility = View.VISIBLE
                // Entries without an app get no position record but are still bound.
                subList[i].app?.let { downloadPositionMap.put(it.id.toLong(),position) }
                bindAppItem(child, subList[i], statisticsType, i)
            } else {
                child.visibility = View.GONE
            }
        }
    }
    
    /**
     * 打开更多列表
     * @param statisticsType 统计打点所需要的界面分类
     */
    private fun openMoreList(statisticsType: String?, entity: BmHomeAppInfoEntity, v: View){
        // The card name is both the tracked value and the target page's title; dataId and filter
        // are passed on to the jumpUrl target.
        TrackingEvent.trackEventWithValue(context, statisticsType + "_更多", entity.name)
        val bundle = Bundle()
        bundle.putString("title", entity.name)
        bundle.putInt("manage_dataid", entity.dataId)
        bundle.putString("jump_common_list_filter", entity.filter)
        PageJumpUtil.jump(context, entity.jumpUrl, bundle)
    }
    
    fun bindTitle(itemLayout: LinearLayoutCompat, infoEntity: BmHomeAppInfoEntity?, statisticsType: String?) {
        val cl = itemLayout.findViewById<LinearLayout>(R.id.ll_home_template_title_container)
        // INVISIBLE rather than GONE keeps the header's space, and no click listener is set in
        // this case.
        if (infoEntity == null || infoEntity.name.isNullOrEmpty()) {
            cl?.visibility = View.INVISIBLE
            return
        }
        cl?.visibility = View.VISIBLE
        itemLayout.findViewById<TextView>(R.id.tv_home_template_title).text = infoEntity.name
        cl?.setOnClickListener { openMoreList(statisticsType, infoEntity, it) }
    }
    
    
    /**
     * The adapter sends rows whose item type is 958 to this provider.
     */
    override val itemViewType: Int get() {
        return itemType
    }
    
    private val itemType = 958
    override val layoutId: Int get() = layoutRes
    private val layoutRes = R.layout.bm_item_category_hori_slide
    
    override fun convert(helper: BaseViewHolder, item: HomeMultipleTypeModel?, payloads: List<Any>) {
        // A non-empty payload list is a partial update: only registered download buttons are
        // refreshed and no views are rebuilt.
        if(payloads.isNotEmpty()) {
            try {
                // Every payload is used in order, and any payload that is not an AppInfo is
                // ignored by the catch, so the partial bind never falls back to a full rebind.
                payloads.forEach { updateProgress(it as AppInfo) }
            }catch (_:Exception){
            }
        }
    }
    
    override fun convert(helper: BaseViewHolder, item: HomeMultipleTypeModel?) {
        // A null row is skipped and its views are left unchanged.
        if (item == null) return
        bindAppInfoList(helper, item)
    }
}
