/*
 * Binds a list of collected apps to rows. Each row shows an icon, name, heat, keywords or download
 * stats, and one action button wired to download, subscription, QQ game, WeChat mini game or web
 * page handlers, depending on which data the entry carries. While binding, convert records each
 * app id's adapter position in positionMap. The refresh methods later find rows through that map
 * and send an AppInfo payload, which onBindViewHolder uses to update only the progress button
 * instead of rebinding the row. Setting editMode rebinds every row to swap the action buttons for
 * selection checkboxes. Update prompts go through showUpdateDialog, whose ignore choice is kept in
 * KvStore and read back by isModUploaded.
 */
package appcenter.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.text.HtmlCompat
import com.chad.library.adapter.base.module.LoadMoreModule
import download.cache.AppCache
import app.config2.AppConfig
import app.dialog4.CommonDialog2
import app.download.AppInstallChecker
import app.download.DownloadHelper
import app.download.PackageUtils
import accounttransaction.treasure.TextFormatter
import app.holder.ObjectBox
import app.listener.ButtonClickListener
import app.sandbox.SandboxFacade
import app.util.ActivityStarter
import app.util.ImageLoader
import app.util.KvStore
import app.util.PageJumpUtil
import app.util.QqGameUtils
import app.util.ToastUtils
import app.util.WeChatMiniGameUtils
import app.util.setTemperatureStyle
import app.widget.FlowViewFiller
import app.widget.KeywordStyler
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.internal.FlowLayout
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.basecommons.bean.AppEntity
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import com.torvenix.pellanix.basecommons.bean.AppKeywordsEntity
import com.torvenix.pellanix.basecommons.bean.AppQqGameEntity
import com.torvenix.pellanix.basecommons.bean.AppWechatGameEntity
import com.torvenix.pellanix.basecommons.bean.NewAppSubscription
import com.torvenix.pellanix.basecommons.view.BmRoundCardImageView
import com.torvenix.pellanix.basecommons.weight.BmDetailProgressNewButton
import com.torvenix.pellanix.download.bean.DownloadInfo
import com.torvenix.pellanix.download.bean.ObjectUtils
import com.torvenix.downframework.data.entity.AppInfo
import org.greenrobot.eventbus.EventBus
import java.text.DecimalFormat
import java.util.concurrent.ConcurrentHashMap
import kotlin.math.min

/**
 * Paging support comes from LoadMoreModule. The base adapter's header count is added to data
 * indices wherever adapter positions are stored or compared.
 */
class MyCollectAdapter(list: MutableList<AppInfoEntity>?) : BaseQuickAdapter<AppInfoEntity, BaseViewHolder>(R.layout.adapter_collect_list, list), LoadMoreModule {
    /**
     * Changing the flag redraws all rows, since bindItem reads it for every row to choose between
     * the checkbox and the action buttons.
     */
    var editMode = false
        set(editMode) {
            field = editMode
            notifyDataSetChanged()
        }
    /**
     * Maps an app id to its adapter position (data index plus headerLayoutCount) and is written on
     * every convert; rows whose app id is null are stored under key 0. Positions can go stale
     * after inserts or removals, which is why the refresh methods recheck the row's app id before
     * notifying.
     */
    private val positionMap = ConcurrentHashMap<Long, Int>()

    /**
     * 订阅回调：参数为 App ID，游戏名称，订阅数据对象
     */

    var subscribeListener: ((String, String?, NewAppSubscription?, Int) -> Unit)? = null

    /**
     * True once the user ticked the ignore-reminder checkbox in showUpdateDialog for this id; that
     * dialog writes the flag under the same key.
     */
    fun isModUploaded(appId: String): Boolean {
        return  KvStore.getBoolean("mod_upload_$appId")
    }

