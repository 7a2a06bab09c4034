/*
 * Binds a list of app entries to RecyclerView rows and keeps each row's download button in step
 * with download and install state. The row layout comes from the tab settings given to setTabInfo,
 * not from each item. convert records where each app sits in the adapter, then hands the row to
 * one of the per-layout binders. The rank and common rows both go through bindCommonItem, and it
 * calls bindDownloadButton, which picks QQ, WeChat, script, download or subscription handling.
 * Later status changes reach the rows through refreshItem and refreshItemState: they look up the
 * recorded position and send a payload that onBindViewHolder uses to redraw only the button.
 */
package appcenter.adapter

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.os.Message
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.Dimension
import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.ui.view.modappinfo.BmAppInfoItemView
import com.torvenix.pellanix.basecommons.bean.AppEntity
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import com.torvenix.pellanix.basecommons.bean.AppQqGameEntity
import com.torvenix.pellanix.basecommons.bean.AppWechatGameEntity
import com.torvenix.pellanix.basecommons.bean.NewAppSubscription
import com.torvenix.pellanix.basecommons.bean.TagsEntity
import com.torvenix.pellanix.basecommons.view.BmRoundCardImageView
import com.torvenix.pellanix.basecommons.weight.BmDetailProgressNewButton
import com.torvenix.pellanix.download.bean.DownloadInfo
import com.torvenix.pellanix.download.bean.ObjectUtils
import com.torvenix.pellanix.forum.widget.RotateTextView
import com.torvenix.pellanix.mvp.ui.activity.appdetail.BmAppDetailActivity
import com.torvenix.downframework.data.entity.AppInfo

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import org.greenrobot.eventbus.EventBus

import app.config2.AppConfig
import app.download.AppInstallChecker
import app.download.DownloadHelper
import app.download.PackageUtils
import accounttransaction.treasure.TextFormatter
import app.holder.ObjectBox
import app.listener.ButtonClickListener
import app.sandbox.SandboxFacade
import app.tag.TagStyler
import app.tag.TagViewBuilder
import app.util.ImageLoader
import app.util.PageJumpUtil
import app.util.ToastUtils
import app.util.TrackingEvent
import app.util.WeChatMiniGameUtils
import app.util2.DateUtils

import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.ArrayList
import java.util.concurrent.ConcurrentHashMap

/**
 * Every row in one adapter uses the same layout, because the view type depends only on
 * adapter-wide fields. LoadMoreModule adds the library's paging support.
 */
open class AppListAdapter : BaseMultiItemQuickAdapter<AppInfoEntity, BaseViewHolder>, LoadMoreModule {
    /**
     * Holds setTabInfo's first argument. getDefItemViewType compares it with "tabTop", "h5Game"
     * and "tabShare".
     */
    private var tabType: String? = null
    /**
     * Holds setTabInfo's second argument. It matters only when tabType is "tabTop", where a
     * non-empty value selects type 7 instead of 3.
     */
    private var tabTag: String? = null
    /**
     * When true, bindCommonItem shows a first, second or third badge on the first three list
     * entries.
     */
    private var showTagOrder = false
    /**
     * Called by subscribe-button clicks with the app id as a string, the app name, the
     * subscription and the item's current position. While it is null those clicks do nothing.
     */
    private var subscribeCallback: ((String, String?, NewAppSubscription?, Int) -> Unit)? = null

    /**
     * Scratch value written by applyHeatIcon and read right after it in bindShareItem. All rows
     * share it, so it must be read straight after each applyHeatIcon call.
     */
    private var heatIcon: Drawable? = null
    /**
     * Text colour picked by applyHeatIcon, paired with heatIcon. It is 0 until the first call.
     */
    private var heatTextColor: Int = 0

    /**
     * Maps an app id to its adapter position, header rows included. It is filled as rows bind and
     * read by the refresh methods. Only rows bound so far have entries, and an id keeps its last
     * recorded position until clearPositions runs. ConcurrentHashMap keeps the map consistent if
     * it is read and written from different threads.
     */
    private val appIdPositions = ConcurrentHashMap<Long, Int>()

    /**
     * Set only by the two-argument constructor.
     */
    private var useCompactLayout = false
    /**
     * Used as the prefix of tracking event names. handleModState also compares it with the
     * Select_MOD string, and a null or empty value turns that handling off.
     */
    private var pageName: String? = null

    /**
     * Registers a layout for each view type that getDefItemViewType can return: 0, 1, 3, 5 and 7.
     * A new type needs an entry here as well as a branch in convert.
     */
    constructor(list: MutableList<AppInfoEntity>?) : super(list) {
        // 注册各视图类型对应的布局
        addItemType(0, R.layout.adapter_common_list)
        addItemType(1, R.layout.adapter_appshare_list)
        addItemType(3, R.layout.adapter_rank_list)
        addItemType(5, R.layout.adapter_common_list_h5_game)
        addItemType(7, R.layout.adapter_rank_list_h5_game)
    }

    /**
     * Same as the one-argument constructor, then stores the compact-layout flag.
     */
    constructor(list: MutableList<AppInfoEntity>?, useCompactLayout: Boolean) : this(list) {
        this.useCompactLayout = useCompactLayout
    }

