/*
 * Renders a paged list that mixes header rows, which show only a title, with game rows, and
 * supports load-more through LoadMoreModule. convert dispatches on the item type. For game rows,
 * bindItem fills the icon, name and heat or launch badge, then picks one of two layouts: a keyword
 * and ranking layout, or an info layout with downloads, size, type and description. Finally it
 * picks a button mode in bindDownloadArea. While binding, each app id is recorded with its adapter
 * position in appPositions, and refreshItem and refreshItemState later use that map to re-notify
 * single rows when a caller passes an AppInfo.
 */
package appcenter.adapter

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.download.AppInstallChecker
import app.download.DownloadHelper
import app.download.PackageUtils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.GameBrowseRecordsEntity
import com.torvenix.pellanix.appcenter.data.bean.RecordsType
import com.torvenix.pellanix.basecommons.bean.AppEntity
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import com.torvenix.pellanix.basecommons.bean.AppKeywordsEntity
import com.torvenix.pellanix.basecommons.bean.AppQqGameEntity
import com.torvenix.pellanix.basecommons.bean.AppWechatGameEntity
import com.torvenix.pellanix.basecommons.bean.GameCharacteristicEntity
import com.torvenix.pellanix.basecommons.bean.TagAppTop
import com.torvenix.pellanix.basecommons.view.BmRoundCardImageView
import com.torvenix.pellanix.basecommons.weight.BmDetailProgressNewButton
import com.torvenix.pellanix.download.bean.DownloadInfo
import com.torvenix.pellanix.download.bean.ObjectUtils
import com.torvenix.downframework.data.entity.AppInfo
import app.sandbox.SandboxFacade
import app.util.ActivityStarter
import app.util.ClickTracker
import app.util.ImageLoader
import app.util.PageJumpUtil
import app.util.ToastUtils
import app.util.TrackingEvent
import app.util.WeChatMiniGameUtils
import app.util.setTemperatureStyle
import org.threeten.bp.format.DateTimeFormatter
import app.listener.ButtonClickListener
import org.greenrobot.eventbus.EventBus
import app.holder.ObjectBox
import app.config2.AppConfig
import accounttransaction.treasure.TextFormatter
import org.threeten.bp.LocalDateTime
import java.text.DecimalFormat
import java.util.concurrent.ConcurrentHashMap

/**
 * tdTitle is prefixed to the tracking event names sent when a row or a download button is clicked.
 */