    /**
     * Updates the progress button of a single row. The helpers decide whether the event belongs to
     * a tracked row and which position it maps to. The position is then converted back to a data
     * index and compared with the row's app id, so an event for an app whose row has moved is
     * dropped rather than drawn on a different app.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun refreshItemProgress(event: AppInfo?) {
        if (event == null) return
        if (!AppInfoDiffHelper.matches(event, positionMap)) return
        // When the lookup returns null, or the stored row no longer holds this app, no row is
        // notified. The payload path below then only updates the progress button of that row.
        val index = AppInfoButtonLookup.find(event, positionMap) ?: return
        // For example, with one header and the app stored at position 4, dataIndex is 3. The range
        // check also covers a list that shrank after the position was recorded.
        val dataIndex = index - headerLayoutCount
        if (dataIndex in data.indices && event.appid == data[dataIndex].app?.id?.toLong()) {
            notifyItemChanged(index, event)
        }
    }

    /**
     * Shows an update prompt before starting the download. If the user already chose to ignore
     * reminders for this id, the download starts straight away with no dialog. bindActionButtons
     * passes the package name as the id, so the KvStore keys are per package.
     */
    fun showUpdateDialog(id: String, appInfo: AppInfo) {
        if (isModUploaded(id)) {
            DownloadHelper.startDownload(context, appInfo, null, null)
            return
        }
        val dialog = CommonDialog2.create(context, 1, false)
        dialog.setCancelText(HtmlCompat.fromHtml("启动游戏<br/><font color=\"#909090\"><small><small>（本次不更新）</small></small></font>", HtmlCompat.FROM_HTML_MODE_LEGACY))
            .setConfirmText("立即更新")
            .setContentText("检测到游戏有更新，是否立即更新？")
            .setTitleText("游戏更新提醒")
            .setCheckBoxText("忽略该游戏更新提醒（游戏启动时不再提醒）")
            .show()


        // A download is started whichever button is pressed. The checkbox result is saved first,
        // so later calls skip the dialog and the current versioncode is kept under a second key.
        // Only when yes equals 3 are the AppInfo's state fields reset and written to both the
        // in-memory cache and persistent storage before the download call.
        dialog.withClickListener { dialogObj, yes ->
            if (dialogObj != null && dialogObj.isChecked()) {
                KvStore.putValue( "mod_upload_$id", true)
                KvStore.putValue("mod_upload_version_code_$id" , appInfo.versioncode)
            }
            if (yes == 3) {
                appInfo.state = 7
                appInfo.appstatus = 0
                AppCache.putAppInfo(appInfo)
                AppCache.persistAppInfo(appInfo)
                DownloadHelper.startDownload(context, appInfo,null,null)
            } else {
                DownloadHelper.startDownload(context, appInfo,null,null)
            }
        }

    }

    /**
     * Works like refreshItemProgress, but events with state -1 or appstatus 2 redraw the whole
     * list, so every row rebinds from its entity and recomputes its button. Other events take the
     * single-row payload path after the same position and app id check.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun refreshItemState(event: AppInfo?) {
        if (event == null) return
        if (!AppInfoDiffHelper.matches(event, positionMap)) return
        val index = AppInfoButtonLookup.find(event, positionMap)
        if (index == null) return
        if (event.state == -1 || event.appstatus == 2) {
            notifyDataSetChanged()
        } else {
            val dataIndex = index - headerLayoutCount
            if (dataIndex in data.indices && event.appid == data[dataIndex].app?.id?.toLong()) {
                notifyItemChanged(index, event)
            }
        }
    }

    /**
     * Only the first payload is inspected. An AppInfo payload updates the row button's progress
     * and status in place. An empty list or any other payload falls through to the base adapter's
     * full bind.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            val event: Any? = payloads[0]

            if (event is AppInfo) {
                val downItem = holder.getViewOrNull<BmDetailProgressNewButton>(R.id.id_bpb_item_down)
                if (downItem != null) {
                    downItem.updateProgress(event.progress)
                    downItem.updateStatus(event)
                }
            } else {
                super.onBindViewHolder(holder, position, payloads)
            }
        }
    }

    /**
     * Records the row's position before binding, so later progress events can find it. indexOf
     * compares by equality and scans the list. For example, an item at data index 2 with one
     * header is stored as position 3.
     */
    override fun convert(holder: BaseViewHolder, item: AppInfoEntity) {
        val listSize = data.indexOf(item)
        // 测试数据集合越界
        if (listSize < data.size) {
            val appInfoDown = data[listSize]
            if (appInfoDown.app != null) {
                positionMap[appInfoDown.app?.id?.toLong() ?: 0L] = listSize + headerLayoutCount
            }
        }

        bindItem(holder, item)
    }