    /**
     * Call this before rows bind, because getDefItemViewType reads these fields for every
     * position. Rows already on screen keep their layout until they are rebound.
     */
    open fun setTabInfo(info: String?, type: String?) {
        this.tabType = info
        this.tabTag = type
    }

    /**
     * Read during binding, so rows already shown change only when they are rebound.
     */
    fun setShowTagOrder(show: Boolean) {
        this.showTagOrder = show
    }

    fun isShowTagOrder(): Boolean = showTagOrder

    /**
     * Pass null to make subscribe-button clicks do nothing.
     */
    fun setSubscribeCallback(callback: ((String, String?, NewAppSubscription?, Int) -> Unit)?) {
        this.subscribeCallback = callback
    }

    fun getSubscribeCallback(): ((String, String?, NewAppSubscription?, Int) -> Unit)? = subscribeCallback

    /**
     * Affects tracking event names and the MOD-page check in handleModState.
     */
    fun setPageName(pageName: String?) {
        this.pageName = pageName
    }

    /**
     * The position is ignored, so every row gets the same type. For example, tabType "tabTop" with
     * tabTag "x" gives 7, with an empty tabTag it gives 3, and an unknown tabType gives 0.
     */
    override fun getDefItemViewType(position: Int): Int {
        return if ("tabTop" == tabType) {
            return if (!TextUtils.isEmpty(tabTag)) {
                7
            } else {
                3
            }
        } else if ("h5Game" == tabType) {
            5
        } else if ("tabShare" == tabType) {
            1
        } else {
            0
        }
    }

    /**
     * Records the row's position first and then binds by layout, so that later refresh calls can
     * find this row.
     */
    override fun convert(helper: BaseViewHolder, item: AppInfoEntity) {
        // indexOf compares with equals, so if two entries are equal both map to the first one's
        // index.
        val position = data.indexOf(item)
        if (position < data.size) {
            val entity = data[position]
            if (entity.app != null) {
                entity.app?.let {
                    // The value is offset by headerLayoutCount so that notifyItemChanged targets
                    // the adapter position, not the data index. For example, with one header, data
                    // index 4 is stored as 5. An app id that appears twice keeps the position of
                    // whichever row bound last.
                    appIdPositions[it.id.toLong()] = position + headerLayoutCount
                }
            }
        }

        // Types 5 and 7 share the H5 binder and differ only in their layout. Type 3 runs rank
        // handling and then common binding.
        when (helper.itemViewType) {
            0 -> bindCommonItem(helper, item)
            1 -> bindShareItem(helper, item)
            3 -> bindRankItem(helper, item)
            5, 7 -> bindH5GameItem(helper, item)
        }
    }

    /**
     *  绑定B面Item
     */
    fun bindH5GameItem(helper: BaseViewHolder, item: AppInfoEntity?) {
        // The item view draws the app info itself, and a tap opens the detail page with the H5
        // flag set.
        val mItemView = helper.getViewOrNull<BmAppInfoItemView>(R.id.common_h5_item_view)
        mItemView?.bindAppInfo(item)

        mItemView?.setOnClickListener { openDetail(item, true) }

        val tvItemPlay = helper.getViewOrNull<TextView>(R.id.tv_item_play)
        val data = item?.appPackageH5
        // The play button does something only when appPackageH5 is non-empty and has a
        // playSwitchDownloadUrl. The app id falls back to 0 when the entry has no app.
        tvItemPlay?.setOnClickListener {
            if (!ObjectUtils.isEmpty(data)){
                if (!TextUtils.isEmpty(data?.playSwitchDownloadUrl)){
                    val appId = if (item?.app == null) 0 else item.app?.id
                    PageJumpUtil.openWebUrlWithEvent(context, data?.playSwitchDownloadUrl, appId?.toLong()?:0L)
                }
            }
        }
    }

    /**
     *  绑定排行榜列表Item
     */
    @SuppressLint("SetTextI18n")
    fun bindRankItem(helper: BaseViewHolder, data: AppInfoEntity?) {
        // A null entry leaves the row untouched.
        data ?: return
        val tvRank = helper.getViewOrNull<TextView>(R.id.id_tv_item_rank)
        // The rank comes from the entry's index in the list. Indexes 0 to 2 get 20sp text, their
        // own colours and the AppConfig.ONE, TWO and THREE labels. Any other index shows index + 1
        // in 14sp grey: index 9 shows "10", and an entry not found (index -1) shows "0".
        val position = this.data.indexOf(data)
        when (position) {
            0 -> {
                tvRank?.setTextSize(Dimension.SP, 20F)
                tvRank?.setTextColor(ContextCompat.getColor(context, R.color.color_FF3B30))
                tvRank?.text = AppConfig.ONE.toString()
            }

            1 -> {
                tvRank?.setTextSize(Dimension.SP, 20F)
                tvRank?.setTextColor(ContextCompat.getColor(context, R.color.color_FF9800))
                tvRank?.text = AppConfig.TWO.toString()
            }

            2 -> {
                tvRank?.setTextSize(Dimension.SP, 20F)
                tvRank?.setTextColor(ContextCompat.getColor(context, R.color.color_00C17B))
                tvRank?.text = AppConfig.THREE.toString()
            }

            else -> {
                tvRank?.setTextSize(Dimension.SP, 14F)
                tvRank?.setTextColor(ContextCompat.getColor(context, R.color.color_909090))
                tvRank?.text = (position + 1).toString()
            }
        }
        // Shows the app-info block and then reuses common binding, so rank rows also get the
        // download button and the top-three badge logic.
        helper.setGone(R.id.appinfoLayout, false)
        bindCommonItem(helper, data)
    }

