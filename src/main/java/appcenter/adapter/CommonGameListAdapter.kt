/*
 * Binds each AppInfoEntity in a game list to item_common_game_list, using one of three layouts: a
 * compact one for entries with an originalAppId, a keyword layout, or a plain summary layout. It
 * also wires each row's progress button to a download, a QQ game launch or a WeChat mini game
 * launch. convert caches each app id's adapter position, header offset included, in positionById.
 * notifyItemProgress and notifyItemStateChanged look positions up there and call notifyItemChanged
 * with an AppInfo payload, which the payload overload of convert applies to the button alone.
 * Because holders are recycled, most branches hide the views they do not fill instead of relying
 * on layout defaults.
 */
package appcenter.adapter

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import app.config2.AppConfig
import app.download.AppInstallChecker
import app.download.DownloadHelper
import app.download.PackageUtils
import accounttransaction.treasure.TextFormatter
import app.holder.ObjectBox
import app.sandbox.SandboxFacade
import app.util.ActivityStarter
import app.util.ImageLoader
import app.util.PageJumpUtil
import app.util.QqGameUtils
import app.util.ToastUtils
import app.util.TrackingEvent
import app.util.WeChatMiniGameUtils
import app.util.setTemperatureStyle
import app.util.setThrottledClick
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.basecommons.bean.AppCornerMarkEntity
import com.torvenix.pellanix.basecommons.bean.AppEntity
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import com.torvenix.pellanix.basecommons.bean.AppKeywordsEntity
import com.torvenix.pellanix.basecommons.bean.AppQqGameEntity
import com.torvenix.pellanix.basecommons.bean.AppWechatGameEntity
import com.torvenix.pellanix.basecommons.bean.TagAppTop
import com.torvenix.pellanix.basecommons.view.BmRoundCardImageView
import com.torvenix.pellanix.basecommons.weight.BmDetailProgressNewButton
import com.torvenix.pellanix.download.bean.DownloadInfo
import com.torvenix.pellanix.download.bean.ObjectUtils
import com.torvenix.downframework.data.entity.AppInfo
import com.chad.library.adapter.base.BaseQuickAdapter
import java.text.DecimalFormat
import java.util.concurrent.ConcurrentHashMap
import app.listener.ButtonClickListener
import org.greenrobot.eventbus.EventBus
import com.chad.library.adapter.base.module.LoadMoreModule
import org.threeten.bp.LocalDateTime
import org.threeten.bp.format.DateTimeFormatter

/**
 * 通用游戏列表适配器
 */