    /**
     * @param keyWordList 游戏关键字集合
     * @param layout   FlowLayout 控件，用于填充 FlowLayout
     * @description 设置热搜词
     */
    fun setKeywords(keyWordList: List<AppKeywordsEntity>, layout: FlowLayout) {
        val size = keyWordList.size
        val viewFiller = FlowViewFiller()
        // Keeps at most the first five existing children before filling. The loop walks from the
        // last index down to 5, so with eight children it removes indices 7, 6 and 5, and with
        // exactly five it does nothing. The filler then gets the keyword count and the TextView
        // class name, and calls bindKeywordView for each view it hands back.
        if (layout.childCount > 4) {
            // Remove from the end so the remaining indices stay valid
            for (i in layout.childCount - 1 downTo 5) {
                layout.removeViewAt(i)
            }
        }
        viewFiller.fill(context, layout, size, "android.widget.TextView"
        ) { newView, position, needHeightAdapter -> bindKeywordView(keyWordList, newView, position, needHeightAdapter) }


    }


    /**
     * Binds one row in three parts: header data (icon, name, suffix, corner marks, heat), then
     * either the keyword layout or the stats layout, then the action area according to editMode.
     * Views are explicitly shown or hidden in both branches because rows are recycled and would
     * otherwise keep another app's state.
     */
    @SuppressLint("SetTextI18n")
    private fun bindItem(holder: BaseViewHolder, d: AppInfoEntity?) {
        if (d == null) return
        val imgParentLayout = holder.getViewOrNull<BmRoundCardImageView>(R.id.img_parent_layout)
        if (imgParentLayout != null) {
            imgParentLayout.setTagImage(d.appCornerMarks)
        }
        if (d.app != null) {
            val layout = holder.getViewOrNull<View>(R.id.constraint_layout)
            if (layout != null) {
                // isGmGame is true when the app has a nonzero gmGameId. The click is routed
                // through openDetail.
                layout.setOnClickListener(object : ButtonClickListener() {
                    override fun onViewClick(v: View?) {
                        val isGmGame = if (d.app != null) {
                            d.app?.gmGameId != 0
                        } else {
                            false
                        }
                        openDetail(d, isGmGame)
                    }
                })
            }


            holder.setText(R.id.tv_app_name, (d.app?.masterName))
            holder.setGone(R.id.tv_app_label, TextUtils.isEmpty(d.app?.nameSuffix))
            holder.setText(R.id.tv_app_label,  d.app?.nameSuffix)
            if (imgParentLayout != null) {
                imgParentLayout.setIconImage(d.app?.icon)
            }
        }

        if (d.appCount != null) {
            val score = d.appCount!!.heatNumber
            // Heat is shown as the score followed by ℃ only when positive, so 86 becomes "86℃".
            // Zero, negative or missing counts hide the label.
            if (score > 0) {
                holder.setText(R.id.tv_degree_heat, "" + score + "℃")
                holder.setVisible(R.id.tv_degree_heat, true)
                val tvHeat = holder.getViewOrNull<TextView>(R.id.tv_degree_heat)

                if (tvHeat != null) {
                    tvHeat.setTemperatureStyle(score)
                } else {
                    holder.setGone(R.id.tv_degree_heat, true)
                }
            } else {
                holder.setGone(R.id.tv_degree_heat, true)
            }
        } else {
            holder.setGone(R.id.tv_degree_heat, true)
        }

        // The keyword layout is used when keywords exist and the app is not a GM game (gmGameId 0
        // or no app entity). It hides the info, introduction and kaifu sections.
        if (ObjectUtils.isNotEmpty(d.appKeywords) && (d.app == null || d.app?.gmGameId == 0)) {
            holder.setGone(R.id.appinfo_layout, true)
                .setGone(R.id.introduce_layout, true)
                .setGone(R.id.flow_keyword, false)
                .setGone(R.id.kaifu_layout, true)
            val layout = holder.getViewOrNull<FlowLayout>(R.id.flow_keyword)
            if (layout != null && d.appKeywords != null) {
                setKeywords(d.appKeywords!!, layout)
            }

            if (d.tags != null) {
                //显示游戏标签
                holder.setVisible(R.id.tagsshow, true)
                //tags  如果大于2条仅显示2条
                val tagSize = min(d.tags!!.size, 2)
                // At most two tags are shown, the second appended to the first with a dot
                // separator, so tags A, B, C give "A · B".
                for (i in 0 until tagSize) {
                    if (i == 0) {
                        holder.setText(R.id.tagsshow, d.tags!![i].name)
                    } else if (i == 1) {
                        val tv = holder.getViewOrNull<TextView>(R.id.tagsshow)
                        holder.setText(R.id.tagsshow, tv!!.text.toString() + " · " + d.tags!![i].name)
                    }
                }
            } else {
                holder.setVisible(R.id.tagsshow, false)
            }
        } else {
            // The stats layout shows download count, package size, first tag as type, and a
            // description. The GM label appears only for apps with a nonzero gmGameId.
            holder.setGone(R.id.appinfo_layout, false)
                .setGone(R.id.introduce_layout, false)
                .setGone(R.id.flow_keyword, true)
                .setGone(R.id.kaifu_layout, true)
                .setGone(R.id.tv_gm_label, d.app == null || d.app?.gmGameId == 0)
                .setGone(R.id.tagsshow, true)

            if (d.appCount != null && (d.appCount?.downloadNum != 0)) {
                holder.setGone(R.id.id_tv_item_app_download_num, false)
                val downloadNum = if (d.appCount != null) d.appCount!!.downloadNum else 0
                // 大于等于一万的大数值显示
                if (downloadNum >= 10000) {
                    // Counts of 10000 or more are shown in units of ten thousand with one decimal,
                    // so 12345 becomes 1.2 followed by the 万 suffix. 9999 stays a plain count.
                    val df = DecimalFormat("0.0")
                    holder.setText(R.id.id_tv_item_app_download_num, df.format(downloadNum * 1.0 / 10000) + "万下载")
                } else {
                    holder.setText(R.id.id_tv_item_app_download_num, "" + downloadNum + "次下载")
                }
            } else {
                holder.setGone(R.id.id_tv_item_app_download_num, true)
            }
            if (d.androidPackage != null) {
                holder.setGone(R.id.id_tv_item_app_size, false)
                holder.setText(R.id.id_tv_item_app_size, d.androidPackage?.sizeStr)
            } else {
                holder.setGone(R.id.id_tv_item_app_size, true)
            }

            if (ObjectUtils.isNotEmpty(d.tags)) {
                holder.setGone(R.id.id_tv_item_game_type, false)
                holder.setText(R.id.id_tv_item_game_type, d.tags?.get(0)?.name)
            } else {
                holder.setGone(R.id.id_tv_item_game_type, true)
            }

            // The features text, with the user avatar, takes precedence. Otherwise the app summary
            // is used without an avatar, and an empty string clears any text left from a recycled
            // row.
            if (d.appDetail != null && !TextUtils.isEmpty(d.appDetail?.features)) {
                if (d.userDetail != null) {
                    holder.setGone(R.id.id_civ_item_user_icon, false)
                    ImageLoader.displayImageCenterCrop(context, d.userDetail?.avatar, holder.getViewOrNull<ImageView>(R.id.id_civ_item_user_icon))
                } else {
                    holder.setGone(R.id.id_civ_item_user_icon, true)
                }
                holder.setText(R.id.id_tv_item_app_content, TextFormatter.format(d.appDetail?.features))
            } else {
                holder.setGone(R.id.id_civ_item_user_icon, true)
                if (d.app != null && !TextUtils.isEmpty(d.app?.summary)) {
                    holder.setText(R.id.id_tv_item_app_content, TextFormatter.format(d.app?.summary))
                } else {
                    holder.setText(R.id.id_tv_item_app_content, "")
                }
            }
        }

        var progressButton = holder.getViewOrNull<BmDetailProgressNewButton>(R.id.id_bpb_item_down)
        val playButton = holder.getViewOrNull<TextView>(R.id.tv_item_play)

        val otherUse_Box: CheckBox? = holder.getViewOrNull<CheckBox>(R.id.check_box)
        val layout = holder.getViewOrNull<LinearLayout>(R.id.download_layout)
        val upDateFlag = holder.getViewOrNull<ImageView>(R.id.iv_game_update)
        // The more-edit button is hidden in edit mode and the checkbox mirrors the entity's flag.
        // The update badge is hidden here and only shown again by bindActionButtons.
        holder.setGone(R.id.ib_more_edit, editMode)
        otherUse_Box?.isChecked = d.flag
        upDateFlag?.visibility = View.GONE
        if (editMode) {
            if (progressButton != null) {
                progressButton.visibility = View.GONE
            }
            if (playButton != null) {
                playButton.visibility = View.GONE
            }
            if (otherUse_Box != null) {
                otherUse_Box.visibility = View.VISIBLE
            }
        } else {
            otherUse_Box?.visibility = View.GONE
            // Apps with showHide 0 or state 3 get no action area; openDetail treats the same two
            // values as off-shelf.
            if (!ObjectUtils.isEmpty(d.app) && (d.app?.showHide == 0 || d.app?.state == 3)) {
                if (layout == null) {
                    return
                }
                layout.visibility = View.GONE
            } else {
                bindActionButtons(progressButton, playButton, d, layout, upDateFlag)
            }
        }
    }

