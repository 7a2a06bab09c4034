/*
 * Binds AppInfoEntity rows of a game classification list into a BaseQuickAdapter with load-more
 * support, filling the icon, name, heat, a keyword or introduction layout, rank badges and one
 * action button per row. A full bind goes through convert, which records the row's adapter
 * position by app id in positionById, and then bindAppContent fills the views and bindActionButton
 * picks a QQ game, WeChat mini game, download or hidden button. Later download state changes
 * arrive through refreshAppInfo or refreshDownloadItem, which look the row up in positionById and
 * request a partial notifyItemChanged with an AppInfo payload. The payload overload of convert
 * then only updates the button and re-runs the mod install check. selectedTag and showTagOrder are
 * read during binding and shape tracking labels, the mod flow and rank badges.
 */
package appcenter.adapter

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Message
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.config2.AppConfig
import app.download.AppInstallChecker
import app.download.DownloadHelper
import app.download.PackageUtils
import accounttransaction.treasure.TextFormatter
import app.holder.ObjectBox
import app.sandbox.SandboxFacade
import app.util.ActivityStarter
import app.util.ClickTracker
import app.util.ImageLoader
import app.util.PageJumpUtil
import app.util.QqGameUtils
import app.util.ToastUtils
import app.util.TrackingEvent
import app.util.WeChatMiniGameUtils
import app.util.setTemperatureStyle
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.basecommons.bean.AppEntity
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import com.torvenix.pellanix.basecommons.bean.AppKeywordsEntity
import com.torvenix.pellanix.basecommons.bean.AppQqGameEntity
import com.torvenix.pellanix.basecommons.bean.AppWechatGameEntity
import com.torvenix.pellanix.basecommons.bean.NewAppSubscription
import com.torvenix.pellanix.basecommons.bean.TagAppTop
import com.torvenix.pellanix.basecommons.view.BmRoundCardImageView
import com.torvenix.pellanix.basecommons.weight.BmDetailProgressNewButton
import com.torvenix.pellanix.download.bean.DownloadInfo
import com.torvenix.pellanix.download.bean.ObjectUtils
import com.torvenix.downframework.data.entity.AppInfo
import java.text.DecimalFormat
import java.util.concurrent.ConcurrentHashMap
import app.listener.ButtonClickListener
import org.greenrobot.eventbus.EventBus

/**
 * Every row uses the item_classifiction_app_info layout, and null entries are skipped in both
 * convert overloads.
 */