    fun bindShareItem(helper: BaseViewHolder, data: AppInfoEntity?) {
        data ?: return
        val mImgCardview = helper.getViewOrNull<BmRoundCardImageView>(R.id.img_cardview)
        // 绑定分享用户信息
        if (data.userDetail != null) {
            val nickName = data.userDetail?.nickname ?: ""
            if (!TextUtils.isEmpty(nickName)) {
                // Names longer than 10 characters are cut to their first 9 plus "...". A
                // 12-character name shows 9 characters and the dots, while a 10-character name is
                // shown whole.
                if (nickName.length > 10) {
                    helper.setText(R.id.share_user_name, nickName.substring(0, 9) + "...")
                } else {
                    helper.setText(R.id.share_user_name, nickName)
                }
            } else {
                // An empty nickname falls back to the username.
                helper.setText(R.id.share_user_name, data.userDetail?.username)
            }
            ImageLoader.displayImageCenterCrop(
                context, data.userDetail?.avatar, helper.getViewOrNull<ImageView>(R.id.share_user_icon)
            )
            helper.setVisible(R.id.share_user_name, true)
            helper.setVisible(R.id.share_user_icon, true)
        } else {
            // Without userDetail the name and avatar are removed from the layout instead of kept
            // as blank space.
            helper.setGone(R.id.share_user_name, true)
            helper.setGone(R.id.share_user_icon, true)
        }

        //绑定分享时间
        if (data.appOnline != null) {
            helper.setGone(R.id.share_time, false)
            // createTime is first parsed to minutes and then turned into a friendly label.
            helper.setText(
                R.id.share_time,
                DateUtils.formatFriendlyDate(
                    DateUtils.parseDateTimeToMinutes(
                        data.appOnline?.createTime
                    )
                )
            )
        } else {
            helper.setGone(R.id.share_time, true)
        }
        //绑定奖励八门豆
        if (data.biuApp != null) {
            val mRtvRewardNumber = helper.getViewOrNull<RotateTextView>(R.id.rtv_reward_number)

            // The reward badge hides when gainPoints is 0 and otherwise shows the number followed
            // by the unit text.
            if (data.biuApp?.gainPoints != 0) {
                helper.setVisible(R.id.rtv_reward_number, true)
                mRtvRewardNumber?.text = data.biuApp?.gainPoints.toString() + "八门豆"
            } else {
                helper.setVisible(R.id.rtv_reward_number, false)
            }
        } else {
            helper.setVisible(R.id.rtv_reward_number, false)
        }

        //设置右上角角标
        mImgCardview?.setTagImage(data.appCornerMarks)
        //绑定游戏信息
        if (data.app != null) {
            // The card click is attached only when the entry has an app, and it opens the detail
            // page without the H5 flag.
            helper.getViewOrNull<View>(R.id.constraint_layout)?.setOnClickListener(object : ButtonClickListener() {
                override fun onViewClick(v: View?) {
                    openDetail(data, false)
                }
            })
            helper.setText(R.id.share_game_name, data.app?.name)
            if (mImgCardview != null) {
                mImgCardview.setIconImage(data.app?.icon)
            }
        } else {
            helper.setText(R.id.share_game_name, "")
        }
        //下载量
        if (data.appCount != null) {
            if (data.appCount?.downloadNum != 0) {
                helper.setGone(R.id.share_game_downloads, false)
                val downloadNum = data.appCount?.downloadNum ?: 0
                // Counts of 10000 or more are shown in units of ten thousand with one decimal, so
                // 23456 gives "2.3". QQ and WeChat games use the "playing" wording instead of the
                // "downloads" wording. A count of 0 hides the field.
                if (downloadNum >= 10000) {
                    val format: NumberFormat = DecimalFormat("0.0")
                    helper.setText(
                        R.id.share_game_downloads,
                        format.format(downloadNum * 1.0 / 10000).toString() + if (ObjectUtils.isNotEmpty(
                                data.appQqGame
                            ) || ObjectUtils.isNotEmpty(data.appWechatGame)
                        ) "万人在玩"
                        else "万下载"
                    )
                } else {
                    // Counts under 10000 are shown as they are, for example "850" followed by the
                    // suffix.
                    helper.setText(
                        R.id.share_game_downloads,
                        downloadNum.toString() + if (ObjectUtils.isNotEmpty(
                                data.appQqGame
                            ) || ObjectUtils.isNotEmpty(data.appWechatGame)
                        ) "人在玩"
                        else "次下载"
                    )
                }
            } else {
                helper.setGone(R.id.share_game_downloads, true)
            }
        } else {
            helper.setGone(R.id.share_game_downloads, true)
        }

        // The heat label appears only when appCount is non-empty and heatNumber is positive.
        // applyHeatIcon must run before the icon and colour are read, because it fills the shared
        // fields.
        if(ObjectUtils.isNotEmpty(data.appCount)){
            // Unlike getViewOrNull, getView expects tv_degree_heat to exist in this layout.
            val tvDegreeHeat = helper.getView<TextView>(R.id.tv_degree_heat)
            if (data.appCount != null && (data.appCount?.heatNumber ?: 0) > 0) {
                applyHeatIcon(data.appCount?.heatNumber ?: 0)
                tvDegreeHeat.setCompoundDrawables(heatIcon, null, null, null)
                helper.setTextColor(R.id.tv_degree_heat, heatTextColor)
                helper.setText(R.id.tv_degree_heat, "${data.appCount?.heatNumber}℃")
                helper.setGone(R.id.tv_degree_heat, false)
            } else {
                helper.setGone(R.id.tv_degree_heat, true)
            }
        } else {
            helper.setGone(R.id.tv_degree_heat, true)
        }

        // 安装包大小
        if (data.androidPackage != null) {
            helper.setGone(R.id.share_game_size, false)
            helper.setText(R.id.share_game_size, data.androidPackage?.sizeStr)
        } else {
            helper.setGone(R.id.share_game_size, true)
        }

        //内容
        if (data.appDetail != null) {
            helper.setText(R.id.share_introduction, TextFormatter.format(data.appDetail?.features))
        }

        // 游戏标签
        if (ObjectUtils.isNotEmpty(data.tags)){
            helper.setGone(R.id.share_game_label, false)
            data.tags?.let {
                helper.getViewOrNull<LinearLayout>(R.id.share_game_label)?.let { it1 -> bindTags(it, R.drawable.tags_drawable_default, it1) }
            }
        } else {
            helper.setGone(R.id.share_game_label, true)
        }
        //下载按钮
        val downloadLayout = helper.getViewOrNull<LinearLayout>(R.id.download_layout)
        val btnDownload = helper.getViewOrNull<BmDetailProgressNewButton>(R.id.btn_download)
        bindDownloadButton(helper, btnDownload, data, downloadLayout)


    }