    /**
     * Chooses one action per row in fixed priority: QQ game, then WeChat game, then a native
     * package, then a subscription, and finally an H5 play button. Only the first matching branch
     * runs, so an entry with both a QQ game and a package shows the QQ game button.
     */
    fun bindActionButtons(progressButton: BmDetailProgressNewButton?, playButton: TextView?, d: AppInfoEntity, layout: LinearLayout?, upDateFlag: ImageView?) {
        when {
            ObjectUtils.isNotEmpty(d.appQqGame) -> {
                bindQqGameButton(layout, progressButton, d.app, d.appQqGame)
                progressButton?.visibility = View.VISIBLE
                playButton?.visibility = View.GONE
            }

            ObjectUtils.isNotEmpty(d.appWechatGame) -> {
                bindWechatGameButton(layout, progressButton, d.appWechatGame)
                progressButton?.visibility = View.VISIBLE
                playButton?.visibility = View.GONE
            }

            d.app != null && d.androidPackage != null -> {
                layout?.visibility = View.VISIBLE
                progressButton?.visibility = View.VISIBLE
                playButton?.visibility = View.GONE
                // The DownloadInfo collects listing fields, defaulting missing numbers to 0.
                // Corner mark URLs are joined with commas. sign becomes "4" when either speedMode
                // or startMode equals AppConfig.SPEED_MODE, otherwise "0".
                val downloadInfo = DownloadInfo().apply {
                    listInfo = d.androidPackage
                    appName = d.app?.name
                    masterName = d.app?.masterName
                    nameSuffix = d.app?.nameSuffix
                    icon = d.app?.icon
                    gameCornerMarkers = d.appCornerMarks?.joinToString(",") { it.cornerMarkUrl.toString() }
                    startMode = d.app?.startMode ?: 0
                    categoryId = d.app?.categoryId ?: 0
                    antiAddictionGameFlag = d.app?.antiAddictionGameFlag ?: 0
                    sign = if (d.app?.speedMode == AppConfig.SPEED_MODE || d.app?.startMode == AppConfig.SPEED_MODE) "4" else "0"
                    secondPlay = d.app?.supportSecondPlay ?: 0
                    needNetwork = d.appDetail?.outageNetworkStart ?: 0
                    overseasGame = d.appDetail?.needGoogleFramework ?: 0
                    frameworkSign = d.appDetail?.frameworkSign ?: 0
                    gameAgeAppropriate = d.app?.ageRating ?: 0
                }
                downloadInfo.let { info ->
                    val finalInfo = DownloadHelper.toAppInfo(info)
                    // The converted AppInfo's status is adjusted using whether the package is
                    // currently running. The update badge shows only when appstatus is 2 and
                    // modListId is nonzero.
                    PackageUtils.updateAppStatusForSpeed(context, finalInfo, SandboxFacade.isPackageRunning(finalInfo.apppackagename))
                    upDateFlag?.visibility = if (finalInfo.appstatus == 2 && finalInfo.modListId != 0L) View.VISIBLE else View.GONE
                    progressButton?.updateProgress(finalInfo.progress)
                    progressButton?.updateStatus(finalInfo)
                    progressButton?.setOnButtonListener(object : ButtonClickListener() {
                        override fun onViewClick(v: View?) {
                            // Clicks recheck installation when appstatus is 2. If the package is
                            // neither installed nor running, a toast is shown, appstatus is reset
                            // to 0 on the captured finalInfo, and an ObjectBox event is posted
                            // instead of downloading. If the package is still present and
                            // modListId is nonzero, the update dialog decides. All other cases
                            // start the download with the entry's jumpUrl.
                            if (finalInfo.appstatus == 2) {
                                val isInstalled = AppInstallChecker.isInstalled(context, finalInfo.apppackagename)
                                val isRunning = SandboxFacade.isPackageRunning(finalInfo.apppackagename)
                                if (!isInstalled && !isRunning) {
                                    ToastUtils.showToast(context, "发现您已经卸载该应用，请重新安装")
                                    finalInfo.appstatus = 0
                                    EventBus.getDefault().post(ObjectBox(finalInfo))
                                    return
                                } else if (finalInfo.modListId != 0L) {
                                    showUpdateDialog(finalInfo.apppackagename ?: "", finalInfo)
                                    return
                                }
                            }
                            DownloadHelper.startDownload(context, finalInfo, progressButton, d.jumpUrl)
                        }
                    })
                }
            }

            // This branch needs a non-null button because bindSubscribeButton takes a non-null
            // one. Without a button, the row falls to the H5 branch.
            d.newAppSubscription != null && progressButton != null -> {
                layout?.visibility = View.VISIBLE
                bindSubscribeButton(progressButton, d)
                progressButton.visibility = View.VISIBLE
                playButton?.visibility = View.GONE
            }

            else -> {
                layout?.visibility = View.VISIBLE
                progressButton?.visibility = View.GONE
                playButton?.visibility = View.VISIBLE
                playButton?.setOnClickListener(object : ButtonClickListener() {
                    override fun onViewClick(v: View?) {
                        // The direct download URL is preferred, then the play-switch URL; when
                        // neither is set the click does nothing. A missing app id is sent as 0.
                        if (!ObjectUtils.isEmpty(d.appPackageH5)) {
                            if (!TextUtils.isEmpty(d.appPackageH5?.downloadUrl)) {
                                PageJumpUtil.openWebUrlWithEvent(context, d.appPackageH5?.downloadUrl, d.app?.id?.toLong() ?: 0, "")
                            } else if (!TextUtils.isEmpty(d.appPackageH5?.playSwitchDownloadUrl)) {
                                PageJumpUtil.openWebUrlWithEvent(context, d.appPackageH5?.playSwitchDownloadUrl, d.app?.id?.toLong() ?: 0, "")
                            }
                        }
                    }
                })
            }
        }
        // Empty listener keeps clicks on the download area from reaching the item
        layout?.setOnClickListener {}
    }