class GameClassificationAdapter(dataSet: MutableList<AppInfoEntity?>?) :
    BaseQuickAdapter<AppInfoEntity?, BaseViewHolder>(R.layout.item_classifiction_app_info, dataSet),
    LoadMoreModule {

    /**
     * Used as the prefix of tracking event labels, and compared with the Select_MOD string to
     * decide whether handleModInstall acts at all.
     */
    internal var selectedTag: String? = null
    /**
     * When true, the first three data rows show first, second and third rank images, except rows
     * whose categoryId is 2 or 8.
     */
    internal var showTagOrder = false
    /**
     * Called only from the subscribe button, with the app id as text (0 when missing), the app
     * name, the subscription and the row's item position.
     */
    var clickListener: ((appId: String, appName: String?, appSubscribe: NewAppSubscription?, position: Int) -> Unit)? = null

    // 缓存 appId -> position 映射
    private val positionById = ConcurrentHashMap<Long, Int>()

    /**
     * Shows a subscription state instead of a download state, used by bindDownloadInfo when the
     * app is not yet in a download state but has a subscription.
     */
    private fun bindSubscribeButton(button: BmDetailProgressNewButton, e: AppInfoEntity) {
        val appInfo = AppInfo().apply {
            appid = e.app?.id?.toLong() ?: 0L
            appname = e.app?.name
            // A subscription state of 1 maps to status 6 and anything else, including a null
            // subscription, maps to status 5, so the button draws two distinct looks.
            appstatus = if (e.newAppSubscription?.state == 1) {
                6
            } else {
                5
            }
        }
        button.updateStatus(appInfo)
        // The position is looked up at click time with getItemPosition, so it stays correct if
        // rows moved after binding.
        button.setOnButtonListener(object : ButtonClickListener() {
            override fun onViewClick(v: View?) {
                clickListener?.invoke(
                    appInfo.appid.toString(),
                    appInfo.appname,
                    e.newAppSubscription,
                    getItemPosition(e)
                )
            }
        })
    }

    /**
     * The button always gets status 4 for display, and a click records the QQ game click before
     * opening the QQ game.
     */
    private fun bindQqGameButton(button: BmDetailProgressNewButton?, app: AppEntity?, e: AppQqGameEntity?) {
        button?.visibility = View.VISIBLE
        val installInfo = AppInfo().apply {
            appid = e?.appId ?: 0L
            appstatus = 4
        }
        button?.updateStatus(installInfo)
        button?.setOnButtonListener(object : ButtonClickListener() {
            override fun onViewClick(v: View?) {
                ClickTracker.recordQqGameClick(context)
                QqGameUtils.openQQGame(context)
            }
        })
    }

    /**
     * Uses the same fixed status 4 as the QQ game button, so both show the same button look.
     */
    private fun bindWechatGameButton(button: BmDetailProgressNewButton?, e: AppWechatGameEntity?) {
        button?.visibility = View.VISIBLE
        val installInfo = AppInfo().apply {
            appid = e?.appId ?: 0L
            appstatus = 4
        }
        button?.updateStatus(installInfo)
        button?.setOnButtonListener(object : ButtonClickListener() {
            override fun onViewClick(v: View?) {
                // A click does nothing when the entity or its WeChat app id is null.
                e?.wechatAppId?.let { wechatAppId ->
                    WeChatMiniGameUtils.openWeChatMiniGame(context, e.appId, wechatAppId)
                }
            }
        })
    }

    /**
     * Does nothing for a null or empty keyword list, and leaves the child views as they were,
     * since bindKeywords hides the whole layout in that case.
     */
    private fun fillKeywordViews(
        keywords: MutableList<AppKeywordsEntity>?,
        layout: LinearLayout?,
        tagAppTop: TagAppTop?
    ) {
        if (!keywords.isNullOrEmpty()) {
            val dataCount = keywords.size
            val childCount = layout?.childCount ?: 0
            for (i in 0 until childCount) {
                // Each child of the keyword layout must be a TextView, because the cast fails on
                // any other view type.
                val textView = layout?.getChildAt(i) as TextView
                if (i < dataCount) {
                    textView.visibility = View.VISIBLE
                    val word = keywords[i].word
                    if (!TextUtils.isEmpty(word)) {
                        textView.text = word
                    } else {
                        textView.visibility = View.GONE
                    }
                } else {
                    textView.visibility = View.GONE
                }

                // With a tag-top entry the row shows at most two keywords, so with keywords [a, b,
                // c] only children 0 and 1 stay visible.
                if (ObjectUtils.isNotEmpty(tagAppTop) && i > 1) {
                    textView.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Ties the keyword views to the tag-top badge, so both are shown together or the badge is
     * hidden when there are no keywords.
     */
    private fun bindKeywords(
        holder: BaseViewHolder,
        e: AppInfoEntity,
        layKey: LinearLayout?
    ) {
        if (!e.appKeywords.isNullOrEmpty()) {
            layKey?.visibility = View.VISIBLE
            fillKeywordViews(e.appKeywords, layKey, e.tagAppTop)
            bindTagAppTop(holder, e)
        } else {
            layKey?.visibility = View.GONE
            holder.setGone(R.id.ll_item_app_tag_top, true)
        }
    }

    /**
     * Shows the ranking badge only when tagAppTop is non-empty, and labels it by categoryId with
     * the literal texts "BT", "单" or "网".
     */
    private fun bindTagAppTop(holder: BaseViewHolder, e: AppInfoEntity?) {
        if (e != null) {
            if (ObjectUtils.isNotEmpty(e.tagAppTop)) {
                holder.setGone(R.id.ll_item_app_tag_top, false)
                val tvTagCategory = holder.getViewOrNull<TextView>(R.id.tv_item_app_tag_top_category)
                when (e.app?.categoryId) {
                    1 -> {
                        tvTagCategory?.visibility = View.VISIBLE
                        tvTagCategory?.text = "BT"
                    }
                    2, 8 -> {
                        tvTagCategory?.visibility = View.VISIBLE
                        tvTagCategory?.text = "单"
                    }
                    3 -> {
                        tvTagCategory?.visibility = View.VISIBLE
                        tvTagCategory?.text = "网"
                    }
                    else -> {
                        tvTagCategory?.visibility = View.GONE
                    }
                }
                // The name is the tag name followed directly by "No." and the order, so tag name
                // "RPG" with order 3 gives "RPGNo.3".
                holder.setText(
                    R.id.tv_item_app_tag_top_name,
                    "${e.tagAppTop?.tagName}" + "No." + "${e.tagAppTop?.order}"
                )
            } else {
                holder.setGone(R.id.ll_item_app_tag_top, true)
            }
        }
    }

    /**
     * A first tag with this id gets main_color text on its own background, and any other first tag
     * gets the grey style.
     */
    internal val highlightTagId = 144


    /**
     * Logs a tracking event only when the app has a name, then opens either the built-in detail
     * activity or the app's jumpUrl, passing the app id as text in both cases.
     */
    private fun openAppDetail(e: AppInfoEntity) {
        e.app?.name?.let {
            TrackingEvent.trackEventWithValue(
                context,
                "${selectedTag}进应用详情",
                it
            )
        }
        // An empty or null jumpUrl falls back to the detail activity, which is started by its
        // class name.
        if (TextUtils.isEmpty(e.app?.jumpUrl)) {
            val bundle = Bundle()
            bundle.putString("appId", "${e.app?.id}")
            ActivityStarter.startActivityWithExtras(
                bundle,
                "com.torvenix.pellanix.mvp.ui.activity.appdetail.BmAppDetailActivity",
                context
            )
        } else {
            val bundle = Bundle()
            bundle.putString("appId", "${e.app?.id}")
            PageJumpUtil.jump(context, e.app?.jumpUrl, bundle)
        }
    }

    /**
     * Fills every view of a row, picking between two layouts. The keyword layout shows tags and
     * size on one line, and the introduction layout shows downloads, size, type and a text block.
     */
    private fun bindAppContent(holder: BaseViewHolder, e: AppInfoEntity?) {
        if (e == null) return

        val ivIcon = holder.getViewOrNull<BmRoundCardImageView>(R.id.img_parent_layout)
        ivIcon?.setTagImage(e.appCornerMarks)

        e.app?.let { app ->
            holder.itemView.setOnClickListener { openAppDetail(e) }
            holder.setText(R.id.tv_app_name, e.app?.masterName)
            holder.setGone(R.id.tv_app_label, TextUtils.isEmpty(e.app?.nameSuffix))
            holder.setText(R.id.tv_app_label, e.app?.nameSuffix)
            ivIcon?.setIconImage(e.app?.icon)
        }

        // The heat label shows only for a positive heatNumber, so 36 reads "36℃" and is styled by
        // setTemperatureStyle, while 0 hides it.
        if (ObjectUtils.isNotEmpty(e.appCount)) {
            if (e.appCount != null && e.appCount!!.heatNumber > 0) {
                holder.setText(R.id.tv_degree_heat, "${e.appCount?.heatNumber}℃")
                holder.setGone(R.id.tv_degree_heat, false)
                holder.getView<TextView>(R.id.tv_degree_heat).setTemperatureStyle(e.appCount?.heatNumber ?: 0)
            } else {
                holder.setGone(R.id.tv_degree_heat, true)
            }
        } else {
            holder.setGone(R.id.tv_degree_heat, true)
        }

        // The keyword layout is used when keywords exist and either app is null or its gmGameId is
        // 0. A null app makes the inner test false because of the e.app != null part.
        if (ObjectUtils.isNotEmpty(e.appKeywords) && !(e.app?.gmGameId != 0 && e.app != null)) {
            holder.setGone(R.id.appinfo_layout, true).setGone(R.id.introduce_layout, true)
                .setGone(R.id.ll_item_app_keywords, false).setGone(R.id.ll_item_app_tag_top, false)
                .setGone(R.id.kaifu_layout, true)

            // Builds one line from at most two tag names plus the package size, so tags [A, B, C]
            // and size "12M" give "A · B  12M".
            val builder = StringBuffer()
            bindKeywords(holder, e, holder.getViewOrNull<LinearLayout>(R.id.ll_item_app_keywords))
            if (ObjectUtils.isNotEmpty(e.tags)) {
                e.tags?.let { tags ->
                    for (it in tags.indices) {
                        when (it) {
                            0 -> {
                                builder.append(tags[it].name)
                            }
                            1 -> {
                                builder.append(" · " + tags[it].name)
                            }
                        }

                        // Stops after index 2, and since index 2 appends nothing, only the first
                        // two tags are ever used.
                        if (it == 2) break
                    }
                }
            }
            // The two leading spaces separate the size from the tag names, and with no tags the
            // line starts with those spaces.
            if (e.androidPackage != null) {
                builder.append("  ${e.androidPackage?.sizeStr}")
            }
            holder.setVisible(R.id.tagsshow, true)
            holder.setText(R.id.tagsshow, builder.toString())
        } else {
            holder.setGone(R.id.appinfo_layout, false).setGone(R.id.introduce_layout, false)
                .setGone(R.id.ll_item_app_keywords, true).setGone(R.id.ll_item_app_tag_top, true)
                .setGone(R.id.kaifu_layout, true).setGone(R.id.tagsshow, true)

            // Zero downloads hide the count. At 10000 or more it is shown in units of 万 with one
            // decimal, so 25000 gives "2.5万下载" and 9999 gives "9999次下载".
            if (e.appCount != null && e.appCount?.downloadNum != 0) {
                holder.setGone(R.id.id_tv_item_app_download_num, false)
                val downloadNumSize = e.appCount?.downloadNum ?: 0
                if (downloadNumSize >= 10000) {
                    val numberFormat = DecimalFormat("0.0")
                    val bigSizeNum: Double = downloadNumSize * 1.0 / 10000
                    holder.setText(R.id.id_tv_item_app_download_num, "${numberFormat.format(bigSizeNum)}万下载")
                } else {
                    holder.setText(R.id.id_tv_item_app_download_num, "${downloadNumSize}次下载")
                }
            } else {
                holder.setGone(R.id.id_tv_item_app_download_num, true)
            }

            if (e.androidPackage != null) {
                holder.setGone(R.id.id_tv_item_app_size, false)
                holder.setText(R.id.id_tv_item_app_size, e.androidPackage?.sizeStr)
            } else {
                holder.setGone(R.id.id_tv_item_app_size, true)
            }

            if (ObjectUtils.isNotEmpty(e.tags)) {
                e.tags?.let {
                    holder.setGone(R.id.id_tv_item_game_type, false)
                        .setText(R.id.id_tv_item_game_type, it[0].name)
                    // Only the first tag is shown in this layout, and its id alone decides the
                    // highlighted style.
                    if (it[0].id == highlightTagId) {
                        holder.setTextColor(
                            R.id.id_tv_item_game_type,
                            ContextCompat.getColor(context, R.color.main_color)
                        )
                        holder.setBackgroundResource(R.id.id_tv_item_game_type, R.drawable.bm_shape_bg_color_e5f3ff_r50)
                    } else {
                        holder.setTextColor(
                            R.id.id_tv_item_game_type,
                            ContextCompat.getColor(context, R.color.color_999999)
                        )
                        holder.setBackgroundResource(R.id.id_tv_item_game_type, R.drawable.apptypebg)
                    }
                }
            } else {
                holder.setGone(R.id.id_tv_item_game_type, true)
            }

            // Non-empty features replace the summary and may show the user's avatar. Otherwise the
            // avatar is hidden and the summary is used, or empty text when app is null.
            if (e.appDetail != null && !TextUtils.isEmpty(e.appDetail?.features)) {

                if (e.userDetail != null) {
                    holder.setGone(R.id.id_civ_item_user_icon, false)
                    ImageLoader.displayImageCenterCrop(
                        context,
                        e.userDetail?.avatar,
                        holder.getViewOrNull<ImageView>(R.id.id_civ_item_user_icon)
                    )
                } else {
                    holder.setGone(R.id.id_civ_item_user_icon, true)
                }
                holder.setText(R.id.id_tv_item_app_content, TextFormatter.format(e.appDetail?.features))
            } else {
                holder.setGone(R.id.id_civ_item_user_icon, true)
                if (e.app != null) {
                    holder.setText(R.id.id_tv_item_app_content, TextFormatter.format(e.app?.summary))
                } else {
                    holder.setText(R.id.id_tv_item_app_content, "")
                }
            }
        }

        // The action button is bound for every row in either layout, whenever the view exists.
        val bottom = holder.getViewOrNull<BmDetailProgressNewButton>(R.id.id_bpb_item_down)
        bottom?.let {
            bindActionButton(holder, it, e)
        }

        // Category 2 or 8 rows never show a rank badge, even in the first three positions.
        val isServiceGame = e.app?.categoryId == 2 || e.app?.categoryId == 8
        // The rank comes from the item's index in data, so rows 0, 1 and 2 get the first, second
        // and third images and all others hide the image.
        if (showTagOrder && !isServiceGame) {
            val index = data.indexOf(e)
            when (index) {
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
     * Acts only in the Select_MOD tag, for an info with modName "mod" and state 5 whose appstatus
     * is 0, or is 3 with modListId 1, since && binds tighter than ||.
     */
    private fun handleModInstall(drawable: Drawable?, info: AppInfo) {
        if (!TextUtils.isEmpty(selectedTag)
            && TextUtils.equals(context.getString(R.string.Select_MOD), selectedTag)
            && "mod" == info.modName
            && info.state == 5
            && (info.appstatus == 0
                    || info.appstatus == 3
                    && info.modListId == 1L)
        ) {
            // Each call advances the sandbox at most one stage and returns. The first call
            // attaches the context if the plugin exists but the host is not ready, and a later
            // bind initialises the sandbox, so the messages are posted only once both are ready.
            val sandboxFacade = SandboxFacade
            if (sandboxFacade.hasPlugin(info.apksavedpath) && !sandboxFacade.isHostReady()) {
                sandboxFacade.attachContext(context)
                return
            }
            // The plugin check is repeated here because the first branch may have returned before
            // setting up a value.
            val hasMod = sandboxFacade.hasPlugin(info.apksavedpath)
            if (hasMod && sandboxFacade.isHostReady() && !sandboxFacade.isSandboxReady()) {
                sandboxFacade.initSandbox(context)
                return
            }

            // The -1000 message is posted before the -3000 message, which carries info. info has
            // been changed to status 1 in place, so the receiver sees the new status.
            EventBus.getDefault().post(Message().apply {
                what = -1000
            })
            // This in-place change is seen by every holder of this info object, including a click
            // listener created in bindDownloadInfo.
            info.appstatus = 1
            val msg: Message = Message().apply {
                what = -3000
                this.obj = info
            }
            // The icon is registered only when a plugin exists and the row's icon already has a
            // drawable, and a null package name is passed as an empty string.
            if (hasMod && drawable != null) {
                sandboxFacade.setPackageIcon(info.apppackagename ?: "", drawable)
            }
            EventBus.getDefault().post(msg)
        }
    }

    /**
     * Builds the download state of one row from the entity and binds it to the button, either as a
     * subscription button or as a progress button with a click that starts a download.
     */
    fun bindDownloadInfo(
        viewHolder: BaseViewHolder?,
        button: BmDetailProgressNewButton,
        e: AppInfoEntity,
        pageSource: String?
    ) {
        button.setVisibility(View.VISIBLE)

        val rawDownload = DownloadInfo().apply {
            listInfo = e.androidPackage
            appName = e.app?.name
            masterName = e.app?.masterName
            nameSuffix = e.app?.nameSuffix
            icon = e.app?.icon
            // Corner mark URLs are joined by commas, with a null URL becoming an empty entry, so
            // [u1, null] gives "u1,". A null list leaves the field null.
            gameCornerMarkers = e.appCornerMarks?.let {
                it.joinToString(",") { markEntity ->
                    markEntity.cornerMarkUrl ?: ""
                }
            }
            // The app's own startMode is copied only when either config flag is on and app exists,
            // otherwise it is 0.
            startMode = if ((AppConfig.gameListSourceEnabled || AppConfig.startModeEnabled) && e.app != null) e.app!!.startMode else 0
            categoryId = e.app?.categoryId ?: 0
            antiAddictionGameFlag = e.app?.antiAddictionGameFlag ?: 0
            // The sign becomes "4" if either the speed mode or the start mode equals SPEED_MODE,
            // and "0" otherwise.
            sign = if (e.app?.speedMode == AppConfig.SPEED_MODE || e.app?.startMode == AppConfig.SPEED_MODE) {
                "4"
            } else {
                "0"
            }
            secondPlay = e.app?.supportSecondPlay ?: 0
            needNetwork = e.appDetail?.outageNetworkStart ?: 0
            overseasGame = e.appDetail?.needGoogleFramework ?: 0
            frameworkSign = e.appDetail?.frameworkSign ?: 0
            gameAgeAppropriate = e.app?.ageRating ?: 0
        }

        // The row works on the converted AppInfo from here on, so status, progress and click
        // handling all read this object.
        val info = DownloadHelper.toAppInfo(rawDownload)
        if (AppConfig.gameListSourceEnabled) {
            info.setDownLoadSourceFlag("gameListPage")
        }

        // The status is adjusted using whether the package is already running in the sandbox,
        // before any branch below reads appstatus.
        PackageUtils.updateAppStatusForSpeed(context, info,SandboxFacade.isPackageRunning(info.apppackagename))

        // Status 0 with a subscription shows the subscribe button instead, so no download listener
        // is attached in that case.
        if (info.appstatus == 0 && e.newAppSubscription != null) {
            bindSubscribeButton(button, e)
        } else {
            button.updateProgress(info.progress)
            button.updateStatus(info)

            // The mod install check needs the icon drawable, so it is skipped when no holder or no
            // icon view is given.
            if (viewHolder != null) {
                val ivIcon = viewHolder.getViewOrNull<BmRoundCardImageView>(R.id.img_parent_layout)
                if (ivIcon != null) {
                    val drawable = ivIcon.getIconImageView()?.drawable
                    handleModInstall(drawable, info)
                }
            }

            // The listener reads info.appstatus when clicked, not when bound, so in-place status
            // changes made after binding are honoured.
            button.setOnButtonListener(object : ButtonClickListener() {
                override fun onViewClick(v: View?) {
                    // For status 2, an app that is neither installed nor running in the sandbox is
                    // reset to status 0, announced as a sticky ObjectBox event and not downloaded,
                    // and the user is shown a toast.
                    if (info.appstatus == 2) {
                        val hasInstall = AppInstallChecker.isInstalled(context, info.apppackagename)
                        val isRunning = SandboxFacade.isPackageRunning(info.apppackagename)
                        if (!hasInstall && !isRunning) {
                            ToastUtils.showToast(context, "发现您已经卸载该应用，请重新安装")
                            info.appstatus = 0
                            EventBus.getDefault().postSticky(ObjectBox(info))
                            return
                        }
                    }
                    TrackingEvent.trackEventWithValue(
                        context,
                        "${selectedTag}_点击下载",
                        if (e.app?.name.isNullOrEmpty()) "" else e.app?.name!!
                    )

                    // The jumpUrl passed in as pageSource is handed on to the download call
                    // unchanged.
                    DownloadHelper.startDownload(context, info, button, pageSource)
                }
            })
        }
    }

    /**
     * Does nothing for a null info or an id that convert has not recorded.
     */
    fun refreshAppInfo(obj: AppInfo?) {
        obj?.let { info ->
            if (positionById.containsKey(info.appid)) {
                val position = positionById[info.appid] ?: return@let
                // Stored positions include the header count, so it is subtracted to index data.
                // With one header, data index 3 is stored as 4 and read back as 3, and notifying
                // only on an id match avoids updating a row that now holds another app.
                if (data.getOrNull(position - headerLayoutCount)?.app?.id?.toLong() == info.appid) {
                    notifyItemChanged(position, info)
                }
            }
        }
    }

    /**
     * A state of -1 or an appstatus of 2 rebinds the whole list, and any other change updates only
     * the recorded row when its app id still matches.
     */
    fun refreshDownloadItem(obj: AppInfo?) {
        obj?.let { info ->
            if (positionById.containsKey(info.appid)) {
                val position = positionById[info.appid] ?: 0
                if (info.state == -1 || info.appstatus == 2) {
                    notifyDataSetChanged()
                    return
                }

                // The recorded position is checked against itemCount and data.size before data is
                // read, so a stale position beyond the list is ignored.
                if (position < itemCount) {
                    val appId = if (data.size > position)
                        (data[position]?.app?.id ?: 0).toLong() else 0L

                    if (info.appid == appId) {
                        notifyItemChanged(position, info)
                    }
                }
            }
        }
    }


    /**
     * Runs on each full bind, so positionById always reflects the last position at which an app
     * was bound.
     */
    public override fun convert(holder: BaseViewHolder, item: AppInfoEntity?) {
        if (item == null) return

        // 记录 appId 对应的列表位置
        val position = data.indexOf(item)
        // The key is the app id and the value adds headerLayoutCount, so refresh methods can pass
        // it straight to notifyItemChanged.
        if (position < data.size) {
            val id = data[position]?.app?.id  //实际要点击的位置，根据这个id获取位置
            id?.let { safeId ->

                positionById[safeId.toLong()] = position+headerLayoutCount
            }
        }
        // 执行常规绑定
        bindAppContent(holder, item)
    }

    /**
     * Handles partial updates from refreshAppInfo and refreshDownloadItem, updating only the
     * button and the mod install flow rather than rebinding the whole row.
     */
    public override fun convert(holder: BaseViewHolder, item: AppInfoEntity?, payloads: List<Any>) {
        super.convert(holder, item, payloads)
        // Only the first payload is checked, and any other payload type leaves the row unchanged
        // after the base call.
        if (payloads[0] is AppInfo) {
            val payload = payloads[0] as AppInfo
            val bottom =
                    holder.getViewOrNull<BmDetailProgressNewButton>(R.id.id_bpb_item_down)
            val ivIcon = holder.getViewOrNull<BmRoundCardImageView>(R.id.img_parent_layout)
            ivIcon?.let {
                val drawable = it.getIconImageView()?.drawable
                handleModInstall(drawable, payload)
            }

            // Progress is set before status, in the same order as in bindDownloadInfo.
            bottom?.let {
                it.updateProgress(payload.progress)
                it.updateStatus(payload)
            }
        }
    }

    /**
     * Chooses one button behaviour per row in a fixed priority.
     */
    fun bindActionButton(
        holder: BaseViewHolder,
        button: BmDetailProgressNewButton,
        item: AppInfoEntity
    ) {
        // A QQ game entry wins over a WeChat entry, and both win over a download. Without a
        // package the button becomes INVISIBLE, which keeps its space in the layout.
        when {
            ObjectUtils.isNotEmpty(item.appQqGame) -> bindQqGameButton(button, item.app, item.appQqGame)
            ObjectUtils.isNotEmpty(item.appWechatGame) -> bindWechatGameButton(button, item.appWechatGame)
            item.app != null && item.androidPackage != null -> bindDownloadInfo(holder, button, item, item.jumpUrl)
            else -> button.setVisibility(View.INVISIBLE)
        }
    }
}