    fun bindTags(tagList: List<TagsEntity>, tagStyle: Int, parentLayout: LinearLayout) {
        val newData = ArrayList<TagsEntity>()
        // Lists with more than two tags show only the first two, because subList(0, 2) holds
        // indices 0 and 1. Lists of up to two tags are shown in full. For example, tags [a, b, c]
        // show a and b.
        if (tagList.size > 2) {
            newData.addAll(tagList.subList(0, 2))
        } else {
            newData.addAll(tagList)
        }

        // TagViewBuilder makes parentLayout hold childrenSize TextViews, reusing existing ones
        // where it can. The callback styles each one: reused views go through TagStyler with
        // tagStyle, and new views get fixed styling here.
        val childrenSize = newData.size
        TagViewBuilder().bindViews(
            context, parentLayout, childrenSize, TextView::class.java.name
        ) { view, index, isReuse ->
            view?.let {
                if (isReuse) {
                    TagStyler.applyStyle(tagStyle, newData[index], it as TextView)
                } else {
                    val tvTag = it as TextView
                    // A null tag name becomes an empty string, and other names are trimmed.
                    tvTag.text =
                        if (newData[index].name != null) newData[index].name?.trim() else ""
                    val tagBackground = tvTag.background
                    val drawable = tagBackground as GradientDrawable
                    // Any exception while colouring is swallowed, so the tag keeps whatever look
                    // it already had.
                    try {
                        val borderColor = "#F67B29"
                        drawable.setStroke(2, Color.parseColor(borderColor))
                        drawable.setColor(Color.parseColor(borderColor))
                        tvTag.setTextColor(Color.parseColor("#FFFFFF"))
                        tvTag.gravity = Gravity.CENTER
                    } catch (e: Exception) {
                    }
                }
            }
        }
    }

    /**
     *  下载按钮-2 通用
     */
    fun bindCommonItem(helper: BaseViewHolder, data: AppInfoEntity) {
        // The row itself opens the detail page without the H5 flag. The download button and the
        // optional rank badge follow.
        val mAppInfoItemView = helper.getViewOrNull<BmAppInfoItemView>(R.id.common_item_view)
        mAppInfoItemView?.bindAppInfo(data)
        mAppInfoItemView?.setOnClickListener { openDetail(data, false) }

        bindDownloadButton(
            helper,
            helper.getViewOrNull<BmDetailProgressNewButton>(R.id.common_item_down),
            data,
            helper.getViewOrNull<LinearLayout>(R.id.common_download_layout)
        )

        // 前三名标记
        val ivOrder = helper.getViewOrNull<ImageView>(R.id.iv_app_tag_order)
        // Category ids 2 and 8 count as isCloudGame and never get a badge, even when showTagOrder
        // is on.
        val appCategoryId = data.app?.categoryId
        val isCloudGame = appCategoryId == 2 || appCategoryId == 8
        if (showTagOrder && !isCloudGame) {
            // The badge depends on the list index. Index 0, 1 or 2 gets the first, second or third
            // image, and any later index hides the badge.
            val index = this.data.indexOf(data)
            when (index) {
                0 -> {
                    helper.setImageResource(R.id.iv_app_tag_order, R.drawable.ic_tag_order_first)
                    ivOrder?.visibility = View.VISIBLE
                }

                1 -> {
                    helper.setImageResource(R.id.iv_app_tag_order, R.drawable.ic_tag_order_second)
                    ivOrder?.visibility = View.VISIBLE
                }

                2 -> {
                    helper.setImageResource(R.id.iv_app_tag_order, R.drawable.ic_tag_order_third)
                    ivOrder?.visibility = View.VISIBLE
                }

                else -> {
                    // INVISIBLE rather than GONE keeps the badge's space, so rows line up whether
                    // or not a badge shows.
                    ivOrder?.visibility = View.INVISIBLE
                }
            }
        } else {
            ivOrder?.visibility = View.INVISIBLE
        }
    }