    /**
     * Builds a status-only AppInfo to drive the button's look: appstatus 6 when the subscription
     * state is 1, otherwise 5. The click hands the id, name and subscription to subscribeListener,
     * with the item's position from getItemPosition as the last argument, and changes nothing
     * here.
     */
    private fun bindSubscribeButton(progressButton: BmDetailProgressNewButton, d: AppInfoEntity) {
        val appInfo = AppInfo().apply {
            appid = d.app?.id?.toLong() ?: 0
            appstatus = if (d.newAppSubscription?.state == 1) 6 else 5
        }
        progressButton.updateStatus(appInfo)
        progressButton.setOnButtonListener(object : ButtonClickListener() {
            override fun onViewClick(v: View?) {
                subscribeListener?.invoke(d.app?.id.toString(), d.app?.name, d.newAppSubscription, getItemPosition(d))
            }
        })
    }

    /**
     * The button gets a status-only AppInfo with appstatus 4 and the QQ game's appId (0 when
     * missing). Clicking opens QQ games through QqGameUtils whichever app the row holds.
     */
    private fun bindQqGameButton(layout: LinearLayout?, progressButton: BmDetailProgressNewButton?, d: AppEntity?, qqGame: AppQqGameEntity?) {
        layout?.visibility = View.VISIBLE
        val appInfo = AppInfo().apply {
            appid = qqGame?.appId ?: 0
            appstatus = 4
        }
        progressButton?.updateStatus(appInfo)
        progressButton?.setOnButtonListener(object : ButtonClickListener() {
            override fun onViewClick(v: View?) {
                QqGameUtils.openQQGame(context)
            }
        })
    }