class CommonGameListAdapter(
    data: MutableList<AppInfoEntity>?,
    private val listType: Int,
    val tdTitle: String,
) : BaseQuickAdapter<AppInfoEntity, BaseViewHolder>(R.layout.item_common_game_list, data), LoadMoreModule {

    // 是否显示排行序号标识
    var showTagOrder = false

    // 点击回调
    var itemClickListener: ((AppInfoEntity) -> Unit)? = null

    // 特殊标签 id，匹配时使用高亮样式
    private val appBrowseWebView = 144


    // 缓存应用 id 对应的列表位置
    private val positionById = ConcurrentHashMap<Long, Int>()

    /**
     * 跳转应用详情
     */
    private fun openAppDetail(info: AppInfoEntity) {
        // The detail visit is tracked under tdTitle plus a fixed suffix only when the app has a
        // name; navigation below happens either way.
        info.app?.name?.let {
            TrackingEvent.trackEventWithValue(context, tdTitle + "进应用详情", it)
        }
        // An empty or null jumpUrl opens the built-in detail activity by class name; otherwise
        // PageJumpUtil routes the URL. Both paths pass the app id as a string extra named appId.
        if (TextUtils.isEmpty(info.app?.jumpUrl)) {
            val bundle = Bundle()
            bundle.putString("appId", info.app?.id.toString())
            ActivityStarter.startActivityWithExtras(
                bundle,
                "com.torvenix.pellanix.mvp.ui.activity.appdetail.BmAppDetailActivity",
                context
            )
        } else {
            val bundle = Bundle()
            bundle.putString("appId", info.app?.id.toString())
            PageJumpUtil.jump(context, info.app?.jumpUrl, bundle)
        }
    }

    /**
     * 绑定排行标识
     */
    private fun bindTagTop(holder: BaseViewHolder, info: AppInfoEntity?) {
        // A null entity returns without touching the views, so the rank row keeps whatever state
        // the recycled holder had.
        info?.let { data ->
            if (ObjectUtils.isNotEmpty(data.tagAppTop)){
                // setGone with false shows the rank row. The badge text comes from categoryId: 2
                // or 8 share one label, 3 has another, 1 shows BT, and any other id hides the
                // badge.
                holder.setGone(R.id.ll_item_app_tag_top, false)
                val tvItemAppTagTopCategory = holder.getViewOrNull<TextView>(R.id.tv_item_app_tag_top_category)
                when (data.app?.categoryId) {
                    2, 8 -> {
                        tvItemAppTagTopCategory?.visibility = View.VISIBLE
                        tvItemAppTagTopCategory?.text = "单"

                    }

                    3 -> {
                        tvItemAppTagTopCategory?.visibility = View.VISIBLE
                        tvItemAppTagTopCategory?.text = "网"

                    }

                    1 -> {
                        tvItemAppTagTopCategory?.visibility = View.VISIBLE
                        tvItemAppTagTopCategory?.text = "BT"
                    }

                    else -> { tvItemAppTagTopCategory?.visibility = View.GONE }
                }
                // Joins tag name, "No." and order with no spaces, e.g. tagName Hot and order 3
                // show HotNo.3. A null field prints as the word null through the string template.
                holder.setText(R.id.tv_item_app_tag_top_name, "${data.tagAppTop?.tagName}" + "No." + "${data.tagAppTop?.order}")
            }else{
                // With no rank data the whole rank row is removed from layout.
                holder.setGone(R.id.ll_item_app_tag_top, true)
            }
        }
    }

    /**
     * 绑定列表项
     */
    @SuppressLint("SetTextI18n", "SetTextIl8n")
    private fun bindAppItem(holder: BaseViewHolder, d: AppInfoEntity?) {
        // A null entity leaves the row exactly as it was last bound.
        if (d == null) return
        // Entries with a non-empty originalAppId take icon, name, introduction and score from the
        // entity itself rather than from the nested app. They restyle the heat view as a star in
        // the main color at 12sp. They then return early, so none of the heat, keyword, summary,
        // button-type or rank logic below runs for them.
        if (d.originalAppId.isNotEmpty()){
            var imgParentLayout= holder.getViewOrNull<BmRoundCardImageView>(R.id.img_parent_layout)

            imgParentLayout?.setIconImage(d.icon)
            // 处理带原始应用 id 的数据
            var tvDegreeHeat = holder.getViewOrNull<AppCompatTextView>(R.id.tv_degree_heat)
            tvDegreeHeat?.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_search_star, 0, 0, 0)
            tvDegreeHeat?.setTextColor(ContextCompat.getColor(context, R.color.main_color))
            tvDegreeHeat?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)

            holder.setText(R.id.tv_app_name, d.name)
                .setText(R.id.id_tv_item_app_content, d.introduction)
                .setText(R.id.tv_degree_heat, d.score)
                .setVisible(R.id.tv_degree_heat, true)
                .setVisible(R.id.id_bpb_item_down, true)
            // 处理下载状态
            val btn = holder.getView<BmDetailProgressNewButton>(R.id.id_bpb_item_down)
            // A fresh AppInfo with appstatus 4 only gives the button a state to draw; it carries
            // no package, and the button's click is routed to itemClickListener instead of a
            // download.
            val info = AppInfo()
            info.appstatus = 4
            btn.setAppInfo(info)
            btn.setOnButtonListener(object : ButtonClickListener() {
                override fun onViewClick(view: View?) {
                    itemClickListener?.invoke(d)

                }
            })
            // 监听item点击
            holder.itemView.setThrottledClick(1000) {
                // The button and the whole row call the same itemClickListener; the row goes
                // through setThrottledClick with 1000 as its interval argument. With no listener
                // set, both taps do nothing.
                itemClickListener?.invoke(d)
            }
            // Returning here keeps the regular binding below from overwriting the compact row.
            return
        }
        // Regular rows set the heat view back to the temperature icon, 10sp and the red color,
        // because the holder may last have been styled by the star branch above.
        var tvDegreeHeat = holder.getViewOrNull<AppCompatTextView>(R.id.tv_degree_heat)
        tvDegreeHeat?.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_file_temperature, 0, 0, 0)
        tvDegreeHeat?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
        tvDegreeHeat?.setTextColor(ContextCompat.getColor(context, R.color.color_FF3B30))
        var imgParentLayout= holder.getViewOrNull<BmRoundCardImageView>(R.id.img_parent_layout)
        // Corner marks are drawn from the entity's appCornerMarks list, while the icon below comes
        // from the nested app.
        imgParentLayout?.setTagImage(d.appCornerMarks)
        // 基础应用信息
        if (d.app != null) {
            // Only rows with an app open the detail page. The else branch clears the listener so a
            // recycled row cannot open a previous app. The label view is hidden whenever
            // nameSuffix is empty.
            holder.itemView.setOnClickListener { openAppDetail(d) }
            holder.setText(R.id.tv_app_name, d.app?.masterName)
            holder.setGone(R.id.tv_app_label, TextUtils.isEmpty(d.app?.nameSuffix))
                .setText(R.id.tv_app_label, d.app?.nameSuffix)
            imgParentLayout?.setIconImage(d.app?.icon)
        } else {
            holder.itemView.setOnClickListener(null)
        }

        // 处理应用热度
        if (ObjectUtils.isNotEmpty(d.appCount)) {
            // Heat takes priority over launch time. A positive heatNumber such as 85 shows "85℃",
            // styled by setTemperatureStyle, and hides the launch badge. A null or zero heat falls
            // through to the createTime check.
            if (d.appCount != null && (d.appCount?.heatNumber ?: 0) > 0) {
                holder.setText(R.id.tv_degree_heat, "${d.appCount?.heatNumber}℃")
                    .setVisible(R.id.tv_degree_heat, true)
                // 动态热度样式
                holder.getView<TextView>(R.id.tv_degree_heat).setTemperatureStyle(d.appCount?.heatNumber ?: 0)
                holder.setGone(R.id.linear_starting, true)

            } else if (!TextUtils.isEmpty(d.appOnline?.createTime)) {
                holder.setGone(R.id.tv_degree_heat, true)
                holder.setGone(R.id.linear_starting, true)
                // 时间格式
                val pattern = "yyyy-MM-dd HH:mm:ss"
                // createTime must match this pattern, or parse throws a DateTimeParseException.
                // Now and now-minus-three-days are formatted and parsed again, which drops
                // fractions of a second, so all three values compare at whole-second precision.
                // Because isInTimeRange is strict, a createTime exactly three days old, to the
                // second, is outside the window.
                val formatter = DateTimeFormatter.ofPattern(pattern)
                // 上线时间
                val startTime = LocalDateTime.parse(d.appOnline?.createTime, formatter)
                // 当前时间
                val nowTime = LocalDateTime.parse(LocalDateTime.now().format(formatter), formatter)
                // 往前推的起始时间
                val pastTim =  LocalDateTime.parse(LocalDateTime.now().minusDays(3L).format(formatter), formatter)

                // The launch badge only shows for categories 2 and 8 inside the window; it is
                // hidden first in this branch, so a recycled row does not keep an earlier visible
                // state.
                if (isInTimeRange(startTime, pastTim, nowTime) && d.app?.categoryId == 2) {
                    // Categories 2 and 8 show the launch badge when inside the window; every other
                    // category keeps it hidden.
                    holder.setVisible(R.id.linear_starting, true)
                }else if (isInTimeRange(startTime, pastTim, nowTime) && d.app?.categoryId == 8 ){
                    holder.setVisible(R.id.linear_starting, true)
                }
            } else {
                // With neither heat nor a launch time, both the heat text and the launch badge are
                // removed.
                holder.setGone(R.id.tv_degree_heat, true)
                holder.setGone(R.id.linear_starting, true)
            }
        } else {
            // An empty appCount hides the same two views as the branch above.
            holder.setGone(R.id.tv_degree_heat, true)
            holder.setGone(R.id.linear_starting, true)
        }

        // 关键词摘要信息
        if (ObjectUtils.isNotEmpty(d.appKeywords) && (d.app == null || d.app?.gmGameId == 0)) {
            //标签标识显示处理
            holder.setGone(R.id.appinfo_layout, true)
                .setGone(R.id.introduce_layout, true)
                .setGone(R.id.tv_update_or_starting, false)
                .setGone(R.id.ll_item_app_keywords, false)
                .setGone(R.id.ll_item_app_tag_top, false)
                .setGone(R.id.kaifu_layout, true)

            // The keyword layout is used only when keywords exist and either there is no app or
            // its gmGameId is 0. firstKeyword wins over updateKeyword, and when both are empty the
            // line is hidden.
            if (TextUtils.isEmpty(d.firstKeyword)) {
                if (!TextUtils.isEmpty(d.updateKeyword)) {
                    holder.setText(R.id.tv_update_or_starting, d.updateKeyword)
                    holder.setVisible(R.id.tv_update_or_starting, true)
                } else {
                    holder.setGone(R.id.tv_update_or_starting, true)
                }
            } else {
                holder.setText(R.id.tv_update_or_starting, d.firstKeyword)
                holder.setVisible(R.id.tv_update_or_starting, true)
            }
            // 摘要布局
            val showtags: LinearLayout? = holder.getViewOrNull(R.id.ll_item_app_keywords)    // item关键词布局
            // Collects the summary line as "tag · tag  size" for the tagsshow view.
            val stringBufferTags = StringBuffer()
            // Shows the keyword chips and, through bindTagTop, the rank row; if there are no
            // keywords both are hidden.
            bindKeywordLayout(holder, d, showtags)
            //游戏简介、标签/标签
            if (ObjectUtils.isNotEmpty(d.tags)) {
                // Only indexes 0 and 1 append text. Index 2 returns from the lambda for that
                // element only, and later indexes match no when branch, so at most two tag names
                // are joined. Example: tags A, B, C with sizeStr 50M give "A · B  50M".
                d.tags?.forEachIndexed { index, tagsEntity ->
                    if (index != 2) when (index) {
                        0 -> {
                            stringBufferTags.append(d.tags?.get(index)?.name)
                        }

                        1 -> {
                            stringBufferTags.append(" · " + d.tags?.get(index)?.name)
                        }
                    } else return@forEachIndexed
                }
            }
            // 游戏简介、标签/游戏大小
            if (d.androidPackage != null) {
                // The size is appended after two spaces even when no tag was added, so it then
                // starts with those spaces.
                stringBufferTags.append("  " + d.androidPackage?.sizeStr)
            }
            // tagsshow is made visible here because the summary branch below hides it.
            holder.setVisible(R.id.tagsshow, true)
            holder.setText(R.id.tagsshow, stringBufferTags.toString())
        } else {
            // 普通摘要信息
            holder.setGone(R.id.appinfo_layout, false)
                .setGone(R.id.introduce_layout, false)
                .setGone(R.id.tv_update_or_starting, true)
                .setGone(R.id.ll_item_app_keywords, true)
                .setGone(R.id.ll_item_app_tag_top, true)
                .setGone(R.id.kaifu_layout, true)
                .setGone(R.id.tagsshow, true)

            // 游戏下载数量
            if (d.appCount == null || d.appCount?.downloadNum == 0) {
                // A null appCount or a downloadNum of 0 removes the download count.
                holder.setGone(R.id.id_tv_item_app_download_num, true)
            } else {
                holder.setGone(R.id.id_tv_item_app_download_num, false)
                val downloadNum = d.appCount?.downloadNum ?: 0

                // Counts from 10000 up are shown in units of ten thousand with one decimal through
                // DecimalFormat 0.0; e.g. 12345 becomes 1.2345 and shows 1.2万下载. Smaller counts
                // show as is, e.g. 9999次下载.
                if (downloadNum >= 10000) {
                    holder.setText(
                        R.id.id_tv_item_app_download_num,
                        "${DecimalFormat("0.0").format(downloadNum * 1.0 / 10000)}万下载"
                    )
                } else {
                    holder.setText(R.id.id_tv_item_app_download_num, "${downloadNum}次下载")
                }
            }

            // 游戏包大小
            if (d.androidPackage != null) {
                // The package size string is shown as is; the view is hidden when there is no
                // androidPackage.
                holder.setGone(R.id.id_tv_item_app_size, false)
                holder.setText(R.id.id_tv_item_app_size, d.androidPackage?.sizeStr)
            } else {
                holder.setGone(R.id.id_tv_item_app_size, true)
            }
            // 游戏类型标签
            if (ObjectUtils.isNotEmpty(d.tags)) {
                // Only the first tag becomes the type label. When its id equals appBrowseWebView
                // it gets the main color on a light background, otherwise gray on apptypebg. Both
                // colors are set every time, so a recycled label never keeps the other style.
                d.tags?.let {
                    holder.setGone(R.id.id_tv_item_game_type, false)
                        .setText(R.id.id_tv_item_game_type, it[0].name)
                    if (it[0].id == appBrowseWebView) {
                        holder.setTextColor(R.id.id_tv_item_game_type, ContextCompat.getColor(context, R.color.main_color))
                        holder.setBackgroundResource(R.id.id_tv_item_game_type, R.drawable.bm_shape_bg_color_e5f3ff_r50)
                    } else {
                        holder.setTextColor(R.id.id_tv_item_game_type, ContextCompat.getColor(context, R.color.color_999999))
                        holder.setBackgroundResource(R.id.id_tv_item_game_type, R.drawable.apptypebg)
                    }
                }
            } else {
                holder.setGone(R.id.id_tv_item_game_type, true)
            }
            // 显示游戏特色
            val gameCharacteristicList = d.featureProperties
            // Content text priority: the first featureProperties name (avatar hidden); then
            // appDetail.features, with the user avatar when userDetail exists; then the app
            // summary; then empty text.
            if (gameCharacteristicList != null && gameCharacteristicList.size > 0) {
                holder.setGone(R.id.id_civ_item_user_icon, true)
                holder.setVisible(R.id.iv_game_features, true)
                val gameCharacteristicEntity = gameCharacteristicList.firstOrNull()
                if (gameCharacteristicEntity != null) {
                    holder.setText(R.id.id_tv_item_app_content, gameCharacteristicEntity.name)
                }
            } else {
                holder.setGone(R.id.iv_game_features, true)
                if (d.appDetail != null && !TextUtils.isEmpty(d.appDetail?.features)) {
                    if (d.userDetail != null) {
                        holder.setGone(R.id.id_civ_item_user_icon, false)
                        ImageLoader.displayImageCenterCrop(
                            context, d.userDetail?.avatar,
                            holder.getViewOrNull<ImageView>(R.id.id_civ_item_user_icon)
                        )
                    } else {
                        holder.setGone(R.id.id_civ_item_user_icon, true)
                    }
                    // Features text goes through TextFormatter.format before display, as the app
                    // summary does below.
                    holder.setText(R.id.id_tv_item_app_content, TextFormatter.format(d.appDetail?.features))
                } else {
                    holder.setGone(R.id.id_civ_item_user_icon, true)
                    if (d.app != null) {
                        holder.setText(R.id.id_tv_item_app_content, TextFormatter.format(d.app?.summary))
                    } else {
                        // Clears the text so a recycled row does not show the previous app's
                        // summary.
                        holder.setText(R.id.id_tv_item_app_content, "")
                    }
                }
            }
        }

        // 处理下载状态
        val btn: BmDetailProgressNewButton? = holder.getViewOrNull(R.id.id_bpb_item_down)
        //绑定按钮
        if (btn != null) {
            // The button type is chosen per item by bindDownloadButtonByType, which also hides the
            // button when nothing can be downloaded.
            bindDownloadButtonByType(btn, d)

        }
        // 排行序号标识
        val isAppType =
            d.app?.categoryId == 2 || d.app?.categoryId == 8

        // Rank medals show only when showTagOrder is on, listType is non-zero and the category is
        // neither 2 nor 8. The medal follows the item's first index in data: 0, 1 and 2 get the
        // first, second and third images, others are hidden. setVisible(false) keeps the medal's
        // space in the layout.
        if (showTagOrder && !isAppType && listType != 0) {
            when (data.indexOf(d)) {
                0 -> {
                    holder.setImageResource(R.id.iv_app_tag_order, R.drawable.ic_tag_order_first)
                    holder.setVisible(R.id.iv_app_tag_order, true)
                }

                1 -> {
                    holder.setImageResource(R.id.iv_app_tag_order, R.drawable.ic_tag_order_second)
                    holder.setVisible(R.id.iv_app_tag_order, true)
                }

                2 -> {
                    holder.setImageResource(R.id.iv_app_tag_order, R.drawable.ic_tag_order_third)
                    holder.setVisible(R.id.iv_app_tag_order, true)
                }

                else -> {
                    holder.setVisible(R.id.iv_app_tag_order, false)
                }
            }
        } else {
            holder.setVisible(R.id.iv_app_tag_order, false)
        }
    }
    /**
     * Maps each corner mark to its URL, with null becoming an empty string, so joinToString keeps
     * one slot per mark; e.g. URLs a, null, b join to "a,,b".
     */
    private object CornerMarkUrlMapper : (AppCornerMarkEntity) -> CharSequence {
        override fun invoke(p1: AppCornerMarkEntity): CharSequence {
            return p1.cornerMarkUrl ?: ""
        }
    }

    /**
     * 按钮下载传值
     *
     * @param progressButton    progressButton
     * @param info              info
     * @param mDownLoadSourceLink mDownLoadSourceLink
     */
    fun bindDownloadButton(
        progressButton: BmDetailProgressNewButton,
        info: AppInfoEntity,
        mDownLoadSourceLink: String?,
    ) {
        // Made visible again because bindDownloadButtonByType may have set this recycled button
        // INVISIBLE for an earlier row.
        progressButton.setVisibility(View.VISIBLE)

        // Copies package, names, icon and flags into a DownloadInfo; each missing numeric field
        // defaults to 0.
        val downloadInfo = DownloadInfo().apply {
            listInfo = info.androidPackage
            appName  = info.app?.name
            masterName  = info.app?.masterName
            nameSuffix = info.app?.nameSuffix
            icon = info.app?.icon
            gameCornerMarkers = info.appCornerMarks?.joinToString(",", transform = CornerMarkUrlMapper)
            // startMode is taken from the app only when installing to the sandbox or when
            // startModeEnabled is set; otherwise it is forced to 0.
            startMode = if (AppConfig.isInstallToSandbox || AppConfig.startModeEnabled) info.app?.startMode ?: 0 else 0
            categoryId = info.app?.categoryId ?: 0
            antiAddictionGameFlag = info.app?.antiAddictionGameFlag ?: 0

            // sign is "4" when either speedMode or startMode equals AppConfig.speedStartMode, and
            // "0" otherwise.
            sign = if (info.app?.speedMode == AppConfig.speedStartMode ||
                info.app?.startMode == AppConfig.speedStartMode
            ) {
                "4"
            } else {
                "0"
            }

            secondPlay = info.app?.supportSecondPlay ?: 0
            needNetwork = info.appDetail?.outageNetworkStart ?: 0
            overseasGame = info.appDetail?.needGoogleFramework ?: 0
            frameworkSign = info.appDetail?.frameworkSign ?: 0
            gameAgeAppropriate = info.app?.ageRating ?: 0
        }

        // The source flag is only tagged when installing to the sandbox.
        val appInfo = DownloadHelper.toAppInfo(downloadInfo).apply {
            if (AppConfig.isInstallToSandbox) {
                downLoadSourceFlag = "gameListPage"
            }
        }
        // Status is updated with whether the sandbox is running the package before the button
        // draws it.
        PackageUtils.updateAppStatusForSpeed(context, appInfo, SandboxFacade.instance.isPackageRunning(appInfo.apppackagename))

        // 预下载状态时显示预下载文案
        val status = info.subscriptionDownloadStatus
        // Only the pre-download subscription status swaps in the pre-download label; other
        // statuses keep the button's own text.
        if (status != null && status == AppConfig.preDownloadStatus) {
            progressButton.setDownString(context.getString(R.string.pre_download))
        }

        // Progress is set before the AppInfo, matching the order used by the payload overload of
        // convert.
        progressButton.setProgress(appInfo.progress)
        progressButton.setAppInfo(appInfo)
        progressButton.setOnButtonListener(object : ButtonClickListener() {
            override fun onViewClick(view: View?) {
                var isInstalled = false
                val packageName = appInfo.apppackagename
                val ctx = context
                //判定已安装部分
                if (appInfo.appstatus == 2) {
                    isInstalled = AppInstallChecker.isAppInstalled(ctx,packageName)
                    val isRunningSandbox = SandboxFacade.instance.isPackageRunning(packageName)
                    if (!isInstalled && !isRunningSandbox) {
                        //已安装的游戏不存在，重置状态
                        ToastUtils.showToast(ctx, "发现您已经卸载该应用，请重新安装")
                        appInfo.appstatus = 0
                        EventBus.getDefault().post(ObjectBox(appInfo))
                        return
                    }
                }

                // Sandbox installs use a fixed tracking event; other installs track under tdTitle
                // with the app name, or an empty value when there is none.
                if (AppConfig.isInstallToSandbox) {
                    TrackingEvent.trackEvent(ctx, "沙箱_选择游戏_下载点击")
                } else {
                    TrackingEvent.trackEventWithValue(ctx, tdTitle + "_点击下载", info.app?.name ?: "")
                }
                // The source link is whatever the caller passed; bindDownloadButtonByType passes
                // the item's jumpUrl.
                DownloadHelper.startDownload(ctx, appInfo, progressButton, mDownLoadSourceLink)
            }
        })
    }

    /**
     * qq游戏信息处理
     *
     * @param progressButton    progressButton
     * @param app               app
     * @param qqGameList        qqGameList
     */
    fun bindQqGameButton(
        progressButton: BmDetailProgressNewButton?,
        app: AppEntity?,
        qqGameList: AppQqGameEntity?,
    ) {

        // Uses a placeholder AppInfo with the QQ appId, 0 when absent, and appstatus 4. The click
        // passes only the context to QqGameUtils.openQQGame.
        progressButton?.setVisibility(View.VISIBLE)
        val info = AppInfo().apply {
            appid = qqGameList?.appId ?: 0L
            appstatus = 4
        }

        progressButton?.setAppInfo(info)
        progressButton?.setOnButtonListener(object : ButtonClickListener() {
            override fun onViewClick(view: View?) {
                QqGameUtils.openQQGame(context)
            }
        })


    }

    /**
     * 微信游戏
     *
     * @param progressButton    progressButton
     * @param wechatGame        wechatGame
     */
    fun bindWechatGameButton(progressButton: BmDetailProgressNewButton?, wechatGame: AppWechatGameEntity?) {
        // Same placeholder as the QQ button. The click does nothing when the entity or its
        // wechatAppId is null; otherwise it passes both ids to WeChatMiniGameUtils.
        progressButton?.setVisibility(View.VISIBLE)
        val info = AppInfo().apply {
            appid = wechatGame?.appId ?: 0L
            appstatus = 4
        }

        progressButton?.setAppInfo(info)
        progressButton?.setOnButtonListener(object : ButtonClickListener() {
            override fun onViewClick(view: View?) {
                if (wechatGame != null) {
                    wechatGame.wechatAppId?.let { id ->
                        WeChatMiniGameUtils.openWeChatMiniGame(context, wechatGame.appId,
                            id
                        )
                    }
                }
            }
        })
    }

    // 判断时间是否在两个时间段内
    fun isInTimeRange(time: LocalDateTime?, beginTime: LocalDateTime, endTime: LocalDateTime): Boolean {
        // Strict on both ends: true only when time is after beginTime and before endTime, so equal
        // instants count as outside.
        return beginTime.isBefore(time) && endTime.isAfter(time)
    }

    /**
     * 绑定标签
     */
    fun bindKeywords(list: List<AppKeywordsEntity>?, layout: LinearLayout?, top: TagAppTop?) {
        // A null or empty list returns early and leaves the views unchanged.
        if (list.isNullOrEmpty()) return
        val keywordCount = list.size
        // A null layout yields zero children and skips the loop; every child is cast to TextView.
        val childCount: Int = layout?.childCount ?: 0
        for (i in 0 until childCount) {
            val keywordView = layout?.getChildAt(i) as TextView
            // Keywords fill children by position. Example: three keywords and four children show
            // the first three and hide the fourth; an empty word hides its own slot without
            // shifting later words.
            if (i < keywordCount) {
                keywordView.visibility = View.VISIBLE
                val text = list[i].word
                if (!TextUtils.isEmpty(text)) {
                    keywordView.text = text
                } else {
                    keywordView.visibility = View.GONE
                }
            } else {
                keywordView.visibility = View.GONE
            }
            // When rank data exists, indexes 2 and up are hidden after the fill above, so at most
            // two keywords show.
            if (ObjectUtils.isNotEmpty(top)&&i>1){
                // 存在排行标识时只显示前两个标签
                keywordView.visibility = View.GONE
            }
        }
    }

    /**
     * 绑定摘要
     */
    fun bindKeywordLayout(holder: BaseViewHolder, entity: AppInfoEntity, layout: LinearLayout?) {
        // Non-empty keywords show the layout, fill the chips and bind the rank row; otherwise both
        // the layout and the rank row are hidden.
        if (entity.appKeywords != null && entity.appKeywords!!.isNotEmpty()) {
            layout?.setVisibility(View.VISIBLE)
            bindKeywords(entity.appKeywords, layout, entity.tagAppTop)
            bindTagTop(holder, entity)
        } else {
            layout?.setVisibility(View.GONE)
            holder.setGone(R.id.ll_item_app_tag_top, true)
        }
    }

    /**
     * Records the position before binding so that later progress updates can find this row.
     */
    override fun convert(holder: BaseViewHolder, item: AppInfoEntity) {
        // indexOf returns the first equal element. The cached value adds headerLayoutCount so it
        // matches adapter positions; e.g. with one header, data index 4 is stored as 5. Rows with
        // no app id are not cached.
        val position = data.indexOf(item)  // 当前列表中的位置
        if (position < data.size) {
            data[position].app?.id?.let { positionById[it.toLong()] = position + headerLayoutCount }
        }

        // All visible state comes from bindAppItem; this full bind also resets the button through
        // bindDownloadButtonByType.
        bindAppItem(holder, item)

    }

    /**
     * Runs when notifyItemChanged carries a payload. If the first payload is an AppInfo, only the
     * button's progress and info are updated; the rest of the row is left as bound.
     */
    override fun convert(holder: BaseViewHolder, item: AppInfoEntity, payloads: List<Any>) {
        super.convert(holder, item, payloads)
        val payload = payloads[0]
        if (payload is AppInfo) {
            val info = payload
            val btn: BmDetailProgressNewButton? =
                holder.getViewOrNull(R.id.id_bpb_item_down)
            btn?.let {
                it.setProgress(info.progress)
                it.setAppInfo(info)
            }
        }
    }

    /**
     * 根据 item 的类型绑定下载按钮
     */
    fun bindDownloadButtonByType(btn: BmDetailProgressNewButton, item: AppInfoEntity) {
        // Priority is QQ game, then WeChat game, then download. A download needs both app and
        // androidPackage; otherwise the button becomes INVISIBLE and keeps its space.
        if (ObjectUtils.isNotEmpty(item.appQqGame)) {
            bindQqGameButton(btn, item.app, item.appQqGame)
        } else if (ObjectUtils.isNotEmpty(item.appWechatGame)) {
            bindWechatGameButton(btn, item.appWechatGame)
        } else {  // 应用、游戏按钮状态
            if (item.app != null && item.androidPackage != null) {
                bindDownloadButton(btn, item, item.jumpUrl)
            } else {
                btn.visibility = View.INVISIBLE
            }
        }

    }

    /**
     * 刷新对应条目的下载进度
     */
    fun notifyItemProgress(info: AppInfo?) {
        // Acts only when AppInfoDiffHelper.contains accepts this info for the cache. The position
        // comes from AppInfoButtonLookup, falls back to 0, and is refreshed with the info as
        // payload.
        info?.let { item ->
            if (AppInfoDiffHelper.contains(item, positionById)) {
                val position = AppInfoButtonLookup.findPosition(item, positionById) ?: 0
                // 传入 payload 只刷新按钮
                notifyItemChanged(position, item)
            }
        }
    }

    /**
     * When state is not -1 and appstatus is not 2, only the matching row is refreshed, and only if
     * its cached position is below itemCount. Otherwise notifyDataSetChanged rebinds every row
     * through convert.
     */
    fun notifyItemStateChanged(info: AppInfo?) {
        info?.let { item ->
            if (!AppInfoDiffHelper.contains(item, positionById)) return@let
            val position = AppInfoButtonLookup.findPosition(item, positionById) ?: 0
            if (item.state != -1 && item.appstatus != 2) {
                if (position < itemCount) {
                    // The position includes the header offset while data does not, so the offset
                    // is removed before indexing and any mismatch yields id 0, which skips the
                    // refresh.
                    val currentItemId = if (position - headerLayoutCount in 0 until data.size) data[position - headerLayoutCount].app?.id?.toLong() ?: 0L else 0L
                    // Comparing the payload's appid with the row's current id keeps a cached
                    // position from refreshing a row that now holds another app.
                    if (item.appid == currentItemId) {
                        notifyItemChanged(position, item)
                    }
                }
            } else {
                // A full refresh runs the plain convert for every row, which rebuilds each button
                // and the position cache.
                notifyDataSetChanged()
            }
        }
    }

}