    /**
     * 绑定下载按钮 、 QQ游戏下载
     */
    fun bindDownloadButton(
        helper: BaseViewHolder?, mBtnDownload: BmDetailProgressNewButton?, data: AppInfoEntity, downloadLayout: LinearLayout?
    ) {
        // The order decides which button wins: a QQ game first, then a WeChat game, then a package
        // download or subscription. An entry with both QQ and WeChat data shows only the QQ
        // button.
        if (ObjectUtils.isNotEmpty(data.appQqGame)) {
            bindQqGameButton(downloadLayout, mBtnDownload, data.app, data.appQqGame)
        } else if (ObjectUtils.isNotEmpty(data.appWechatGame)) {
            bindWechatGameButton(downloadLayout, mBtnDownload, data.appWechatGame)
        } else {
            val appDetail = data.app
            // 当存在 包信息时，则为游戏，显示下载按钮
            if (appDetail != null && data.androidPackage != null) {
                downloadLayout?.visibility = View.VISIBLE
                val lewanAppScript = data.lewanAppScript
                if (lewanAppScript != null) {
                    // buildAppInfo works out the install status from the package fields. Status 2
                    // here means the row stops after this block.
                    val scriptInfo = buildAppInfo(data)
                    // When a script entry resolves to appstatus 2, the button shows that state and
                    // the normal download binding is skipped. The click listener here launches the
                    // app.
                    if (scriptInfo.appstatus == 2) {
                        mBtnDownload?.updateProgress(scriptInfo.progress)
                        mBtnDownload?.updateStatus(scriptInfo)
                        mBtnDownload?.setOnButtonListener(object : ButtonClickListener() {
                            override fun onViewClick(v: View?) {
                                AppInstallChecker.launchApp(context, scriptInfo.apppackagename)
                            }
                        })
                        return
                    }
                }
                // 先把数据变成下载形式
                val info = DownloadInfo()
                info.listInfo = data.androidPackage
                info.appName = data.app?.name
                info.masterName = data.app?.masterName
                info.nameSuffix = data.app?.nameSuffix
                info.icon = data.app?.icon
                info.gameCornerMarkers = data.appCornerMarks?.joinToString(",") { it.cornerMarkUrl.orEmpty() }
                // The app's own startMode is used only when one of the two config flags is on.
                // Otherwise it is 0.
                info.startMode = if ((AppConfig.startModeEnabled || AppConfig.gameListSourceEnabled) && appDetail != null) appDetail.startMode else 0
                info.categoryId = data.app?.categoryId ?: 0
                info.antiAddictionGameFlag = data.app?.antiAddictionGameFlag ?: 0
                // sign is "4" when either the app's speedMode or its startMode equals
                // AppConfig.ONE, and "0" otherwise.
                info.sign = if (data.app?.speedMode == AppConfig.ONE
                    || data.app?.startMode == AppConfig.ONE
                ) "4" else "0"
                info.secondPlay = data.app?.supportSecondPlay ?: 0
                info.needNetwork = data.appDetail?.outageNetworkStart ?: 0
                info.overseasGame = data.appDetail?.needGoogleFramework ?: 0
                info.frameworkSign = data.appDetail?.frameworkSign ?: 0
                info.gameAgeAppropriate = data.app?.ageRating ?: 0
                val appitem = DownloadHelper.toAppInfo(info)
                if (AppConfig.startModeEnabled) {
                    appitem.downLoadSourceFlag = "gameListPage"
                }
                val apppackagename = appitem.apppackagename
                val ctx = context
                // The computed status also takes into account whether the package is currently
                // running in the sandbox.
                PackageUtils.updateAppStatusForSpeed(
                    ctx, appitem, SandboxFacade.isPackageRunning(apppackagename)
                )
                // A status of 0 together with a subscription shows the subscribe button instead of
                // download.
                if (appitem.appstatus == 0 && data.newAppSubscription != null) {
                    bindSubscribeButton(mBtnDownload, data)
                } else {
                    // 预约自动下载，按钮文字改为「预下载」
                    val downloadStatus = data.subscriptionDownloadStatus
                    // A subscriptionDownloadStatus equal to AppConfig.TWO only changes the
                    // button's label. The download behaviour stays the same.
                    if (downloadStatus != null && downloadStatus == AppConfig.TWO && mBtnDownload != null) {
                        mBtnDownload.setDownString(context.getString(R.string.pre_download))
                    }
                    mBtnDownload?.updateProgress(appitem.progress)
                    mBtnDownload?.updateStatus(appitem)
                    // MOD专区下载完成后的处理
                    helper?.getViewOrNull<BmRoundCardImageView>(R.id.img_parent_layout)?.let {
                        handleModState(it.getIconImageView()?.drawable, appitem)
                    }

                    // The click rebuilds the AppInfo from the captured DownloadInfo, so the
                    // decision uses the state at tap time rather than at bind time.
                    mBtnDownload?.setOnButtonListener(object : ButtonClickListener() {
                        override fun onViewClick(v: View?) {
                            val appInfo = DownloadHelper.toAppInfo(info)
                            if (AppConfig.startModeEnabled) {
                                appInfo.downLoadSourceFlag = "gameListPage"
                            }
                            PackageUtils.updateAppStatusForSpeed(context, appInfo, SandboxFacade.isPackageRunning(appInfo.apppackagename))
                            // The script entry is checked again at tap time, and status 2 launches
                            // the app instead of downloading.
                            if (lewanAppScript != null) {
                                val scriptInfo = buildAppInfo(data)
                                if (scriptInfo.appstatus == 2) {
                                    AppInstallChecker.launchApp(context, scriptInfo.apppackagename)
                                    return
                                }
                            }
                            // Status 2 with the app neither installed nor running in the sandbox
                            // shows a toast. It then resets the status to 0 and posts it as a
                            // sticky event, so that listeners can refresh the row. No download
                            // starts in that case.
                            if (appInfo.appstatus == 2) {
                                val installed = AppInstallChecker.isInstalled(context, appInfo.apppackagename)
                                val running = SandboxFacade.isPackageRunning(appInfo.apppackagename)
                                if (!installed && !running) {
                                    ToastUtils.show(context, "发现您已经卸载该应用，请重新安装")
                                    appInfo.appstatus = 0
                                    EventBus.getDefault().postSticky(ObjectBox(appInfo))
                                    return
                                }
                            }
                            // In every other case the tap starts or continues the download through
                            // DownloadHelper.
                            startDownloadTask(data, appInfo, mBtnDownload)
                        }
                    })
                }
            } else if (data.newAppSubscription != null) {
                downloadLayout?.visibility = View.VISIBLE
                bindSubscribeButton(mBtnDownload, data)
            } else {//下载列表不显示下载按钮
                // INVISIBLE keeps the button area's space when there is nothing to download.
                downloadLayout?.visibility = View.INVISIBLE
            }
        }

        // An empty listener makes the layout clickable, so taps beside the button are used up
        // there and do not reach the row's click handler.
        downloadLayout?.setOnClickListener { }
    }