class GameBrowseRecordsAdapter(val tdTitle: String) : BaseMultiItemQuickAdapter<GameBrowseRecordsEntity, BaseViewHolder>(
    null
), LoadMoreModule {

    init {
        // Registers the layout for each RecordsType; BaseMultiItemQuickAdapter chooses the layout
        // from each entity's item type.
        addItemType(RecordsType.HEAD.type, R.layout.item_game_browse_records_head)
        addItemType(RecordsType.CONTENT.type, R.layout.item_common_game_list)
    }

    var selectable: Boolean = false
    /**
     * Maps an app id to its adapter position, with the header count included. It is filled only as
     * rows are bound, so a row that was never bound cannot be refreshed by id. Rows without an app
     * share key 0, and the last one bound overwrites the others.
     */
    private val appPositions = ConcurrentHashMap<Long, Int>()
    /**
     * Compared with the id of the first tag; on a match, the type chip gets the main colour and
     * the highlighted background instead of the grey style.
     */
    private val highLightTagId = 144

    /**
     * A content item with no appInfoEntity is left unbound, and any other type binds nothing.
     */
    override fun convert(holder: BaseViewHolder, item: GameBrowseRecordsEntity) {

        when (item.type) {
            RecordsType.HEAD -> bindHead(holder, item.head)
            RecordsType.CONTENT -> {
                val info = item.appInfoEntity ?: return
                // The index comes from an equality search in data, so the first equal item wins;
                // adding headerLayoutCount later turns it into the adapter position.
                bindItem(holder, info, data.indexOf(item) )
            }
            else -> {

            }
        }

    }

    /**
     * A null title is passed straight to setText.
     */
    private fun bindHead(holder: BaseViewHolder, title: String?) {
        holder.setText(R.id.item_head_title, title)
    }

    /**
     * 绑定列表项：标签、标题、按钮、关键词/标签区等。
     */
    private fun bindItem(holder: BaseViewHolder, entity: AppInfoEntity, index: Int) {
        val appId = entity.app?.id?.toLong() ?: 0L
        // Example: with one header view and index 3, the app is stored at position 4, which is the
        // position notifyItemChanged needs.
        appPositions[appId] = headerLayoutCount + index
         // The corner-mark tag and the icon are both set on the same card view.
         holder.getViewOrNull<BmRoundCardImageView>(R.id.img_parent_layout)?.apply {
            setTagImage(entity.appCornerMarks)
        }
        holder.getViewOrNull<BmRoundCardImageView>(R.id.img_parent_layout)?.apply {
            setIconImage(entity.app?.icon)
        }
        val cardLayout = holder.itemView

        // The click listener and the name are set only when app is present. A recycled row keeps
        // its old listener and text if app is missing.
        if (entity.app != null) {
            cardLayout.setOnClickListener {
                openAppDetail(entity)
            }
            holder.setText(R.id.tv_app_name, entity.app?.masterName)
            holder.setGone(R.id.tv_app_label, TextUtils.isEmpty(entity.app?.nameSuffix))
            holder.setText(R.id.tv_app_label, entity.app?.nameSuffix)


        }

        // The heat badge and the new-launch badge are mutually exclusive. Both are hidden first,
        // and at most one is shown again.
        if (ObjectUtils.isNotEmpty(entity.appCount)){
            // Example: heatNumber 37 shows "37℃", and setTemperatureStyle is given 37. A heat of 0
            // or null falls through to the launch-time check.
            if (entity.appCount?.heatNumber ?: 0 > 0) {
                holder.setText(R.id.tv_degree_heat, "${entity.appCount?.heatNumber}℃")
                holder.setVisible(R.id.tv_degree_heat, true)
                holder.getView<TextView>(R.id.tv_degree_heat).setTemperatureStyle(entity.appCount?.heatNumber ?: 0)
                holder.setGone(R.id.linear_starting, true)
            } else {
                holder.setGone(R.id.tv_degree_heat, true)
                holder.setGone(R.id.linear_starting, true)
                if (!TextUtils.isEmpty(entity.appOnline?.createTime)) {
                    // createTime must match this pattern exactly, because LocalDateTime.parse
                    // throws DateTimeParseException otherwise, and nothing here catches it.
                    val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
                    val createTime = LocalDateTime.parse(entity.appOnline?.createTime, formatter)
                    // Formatting now and three days ago with the same pattern and parsing them
                    // back drops fractions of a second, so the comparison works at whole-second
                    // precision.
                    val now = LocalDateTime.parse(LocalDateTime.now().format(formatter), formatter)
                    val threeDaysAgo = LocalDateTime.parse(LocalDateTime.now().minusDays(3).format(formatter), formatter)
                    // The comparison is strict at both ends: a createTime exactly three days old,
                    // or equal to now, does not count.
                    val isWithinThreeDays = isBetween(createTime, threeDaysAgo, now)
                    if (isWithinThreeDays) {
                        // The launch badge appears only for categoryId 2 or 8; other categories
                        // keep it hidden even when the app is new.
                        if (entity.app?.categoryId == 2 ) {
                            holder.setVisible(R.id.linear_starting, true)
                        } else if (entity.app?.categoryId == 8 ) {
                            holder.setVisible(R.id.linear_starting, true)
                        } else {}
                    }
                }
            }
        } else {
             holder.setGone(R.id.tv_degree_heat, true)
            holder.setGone(R.id.linear_starting, true)
        }
        // The keyword layout is used only when keywords exist and there is no app or gmGameId is 0
        // or null. Every other row gets the info layout.
        if (ObjectUtils.isNotEmpty(entity.appKeywords) &&
            (entity.app == null || (entity.app?.gmGameId ?:0) == 0)){
            // Each branch sets every section's visibility explicitly, because recycled views keep
            // whatever state they last had.
            holder.setGone(R.id.appinfo_layout, true)
                .setGone(R.id.introduce_layout, true)
                .setGone(R.id.ll_item_app_keywords, false)
                .setGone(R.id.ll_item_app_tag_top, false)
                .setGone(R.id.kaifu_layout, true)
            val sb = StringBuffer()
            val  keywordsLayout: LinearLayout? = holder.getViewOrNull(R.id.ll_item_app_keywords)
            bindKeywordsSection(holder, entity, keywordsLayout)
            // Builds the tag line from at most the first two tag names. Example: tags A, B, C and
            // a size of 12M give "A · B  12M".
            if (ObjectUtils.isNotEmpty(entity.tags)) {
                val tagsEntities = entity.tags.orEmpty()
                val size: Int = tagsEntities.size
                for (i in 0 until size) {
                    if (i != 2) {
                        if (i == 0) {
                            sb.append(tagsEntities[i].name)
                        } else if (i == 1) {
                            sb.append(" · " + tagsEntities[i].name)
                        }
                    } else {
                        break
                    }
                }
            }

            // The size is appended even when no tags were added, which leaves two leading spaces.
            if (entity.androidPackage != null) sb.append("  " + entity.androidPackage?.sizeStr)
             holder.setVisible(R.id.tagsshow, true)
            holder.setText(R.id.tagsshow, sb.toString())
        } else{
            holder.setGone(R.id.appinfo_layout, false)
                .setGone(R.id.introduce_layout, false)
                .setGone(R.id.ll_item_app_keywords, true)
                .setGone(R.id.ll_item_app_tag_top, true)
                .setGone(R.id.kaifu_layout, true)
                .setGone(R.id.tagsshow, true)
            // The count is shown only when it is non-zero. A null downloadNum with a non-null
            // appCount also passes this check and then displays as 0.
            if (entity.appCount != null && entity.appCount?.downloadNum != 0){
                holder.setGone(R.id.id_tv_item_app_download_num, false)
                val downCount = entity.appCount?.downloadNum ?: 0
                // From 10000 upward the count is shown in units of 10000 with one decimal.
                // Example: 123456 gives 12.3456, which is formatted as "12.3" followed by the
                // suffix; 9999 stays a plain count.
                val downloadText =  if (downCount >= 10000) {
                        val df = DecimalFormat("0.0")
                        df.format(downCount * 1.0 / 10000) + "万下载"
                    } else {
                    "$downCount" + "次下载"
                }
                holder.setText(R.id.id_tv_item_app_download_num, downloadText)
            } else{
                holder.setGone(R.id.id_tv_item_app_download_num, true)
            }
            if (entity.androidPackage !=null){
                holder.setGone(R.id.id_tv_item_app_size, false)
                holder.setText(R.id.id_tv_item_app_size, entity.androidPackage?.sizeStr)
            } else{
                holder.setGone(R.id.id_tv_item_app_size, true)
            }
            // Only the first tag is shown as the type chip; its colour and background are reset on
            // every bind.
            if (ObjectUtils.isNotEmpty(entity.tags)) {
                val tags = entity.tags

                tags?.let {
                    holder.setGone(R.id.id_tv_item_game_type, false)
                        .setText(R.id.id_tv_item_game_type, it[0].name)
                    if (it[0].id == highLightTagId){
                        holder.setTextColor(R.id.id_tv_item_game_type, ContextCompat.getColor(context, R.color.main_color))
                        holder.setBackgroundResource(R.id.id_tv_item_game_type, R.drawable.bm_shape_bg_color_e5f3ff_r50)
                    } else {
                        holder.setTextColor(R.id.id_tv_item_game_type, ContextCompat.getColor(context, R.color.color_999999))
                        holder.setBackgroundResource(R.id.id_tv_item_game_type, R.drawable.apptypebg)
                    }
                }
            } else{
                holder.setGone(R.id.id_tv_item_game_type, true);
            }
            // Set when the feature text from appDetail has been written, so the summary fallback
            // below does not overwrite it.
            var needSkipDescDefault = false
            val properties: List<GameCharacteristicEntity>? = entity.featureProperties
            // Feature properties take precedence: their names are joined, so A and B give "A / B"
            // and null names become empty, and the user avatar is hidden.
            if (properties != null && properties.isNotEmpty()) {
                holder.setGone(R.id.id_civ_item_user_icon, true)
                holder.setVisible(R.id.iv_game_features, true)
                holder.setText(
                    R.id.id_tv_item_app_content,
                    entity.featureProperties?.joinToString(" / ") { it.name ?: "" }
                )
            } else {
                holder.setGone(R.id.iv_game_features, true)
                if (entity.appDetail != null && !TextUtils.isEmpty(entity.appDetail?.features)) {
                    if (entity.userDetail != null) {
                        holder.setGone(R.id.id_civ_item_user_icon, false)
                        ImageLoader.displayImageCenterCrop(
                            context,
                            entity.userDetail?.avatar,
                            holder.getViewOrNull<ImageView>(R.id.id_civ_item_user_icon)
                        )
                    } else {
                        holder.setGone(R.id.id_civ_item_user_icon, true)
                    }
                    holder.setText(
                        R.id.id_tv_item_app_content,
                        TextFormatter.format(entity.appDetail?.features)
                    )
                    needSkipDescDefault = true
                } else {
                    holder.setGone(R.id.id_civ_item_user_icon, true)
                }
                if (!needSkipDescDefault) {
                    if (entity.app != null) {
                        holder.setText(
                            R.id.id_tv_item_app_content,
                            TextFormatter.format(entity.app?.summary)
                        )
                    } else {
                        // The text is cleared rather than left alone, so a recycled row does not
                        // show the previous app's description.
                        holder.setText(R.id.id_tv_item_app_content, "")
                    }
                }
            }



        }

        // The download area is bound in both layouts, but only if the row's layout contains the
        // button.
        holder.getViewOrNull<BmDetailProgressNewButton>(R.id.id_bpb_item_down)?.let { downloadBtn ->
            bindDownloadArea(downloadBtn, entity)
        }

    }

    /**
     * 绑定关键词区域：有关键词时显示并绑定关键词与标签榜，否则隐藏。
     */
    private fun bindKeywordsSection(holder: BaseViewHolder, entity: AppInfoEntity,  keywordsLayout: LinearLayout?) {
        val keywords = entity.appKeywords
        if (keywords.isNullOrEmpty()) {
            keywordsLayout?.visibility = View.GONE
            holder.setGone(R.id.ll_item_app_tag_top, true)
        } else {
            keywordsLayout?.visibility = View.VISIBLE
            bindKeywords(keywords, keywordsLayout, entity.tagAppTop)
            bindTagTop(holder, entity)
        }
    }

    /**
     * 根据实体类型绑定下载区域（QQ 小程序 / 微信小游戏 / 普通下载），否则隐藏按钮。
     */
    private fun bindDownloadArea(btn: BmDetailProgressNewButton, entity: AppInfoEntity) {
        // Checks run in order, so a row with a QQ game never reaches the WeChat or normal download
        // branches. A normal download needs both app and androidPackage.
        when {
            ObjectUtils.isNotEmpty(entity.appQqGame) ->
                bindQqGameButton(btn, entity.app, entity.appQqGame)
            ObjectUtils.isNotEmpty(entity.appWechatGame) ->
                bindWechatGameButton(btn, entity.appWechatGame)
            entity.app != null && entity.androidPackage != null ->
                bindDownloadButton(btn, entity, entity.jumpUrl)
            else ->
                btn.setVisibility(View.INVISIBLE)
        }
    }

    /**
     * Returns true only when date lies strictly between start and end.
     */
    fun isBetween(date:  LocalDateTime?, start:  LocalDateTime, end:  LocalDateTime): Boolean {
        return start.isBefore(date) && end.isAfter(date)
    }


    /**
     * 打开应用详情页。若 jumpUrl 为空则按 appId 启动内置详情，否则走 PageJumpUtil。
     */
    private fun openAppDetail(entity: AppInfoEntity) {
        // The event is tracked only when the app has a name; navigation still happens without one.
        entity.app?.name?.let { name ->
            TrackingEvent.trackEventWithValue(context, "${tdTitle}进应用详情", name)
        }
        // Both paths pass the app id as a string, so a missing app produces the string "null".
        if (TextUtils.isEmpty(entity.app?.jumpUrl)) {
            val bundle = Bundle()
            bundle.putString("appId", entity.app?.id.toString())
            ActivityStarter.startActivity(
                bundle,
                "com.torvenix.pellanix.mvp.ui.activity.appdetail.BmAppDetailActivity",
                context
            )
        } else {
            val bundle = Bundle()
            bundle.putString("appId", entity.app?.id.toString())
            PageJumpUtil.jump(context, entity.app?.jumpUrl, bundle)
        }
    }

    /**
     * The AppInfo is passed as the payload to notifyItemChanged, so a rebind that handles payloads
     * can update only the button. A failed lookup does nothing.
     */
    fun refreshItem(info: AppInfo?) {
        if (info == null || AppInfoButtonLookup.lookup(info, appPositions) == null) return

        val position = AppInfoButtonLookup.lookup(info, appPositions) ?: 0
        this.notifyItemChanged(position, info)
    }

    fun refreshItemState(info: AppInfo?) {
        if (info == null || AppInfoButtonLookup.lookup(info, appPositions) == null) return
        val position = AppInfoButtonLookup.lookup(info, appPositions) ?: 0

        // A state of -1 or an appstatus of 2 redraws the whole list. Any other state redraws one
        // row, and only if the stored position is in range and the app id at that data index still
        // matches.
        if (info.state == -1 || info.appstatus == 2) {
            notifyDataSetChanged()
        } else {
            if (position < itemCount && info.appid
                == (if (data.size > position) data[position].appInfoEntity?.app?.id?.toLong() ?: 0L else 0L)
            ) {
                notifyItemChanged(position, info)
            }
        }
    }

    /**
     * 绑定 App 内下载按钮状态（封装 DownloadHelper 与按钮监听）。
     */
    private fun bindDownloadButton(
        btn: BmDetailProgressNewButton,
        entity: AppInfoEntity,
        jumpUrl: String?
    ) {
        // A DownloadInfo is built from the entity, converted with DownloadHelper, and the button
        // then takes its progress and state from the resulting AppInfo.
        btn.visibility = View.VISIBLE
        val downloadInfo = DownloadInfo()
        downloadInfo.listInfo = entity.androidPackage

        downloadInfo.appName = entity.app?.name
        downloadInfo.masterName = entity.app?.masterName
        downloadInfo.nameSuffix = entity.app?.nameSuffix
        downloadInfo.icon = entity.app?.icon
        downloadInfo.gameCornerMarkers = entity.appCornerMarks?.joinToString(",") { it.cornerMarkUrl ?: "" }
        // The app's startMode is passed on only when sandbox install or startModeEnabled is on;
        // otherwise it is forced to 0.
        downloadInfo.startMode =
            if (AppConfig.isInstallToSandbox || AppConfig.startModeEnabled) (entity.app?.startMode ?: 0) else 0
        downloadInfo.categoryId = entity.app?.categoryId ?: 0
        downloadInfo.antiAddictionGameFlag = entity.app?.antiAddictionGameFlag ?: 0
        // sign is "4" when either speedMode or startMode equals AppConfig.SPEED_MODE, and "0"
        // otherwise.
        var sign = if (entity.app?.speedMode == AppConfig.SPEED_MODE || entity.app?.startMode == AppConfig.SPEED_MODE) {
            "4"
        } else {
            "0"
        }
        downloadInfo.sign = sign
        downloadInfo.secondPlay = entity.app?.supportSecondPlay ?: 0
        downloadInfo.needNetwork = entity.appDetail?.outageNetworkStart ?: 0
        downloadInfo.gameAgeAppropriate = entity.app?.ageRating ?: 0
        downloadInfo.overseasGame = entity.appDetail?.needGoogleFramework?: 0
        downloadInfo.frameworkSign = entity.appDetail?.frameworkSign?: 0
        val appInfo: AppInfo = DownloadHelper.toAppInfo(downloadInfo)
        if (AppConfig.isInstallToSandbox) {
            appInfo.downLoadSourceFlag = "gameListPage"
        }
        // Adjusts the status using whether the sandbox reports the package as running. This must
        // happen before updateProgress and updateStatus read appInfo.
        PackageUtils.updateAppStatusForSpeed(
            context,
            appInfo,
            SandboxFacade.instance.isPackageRunning(appInfo.apppackagename)
        )
        val progress = appInfo.progress
        btn.updateProgress(progress)
        btn.updateStatus(appInfo)
        btn.setOnButtonListener(object : ButtonClickListener() {
            override fun onViewClick(v: View?) {
                val context = context
                // When appstatus is 2, the click first checks the package on the device and in the
                // sandbox. If it is in neither, it resets appstatus to 0, posts an ObjectBox event
                // and stops without downloading.
                if (appInfo.appstatus == 2) {
                    val installed = AppInstallChecker.isAppInstalled(
                        context, appInfo.apppackagename
                    )
                    val isSandBoxInstalled =
                        SandboxFacade.instance.isPackageRunning(appInfo.apppackagename)
                    if (!installed && !isSandBoxInstalled) {
                        ToastUtils.showToast(context, "发现您已经卸载该应用，请重新安装")
                        appInfo.appstatus = 0
                        EventBus.getDefault().post(ObjectBox(appInfo))
                        return
                    }
                }
                // The sandbox install mode tracks a fixed event name; other modes track the
                // tdTitle-prefixed event with the app name.
                if (AppConfig.isInstallToSandbox) {
                    TrackingEvent.trackEvent(context, "沙箱_选择游戏_下载点击")
                } else {
                    TrackingEvent.trackEventWithValue(context, "${tdTitle}_点击下载", entity.app?.name ?: "")
                }
                DownloadHelper.startDownload(context, appInfo, btn, jumpUrl)
            }
        })
    }

    /**
     * 绑定微信小游戏按钮状态与点击（启动微信小游戏）。
     */
    private fun bindWechatGameButton(btn: BmDetailProgressNewButton?, entity: AppWechatGameEntity?) {
        // The button is put into state 4 with the game's appId, or 0 if there is none.
        btn?.visibility = View.VISIBLE
        val mAppInfo = AppInfo()
        mAppInfo.appid = entity?.appId ?: 0L
        mAppInfo.appstatus = 4
        btn?.updateStatus(mAppInfo)
        btn?.setOnButtonListener(object : ButtonClickListener() {
            // Nothing happens on a click unless wechatAppId is set.
            override fun onViewClick(id: View?) {
                entity?.let {
                    val wechatAppId = it.wechatAppId
                    if (wechatAppId != null)
                        WeChatMiniGameUtils.openWeChatMiniGame(context, it.appId, wechatAppId)
                }
            }
        })
    }

    /**
     * 绑定 QQ 小程序游戏按钮状态与点击。
     */
    private fun bindQqGameButton(btn: BmDetailProgressNewButton?, appEntity: AppEntity?, item: AppQqGameEntity?) {
        // As with WeChat games, the state is 4. A click here only records the QQ game click; it
        // does not start anything else.
        btn?.visibility = View.VISIBLE
        val info = AppInfo()
        info.appid = item?.appId ?: 0L
        info.appstatus = 4
        btn?.let {
            btn.updateStatus(info)
            btn.setOnButtonListener(object : ButtonClickListener() {
                override fun onViewClick(id: View?) {
                        ClickTracker.recordQqGameClick(context)
                }
            })
        }
    }

    /**
     * 绑定关键词列表：多余的子 View 隐藏；有标签榜时最多展示 2 条。
     */
    private fun bindKeywords(
        keywords: List<AppKeywordsEntity>?,
        keywordsLayout: LinearLayout?,
        tagTop: TagAppTop?
    ) {
        // Every child of keywordsLayout must be a TextView, because the cast throws otherwise.
        // Slots beyond the keyword count are hidden, and so are slots with an empty word.
        if (keywords.isNullOrEmpty()) return
        val min = keywords.size
        val childCount = keywordsLayout?.childCount ?: 0
        for (i in 0 until childCount) {
            val keywordTv = keywordsLayout?.getChildAt(i) as TextView
            if (i < min) {
                keywordTv.visibility = View.VISIBLE
                if (!TextUtils.isEmpty(keywords[i].word)) {
                    keywordTv.text = keywords[i].word
                } else {
                    keywordTv.visibility = View.GONE
                }
            } else {
                keywordTv.visibility = View.GONE
            }
            // When a ranking exists, slots from index 2 onward are hidden. Example: with 3
            // keywords, 4 slots and a ranking, slots 0 and 1 are shown and slots 2 and 3 are
            // hidden.
            if (ObjectUtils.isNotEmpty(tagTop) && i > 1) {
                keywordTv.visibility = View.GONE
            }
        }
    }

    /**
     * 绑定标签榜：分类角标 + 标签名 + No.排名。
     */
    private fun bindTagTop(helper: BaseViewHolder, entity: AppInfoEntity?) {
        // Inside this block, holder is the entity and helper is the view holder.
        entity?.let { holder ->
            if (ObjectUtils.isNotEmpty(holder.tagAppTop)) {
                helper.setGone(R.id.ll_item_app_tag_top, false)

                helper.getViewOrNull<TextView>(R.id.tv_item_app_tag_top_category)?.let {
                  val categoryId =   holder.app?.categoryId
                    // Categories 1, 2 and 8, and 3 get a short label; any other or null category
                    // hides the label view.
                    when(categoryId){
                        1 ->{
                            it.visibility = View.VISIBLE
                            it.text = "BT"
                        }
                        2, 8 ->{
                            it.visibility = View.VISIBLE
                            it.text = "单"
                        }
                        3 ->{
                            it.visibility = View.VISIBLE
                            it.text = "网"
                        }
                        else ->{
                            it.visibility = View.GONE
                        }
                    }
                }
                // The name and the rank are concatenated without a space, so a tag "RPG" with
                // order 3 shows "RPGNo.3", and a missing part shows as "null".
                helper.setText(
                    R.id.tv_item_app_tag_top_name,
                    holder.tagAppTop?.tagName + "No." + holder.tagAppTop?.order
                )
            } else {
                helper.setGone(R.id.ll_item_app_tag_top, true)
            }
        }
    }

}