    /**
     * Uses the same status setup as the QQ game button. The click opens the mini game only when
     * the entity and its wechatAppId are both present; otherwise it does nothing.
     */
    private fun bindWechatGameButton(layout: LinearLayout?, progressButton: BmDetailProgressNewButton?, wechatEntity: AppWechatGameEntity?) {
        layout?.visibility = View.VISIBLE
        val appInfo = AppInfo().apply {
            appid = wechatEntity?.appId ?: 0
            appstatus = 4
        }
        progressButton?.updateStatus(appInfo)
        progressButton?.setOnButtonListener(object : ButtonClickListener() {
            override fun onViewClick(v: View?) {
                if (wechatEntity != null) {
                    val wechatAppId = wechatEntity.wechatAppId
                    if (wechatAppId != null) {
                        WeChatMiniGameUtils.openWeChatMiniGame(context, wechatEntity.appId, wechatAppId)
                    }
                }
            }
        })
    }

    /**
     * Styles one keyword chip. When the filler asks for height adaptation, all styling goes to
     * KeywordStyler. Otherwise the chip gets white centered text on a background filled and
     * outlined with the keyword color.
     */
    private fun bindKeywordView(keyWordList: List<AppKeywordsEntity>, newView: View?, position: Int, needHeightAdapter: Boolean) {
        if (newView != null) {
            if (needHeightAdapter) {
                KeywordStyler.applyStyle(keyWordList[position], newView as TextView)
            } else {
                var color = keyWordList[position].color
                if (color.isNullOrEmpty()) {
                    // A null or empty color falls back to a fixed orange.
                    color = "#F67B29"
                }
                val word = if (keyWordList[position].word != null) {
                    // Trimming with ch <= ' ' strips spaces and control characters from both ends.
                    // A null word shows as an empty string.
                    keyWordList[position].word?.let { it.trim { ch -> ch <= ' ' } }
                } else {
                    ""
                }
                (newView as TextView).text = word
                // The cast assumes the filler creates views with a GradientDrawable background.
                // parseColor throws on a malformed color string. The catch then leaves the chip
                // with its text but no color styling, since setStroke is the first call that
                // parses.
                val drawable = newView.background as GradientDrawable
                try {
                    drawable.setStroke(2, Color.parseColor(color))
                    drawable.setColor(Color.parseColor(color))
                    newView.setTextColor(Color.parseColor("#FFFFFF"))
                    newView.gravity = Gravity.CENTER
                } catch (e: Exception) {
                    // ignore
                }
            }
        }
    }

    /**
     * Apps with showHide 0 or state 3 only get the off-shelf toast. Otherwise an empty jumpUrl
     * opens the detail activity by class name, with the id as a string ("0" when missing). A
     * non-empty jumpUrl is routed through PageJumpUtil with the id in the bundle.
     */
    private fun openDetail(d: AppInfoEntity, isGmGame: Boolean) {
        if (!ObjectUtils.isEmpty(d.app)) {
            if (d.app?.showHide == 0) {
                ToastUtils.showToast(context, "该游戏已下架")
                return
            }
            if (d.app?.state == 3) {
                ToastUtils.showToast(context, "该游戏已下架")
                return
            }
        }
        if (TextUtils.isEmpty(d.app?.jumpUrl)) {
            val bundle = Bundle().apply {
                putString("appId", (d.app?.id ?: 0).toString())
            }
            ActivityStarter.startActivityWithExtras(bundle, "com.torvenix.pellanix.mvp.ui.activity.appdetail.BmAppDetailActivity", context)
        } else {
            PageJumpUtil.jump(context, d.app?.jumpUrl, Bundle().apply { putString("appId", d.app?.id.toString()) })
        }
    }

}