    /**
     * 绑定QQ游戏按钮
     */
    fun bindQqGameButton(
        downloadLayout: LinearLayout?, mBtnDownloadQQ: BmDetailProgressNewButton?, app: AppEntity?, qqGame: AppQqGameEntity?
    ) {
        // The button gets status 4 and the QQ entity's appId, or 0 when it is missing.
        downloadLayout?.visibility = View.VISIBLE
        val info = AppInfo().apply {
            appid = qqGame?.appId ?: 0
            appstatus = 4
        }
        mBtnDownloadQQ?.updateStatus(info)
        mBtnDownloadQQ?.setOnButtonListener(object : ButtonClickListener() {
            override fun onViewClick(v: View?) {
            }
        })
    }

    /**
     * 绑定微信游戏按钮
     */
    fun bindWechatGameButton(
        downloadLayout: LinearLayout?, mBtnDownloadWechat: BmDetailProgressNewButton?, data: AppWechatGameEntity?
    ) {
        // The button gets status 4 and the WeChat entity's appId, or 0 when it is missing. A tap
        // opens the mini game only when wechatAppId is present.
        downloadLayout?.visibility = View.VISIBLE
        val info = AppInfo().apply {
            appid = data?.appId ?: 0
            appstatus = 4
        }
        mBtnDownloadWechat?.updateStatus(info)
        mBtnDownloadWechat?.setOnButtonListener(object : ButtonClickListener() {
            override fun onViewClick(v: View?) {
                data?.wechatAppId?.let {
                    WeChatMiniGameUtils.openWeChatMiniGame(context, data.appId, it)
                }
            }
        })
    }

    /**
     * 绑定预约按钮
     */
    fun bindSubscribeButton(mBtnDownload: BmDetailProgressNewButton?, data: AppInfoEntity) {
        // The app id is 0 when the entry has no app. Subscription state 1 gives status 6, and any
        // other state gives status 5.
        val appInfo = AppInfo().apply {
            appid = if (data.app != null) data.app!!.id.toLong() else 0L
            appname = data.app?.name
        }
        if (data.newAppSubscription != null && data.newAppSubscription!!.state == 1) { //预约
            appInfo.appstatus = 6
        } else { //未预约
            appInfo.appstatus = 5
        }
        mBtnDownload?.updateStatus(appInfo)

        // The position is looked up at tap time with getItemPosition, so it reflects list changes
        // made since binding.
        mBtnDownload?.setOnButtonListener(object : ButtonClickListener() {
            override fun onViewClick(v: View?) {
                subscribeCallback?.invoke(
                    appInfo.appid.toString(),
                    appInfo.appname,
                    data.newAppSubscription,
                    getItemPosition(data)
                )
            }
        })
    }

    /**
     * 创建下载任务
     */
    fun startDownloadTask(data: AppInfoEntity, appInfo: AppInfo, mBtnDownload: BmDetailProgressNewButton?) {
        // The event name is pageName followed by the click-download suffix, and the value is the
        // app name, or empty when there is none.
        TrackingEvent.trackEventWithValue(
            context, pageName + "_点击下载", data.app?.name ?: ""
        )
        // The button and the entry's jumpUrl are passed on with the AppInfo, so DownloadHelper can
        // update the button.
        DownloadHelper.startDownload(context, appInfo, mBtnDownload, data.jumpUrl)
    }

    /**
     * 应用详情页 --
     */
    fun openDetail(data: AppInfoEntity?, isH5Game: Boolean) {
        // Tracking happens only when the entry has an app name.
        if (data != null) {
            data.app?.name?.let {
                TrackingEvent.trackEventWithValue(
                    context, "${pageName}_进应用详情", it
                )
            }
        }

        val jumpUrl = data?.app?.jumpUrl
        // With no jumpUrl the built-in detail activity opens. Otherwise PageJumpUtil routes to
        // jumpUrl with the same data in a Bundle.
        if (TextUtils.isEmpty(jumpUrl)) {
            val intent = Intent(context, BmAppDetailActivity::class.java)
            intent.putExtra("appId", data?.app?.id.toString())

            // isShareApp is set whenever biuApp is non-empty, on both paths.
            if (ObjectUtils.isNotEmpty(data?.biuApp)){
                intent.putExtra("isShareApp", true)
            }
            context.startActivity(intent)
        } else {
            val mBundle = Bundle()
            mBundle.putString("appId", data?.app?.id.toString())
            // The H5 marker travels only on the jumpUrl path. The built-in activity path does not
            // send it.
            if (isH5Game) {
                mBundle.putString("h5_game_page", "h5_game_page")
            }
            if (ObjectUtils.isNotEmpty(data?.biuApp)){
                mBundle.putBoolean("isShareApp", true)
            }

            PageJumpUtil.jump(context, jumpUrl, mBundle)
        }
    }

    /**
     * 构建AppInfo并更新其安装状态
     */
    fun buildAppInfo(data: AppInfoEntity): AppInfo {
        // Unlike the download path, this copies the package's URL, package name, version and
        // checksums, and fixes sign to "3". The status is then adjusted for whether the package is
        // running in the sandbox. Both the bind-time and the tap-time script checks rely on it.
        val info = DownloadInfo()
        info.size = data.androidPackage?.size ?: 0
        info.downloadUrl = data.androidPackage?.downloadUrl
        info.appName = data.app?.name
        info.masterName = data.app?.masterName
        info.nameSuffix = data.app?.nameSuffix
        info.icon = data.app?.icon
        info.gameCornerMarkers = data.appCornerMarks?.joinToString(",") { it.cornerMarkUrl.orEmpty() }
        info.appId = data.app?.id?.toLong() ?: 0
        info.packageName = data.androidPackage?.packageName
        info.versionCode = data.androidPackage?.versionCode ?: 0
        info.md5 = data.androidPackage?.signature
        info.sign = "3"
        info.versionStr = data.androidPackage?.version
        info.fileMd5 = data.androidPackage?.downloadUrlMd5
        info.categoryId = data.app?.categoryId ?: 0
        info.antiAddictionGameFlag = data.app?.antiAddictionGameFlag ?: 0
        info.secondPlay = data.app?.supportSecondPlay ?: 0
        info.needNetwork = data.appDetail?.outageNetworkStart ?: 0
        info.overseasGame = data.appDetail?.needGoogleFramework ?: 0
        info.frameworkSign = data.appDetail?.frameworkSign ?: 0
        info.gameAgeAppropriate = data.app?.ageRating ?: 0
        val appInfo = DownloadHelper.toAppInfo(info)

        val ctx = context
        PackageUtils.updateAppStatusForSpeed(ctx, appInfo, SandboxFacade.isPackageRunning(data.androidPackage?.packageName))
        return appInfo
    }

    /**
     * Empty payloads mean a full rebind. Otherwise only the first payload is looked at, and an
     * AppInfo payload redraws just the download button. Types 5 and 7 have no branch here, so
     * payload updates leave them as they are.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            when (holder.itemViewType) {
                0, 3 -> {
                    // Types 0 and 3 share the common_item_down button, so the same code serves
                    // both.
                    val payload = payloads[0]
                    if (payload is AppInfo) {
                        val mBtnDownload = holder.getViewOrNull<BmDetailProgressNewButton>(R.id.common_item_down)
                        val mImgCardview = holder.getViewOrNull<BmRoundCardImageView>(R.id.img_parent_layout)
                        mImgCardview?.let {
                            // MOD handling runs on every progress update for these rows, not only
                            // on the first bind.
                            handleModState(it.getIconImageView()?.drawable, payload)
                        }
                        mBtnDownload?.updateProgress(payload.progress)
                        mBtnDownload?.updateStatus(payload)
                    } else {
                        super.onBindViewHolder(holder, position, payloads)
                    }
                }
                1 -> {
                    val payload = payloads[0]
                    if (payload is AppInfo) {
                        // Share rows keep their button under btn_download, so they need their own
                        // lookup.
                        val downloadButton = holder.getViewOrNull<BmDetailProgressNewButton>(R.id.btn_download)
                        downloadButton?.updateProgress(payload.progress)
                        downloadButton?.updateStatus(payload)
                    } else {
                        super.onBindViewHolder(holder, position, payloads)
                    }
                }
            }
        }
    }

    private fun handleModState(drawable: Drawable?, info: AppInfo) {
        // A null or empty page name skips MOD handling entirely.
        if (TextUtils.isEmpty(pageName)) return
        // mod专区满足下载完成 && 目前未安装
        if (pageName == context.getString(R.string.Select_MOD) && "mod" == info.modName && info.state == 5 && (info.appstatus == 0 || (info.appstatus == 3 && info.modListId == 1L))) {
            val sandbox = SandboxFacade
            // If the plugin exists and both the host and the sandbox are ready, attaching the
            // context is enough and no messages are posted.
            if (sandbox.hasPlugin(info.apksavedpath) && sandbox.isHostReady() && sandbox.isSandboxReady()) {
                // With the plugin present and both host and sandbox ready, attaching the context
                // is enough.
                sandbox.attachContext(context)
                return
            }
            val pluginExists = sandbox.hasPlugin(info.apksavedpath)
            // With the plugin present and the host ready but not the sandbox, the sandbox is
            // started and nothing else happens.
            if (pluginExists && sandbox.isHostReady() && !sandbox.isSandboxReady()) {
                sandbox.initSandbox(context)
                return
            } else {
                // In every remaining case a -1000 message is posted, the status is set to 1, and a
                // -3000 message carrying the same AppInfo follows. Because the status is changed
                // on the AppInfo passed in, the caller's object changes too.
                val mMessage = Message()
                mMessage.what = -1000
                EventBus.getDefault().post(mMessage)

                info.appstatus = 1

                val fileMessage = Message()
                fileMessage.what = -3000
                fileMessage.obj = info
                // The icon is registered with the sandbox only when the plugin exists and a
                // drawable and package name are present.
                if (pluginExists && drawable != null) info.apppackagename?.let { sandbox.setPackageIcon(it, drawable) }
                EventBus.getDefault().post(fileMessage)
            }
        }
    }

    /**
     * The thresholds are 90 and above, 60 to 89, and below 60. For example, 75 picks the middle
     * icon and orange text.
     */
    private fun applyHeatIcon(atmosphereDegree: Int) {
        if (atmosphereDegree >= 90) {
            heatIcon = ContextCompat.getDrawable(context, R.drawable.icon_file_temperature)
            heatTextColor = ContextCompat.getColor(context, R.color.color_ff3b30)
        } else if (atmosphereDegree >= 60) {
            heatIcon = ContextCompat.getDrawable(context, R.drawable.icon_temperature_70_90)
            heatTextColor = ContextCompat.getColor(context, R.color.color_F67B29)
        } else {
            heatIcon = ContextCompat.getDrawable(context, R.drawable.icon_temperature_0_70)
            heatTextColor = ContextCompat.getColor(context, R.color.color_FFC700)
        }

        // Bounds must be set, because setCompoundDrawables draws a drawable at its bounds and an
        // unbounded drawable would not show.
        heatIcon?.setBounds(0, 0, heatIcon!!.minimumWidth, heatIcon!!.minimumHeight)
    }

    /**
     * Call this when the list is replaced, so that refresh calls don't hit positions recorded for
     * old rows.
     */
    fun clearPositions() {
        appIdPositions.clear()
    }

    /**
     * Sends a payload notification, so only the button redraws through onBindViewHolder's partial
     * path. Nothing happens when the lookup finds no position.
     */
    open fun refreshItem(info: AppInfo?) {
        if (info != null && AppInfoDiffHelper.isChanged(info, appIdPositions)) {
            val adapterPosition = AppInfoButtonLookup.find(info, appIdPositions)
            adapterPosition?.let { notifyItemChanged(it, info) }
        }
    }


    /**
     * 刷新ITem
     */
    open fun refreshItemState(info: AppInfo?) {
        // State -1 or status 2 redraws the whole list. Any other change redraws just the found row
        // with the payload.
        if (info != null && AppInfoDiffHelper.isChanged(info, appIdPositions)) {
            val adapterPosition = AppInfoButtonLookup.find(info, appIdPositions)
            if ((info.state == -1) || (info.appstatus == 2)) {
                notifyDataSetChanged()
            } else adapterPosition?.let { notifyItemChanged(it, info) }
        }
    }
}
