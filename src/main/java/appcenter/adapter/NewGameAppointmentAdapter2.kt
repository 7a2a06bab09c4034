/*
 * Binds upcoming-game entries into rows that show name, icon, a status badge, a time, a subscriber
 * count, size, keyword tags and a video thumbnail, and wires each row's button to either a
 * pre-download flow or a subscribe callback. convert records each app's adapter position in a
 * concurrent map. updateProgress and onAppStateChanged read that map and call notifyItemChanged
 * with an AppInfo payload, so the payload overload of convert refreshes only the button. The
 * pre-download flow builds a DownloadInfo, turns it into an AppInfo through DownloadHelper, and on
 * click checks install state again before requesting storage access and starting the download.
 * Subscribe clicks go to subscribeCallback, which the host sets.
 */
package appcenter.adapter

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import com.torvenix.pellanix.basecommons.bean.AppKeywordsEntity
import com.torvenix.pellanix.basecommons.bean.NewAppSubscription
import com.torvenix.pellanix.basecommons.view.BmRoundCardImageView
import com.torvenix.pellanix.basecommons.weight.BmDetailProgressNewButton
import com.torvenix.pellanix.download.bean.DownloadInfo
import com.torvenix.pellanix.download.bean.ObjectUtils
import com.torvenix.pellanix.mvp.ui.activity.appdetail.BmAppDetailActivity
import com.torvenix.downframework.data.entity.AppInfo
import com.torvenix.mediaplayer.dkplayer.widget.videocontroller.component.PrepareView
import app.config2.AppConfig
import app.download.AppInstallChecker
import app.download.DownloadHelper
import app.download.PackageUtils
import app.holder.ObjectBox
import app.sandbox.SandboxFacade
import app.storage.StoragePermissionHelper
import app.util.ImageLoader
import app.util.PageJumpUtil
import app.util.ToastUtils
import app.util.TrackingEvent
import com.chad.library.adapter.base.BaseQuickAdapter
import java.util.concurrent.ConcurrentHashMap
import app.listener.ButtonClickListener
import org.greenrobot.eventbus.EventBus
import com.chad.library.adapter.base.module.LoadMoreModule

class NewGameAppointmentAdapter2 :
    BaseQuickAdapter<AppInfoEntity, BaseViewHolder>(R.layout.item_activity_new_game_appointment),
    LoadMoreModule {

    /** 预约按钮点击回调：(appId, appName, subscription, position) */
    var subscribeCallback: ((Int, String?, NewAppSubscription?, Int) -> Unit)? = null

    /** 页面来源名称，用于埋点前缀 */
    private val sourceName = "新游预约"
    /**
     * Maps an app id to its adapter position, header rows included. Entries are written only when
     * a row is bound and are never removed here, so a stored position can point at a different
     * item once the data changes.
     */
    private val positionByAppId = ConcurrentHashMap<Long, Int>()

    override fun convert(holder: BaseViewHolder, d: AppInfoEntity) {

        // 索引映射（兼容头部布局）
        val position = data.indexOf(d)
        if (position < data.size) {
            // The header count is added so the value matches adapter positions. For example, with
            // one header the item at data index 3 is stored as 4.
            data[position]?.app?.let { positionByAppId[it.id.toLong()] = position + headerLayoutCount }
        }

        val ivIcon = holder.getViewOrNull<BmRoundCardImageView>(R.id.iv_item_app_icon)
        ivIcon?.setTagImage(d.appCornerMarks)

        // 名称 / 图标
        if (d.app != null) {
            holder.setText(R.id.tv_item_app_name, d.app?.masterName)
            holder.setText(R.id.tv_item_app_label, d.app?.nameSuffix)
            holder.setGone(R.id.tv_item_app_label, TextUtils.isEmpty(d.app?.nameSuffix))
            ivIcon?.setIconImage(d.app?.icon)
        } else {
            // The fields are cleared explicitly because recycled views would otherwise keep the
            // previous app's name, label and icon.
            holder.setText(R.id.tv_item_app_name, "")
            holder.setGone(R.id.tv_item_app_label, true)
            ivIcon?.setIconImage("")
        }

        // The badge row is made visible first because only the else branch of the following when
        // hides it, and a recycled row may have been hidden earlier. Each known functionType sets
        // the badge text plus a matching badge background and time colour pair.
        holder.setVisible(R.id.ll_item_app_game_state, true)
        val tvGameState = holder.getViewOrNull<TextView>(R.id.tv_item_app_game_state)
        val tvTime = holder.getViewOrNull<TextView>(R.id.tv_item_app_time)
        tvTime?.text = d.showTime

        // 游戏类型标签样式
        when (d.functionType) {
            "subscription" -> {
                tvGameState?.text = d.functionTypeStr
                tvGameState?.background = ContextCompat.getDrawable(context, R.drawable.game_starting_bg)
                tvTime?.setTextColor(ContextCompat.getColor(context, R.color.main_color))
                tvTime?.background = ContextCompat.getDrawable(context, R.drawable.bm_shape_bg_color_b2c9df_r2)
            }
            "subscription_game", "kaifu" -> {
                tvGameState?.text = d.functionTypeStr
                tvGameState?.background = ContextCompat.getDrawable(
                    context,
                    R.drawable.bm_new_game_appointment_state_appointment_shape_bg_color
                )
                tvTime?.setTextColor(ContextCompat.getColor(context, R.color.color_FF6831))
                tvTime?.background = ContextCompat.getDrawable(
                    context,
                    R.drawable.bm_new_game_appointment_time_appointment_shape_bg_color
                )
            }
            "beta" -> {
                tvGameState?.text = d.functionTypeStr
                tvGameState?.background = ContextCompat.getDrawable(
                    context,
                    R.drawable.bm_new_game_appointment_state_internal_testing_shape_bg_color
                )
                tvTime?.setTextColor(ContextCompat.getColor(context, R.color.color_AB65FE))
                tvTime?.background = ContextCompat.getDrawable(
                    context,
                    R.drawable.bm_new_game_appointment_time_internal_testing_shape_bg_color
                )
            }
            else -> holder.setGone(R.id.ll_item_app_game_state, true)
        }

        // 预约按钮
        holder.setGone(R.id.tv_appointment, d.newAppSubscription == null)
        if (d.newAppSubscription != null) {
            // The count appears only when it is above zero. For example, 120 renders as "120人预约",
            // while null or 0 hides the text.
            if ((d.newAppSubscription?.subscriptionUsers ?: 0) > 0) {
                holder.setGone(R.id.tv_item_app_appointment_num, false)
                holder.setText(R.id.tv_item_app_appointment_num, "${d.newAppSubscription?.subscriptionUsers}人预约")
            } else {
                holder.setGone(R.id.tv_item_app_appointment_num, true)
            }

            val appointmentButton = holder.getViewOrNull<BmDetailProgressNewButton>(R.id.tv_appointment)
            // A status equal to AppConfig.preDownloadStatus turns the row button into a
            // pre-download progress button. Any other status, including null, keeps it as a
            // subscribe button.
            if (d.subscriptionDownloadStatus != null &&
                d.subscriptionDownloadStatus == AppConfig.preDownloadStatus
            ) {
                appointmentButton?.setDownString(context.getString(R.string.pre_download))
                startDownload(appointmentButton, d)
            } else {
                bindSubscribeButton(appointmentButton, d)
            }
        } else {
            holder.setGone(R.id.tv_item_app_appointment_num, true)
        }

        // 游戏大小
        if (d.androidPackage != null && (d.androidPackage?.size ?: 0L) > 0L) {
            holder.setGone(R.id.tv_item_app_size, false)
            holder.setText(R.id.tv_item_app_size, d.androidPackage?.sizeStr.toString())
        } else {
            holder.setGone(R.id.tv_item_app_size, true)
        }

        // 标签关键词
        if (ObjectUtils.isNotEmpty(d.appKeywords)) {
            holder.setGone(R.id.ll_item_app_keywords, false)
            // The layout is passed as a LinearLayout whose children bindKeywords fills in order.
            bindKeywords(holder.getViewOrNull(R.id.ll_item_app_keywords), d.appKeywords)
        } else {
            holder.setGone(R.id.ll_item_app_keywords, true)
        }

        // 视频预览
        if (d.appVideo != null) {
            // The thumbnail URL is preferred, and the video URL itself is the image source when
            // the thumbnail is empty. Nothing in this block runs when appVideo is null.
            val prepareView = holder.getView<PrepareView>(R.id.prepare_view)
            val thumb = prepareView.findViewById<ImageView>(R.id.thumb)
            val appVideo = d.appVideo
            if (!TextUtils.isEmpty(appVideo?.thumbnail)) {
                ImageLoader.displayImageWithRadius(context, appVideo?.thumbnail, thumb, R.color.color_f4f4f4)
            } else {
                ImageLoader.displayImageWithRadius(context, appVideo?.url, thumb, R.color.color_f4f4f4)
            }
        }

        // 点击条目进入详情
        holder.itemView.setOnClickListener(object : ButtonClickListener() {
            override fun onViewClick(view: View?) {
                openAppDetail(d)
            }
        })
    }

    /**
     * Handles the partial refresh that updateProgress and onAppStateChanged request. Only the
     * first payload is examined. An AppInfo payload updates just the button's progress and state,
     * and any other payload type goes back to the superclass.
     */
    override fun convert(holder: BaseViewHolder, entity: AppInfoEntity, payloads: List<Any>) {
        super.convert(holder, entity, payloads)
        if (payloads.isNotEmpty()) {
            val payload = payloads[0]
            if (payload is AppInfo) {
                val appointmentButton = holder.getViewOrNull<BmDetailProgressNewButton>(R.id.tv_appointment)
                appointmentButton?.setProgress(payload.progress)
                appointmentButton?.bindAppInfo(payload)
            } else {
                super.convert(holder, entity, payloads)
            }
        }
    }

    /** 绑定关键词标签 */
    fun bindKeywords(layout: LinearLayout?, topKeywords: List<AppKeywordsEntity>?) {
        // Child i shows keyword i, every child must be a TextView because of the cast, and
        // children with no keyword or an empty word are hidden. For example, with three children
        // and keywords where the second word is empty, only the first child stays visible.
        val maxCount = topKeywords?.size ?: 0
        layout?.let {
            for (i in 0 until it.childCount) {
                val tv = it.getChildAt(i) as TextView
                if (i < maxCount) {
                    tv.visibility = View.VISIBLE
                    val word = topKeywords?.get(i)?.word
                    if (!TextUtils.isEmpty(word)) {
                        tv.text = word
                    } else {
                        tv.visibility = View.GONE
                    }
                } else {
                    tv.visibility = View.GONE
                }
            }
        }
    }

    /** 绑定预下载按钮 */
    fun startDownload(progressButton: BmDetailProgressNewButton?, entity: AppInfoEntity) {
        // Without both the app and its package, the method returns before binding, so the button
        // keeps whatever label was set earlier.
        if (entity.app == null || entity.androidPackage == null) return

        val info = DownloadInfo().apply {
            listInfo = entity.androidPackage
            appName = entity.app?.name
            masterName = entity.app?.masterName
            this.nameSuffix = entity.app?.nameSuffix
            icon = entity.app?.icon
            // Corner mark URLs are joined with commas, and a null URL becomes an empty segment.
            // For example, two marks with the second URL null give a string that ends in a comma.
            this.gameCornerMarkers = entity.appCornerMarks?.joinToString(",") { it.cornerMarkUrl ?: "" }
            startMode = entity.app?.startMode ?: 0
            categoryId = entity.app?.categoryId ?: 0
            antiAddictionGameFlag = entity.app?.antiAddictionGameFlag ?: 0
            // sign is "4" when either speedMode or startMode equals AppConfig.SPEED_MODE, and "0"
            // otherwise.
            this.sign = if (entity.app?.speedMode == AppConfig.SPEED_MODE || entity.app?.startMode == AppConfig.SPEED_MODE) "4" else "0"
            secondPlay = entity.app?.supportSecondPlay ?: 0
            this.needNetwork = entity.appDetail?.outageNetworkStart ?: 0
            this.overseasGame = entity.appDetail?.needGoogleFramework ?: 0
            this.frameworkSign = entity.appDetail?.frameworkSign ?: 0
            this.gameAgeAppropriate = entity.app?.ageRating ?: 0
        }

        val appInfo = DownloadHelper.toAppInfo(info).apply {
            isSpeedMode = entity.app?.speedMode == AppConfig.SPEED_MODE
            // The initial status is adjusted for speed mode, using whether the sandbox currently
            // runs the package.
            PackageUtils.updateAppStatusForSpeed(context, this, SandboxFacade.isPackageRunning(this.apppackagename))
        }

        progressButton?.setProgress(appInfo.progress)
        progressButton?.bindAppInfo(appInfo)

        progressButton?.setOnButtonListener(object : ButtonClickListener() {
            override fun onViewClick(view: View?) {
                // A fresh AppInfo is rebuilt from the same DownloadInfo, so the status checked
                // reflects the moment of the click rather than bind time.
                val dlInfo = DownloadHelper.toAppInfo(info)
                PackageUtils.updateAppStatusForSpeed(context, dlInfo, SandboxFacade.isPackageRunning(dlInfo.apppackagename))

                // For status 2, an app that is neither installed nor running in the sandbox gets a
                // toast and is reset to status 0. The reset is broadcast as an ObjectBox on
                // EventBus, and no download starts.
                if (dlInfo.appstatus == 2) {
                    val installed = AppInstallChecker.isAppInstalled(context, dlInfo.apppackagename)
                    val running = SandboxFacade.isPackageRunning(dlInfo.apppackagename)
                    if (!installed && !running) {
                        ToastUtils.showToast(context, "发现您已经卸载该应用，请重新安装")
                        dlInfo.appstatus = 0
                        EventBus.getDefault().post(ObjectBox(dlInfo))
                        return
                    }
                }
                // The download is started only from the callback passed to the storage access
                // request.
                StoragePermissionHelper.requestAllFilesAccess(context, {
                    trackAndOpenDownload(entity, dlInfo, progressButton)
                })
            }
        })
    }

    /** 上报点击埋点，然后触发下载 */
    private fun trackAndOpenDownload(entity: AppInfoEntity?, info: AppInfo, button: BmDetailProgressNewButton?) {
        // The event name is prefixed with sourceName, and an empty string is the value when the
        // app name is missing.
        TrackingEvent.trackEventWithValue(context, "${sourceName}_点击下载", entity?.app?.name ?: "")
        DownloadHelper.startDownload(context, info, button, entity?.jumpUrl)
    }

    /** 跳转应用详情页 */
    private fun openAppDetail(entity: AppInfoEntity) {
        entity.app?.name?.let { TrackingEvent.trackEventWithValue(context, "${sourceName}进应用详情", it) }
        // With no jumpUrl, the detail activity opens with the app id as a string extra. Otherwise
        // PageJumpUtil receives the jumpUrl and a bundle holding the same id.
        if (TextUtils.isEmpty(entity.app?.jumpUrl)) {
            val intent = Intent(context, BmAppDetailActivity::class.java)
            intent.putExtra("appId", entity.app?.id.toString())
            context.startActivity(intent)
        } else {
            val bundle = Bundle().apply { putString("appId", entity.app?.id.toString()) }
            PageJumpUtil.jump(context, entity.app?.jumpUrl, bundle)
        }
    }

    /** 绑定预约按钮 */
    private fun bindSubscribeButton(button: BmDetailProgressNewButton?, d: AppInfoEntity) {
        // The stub AppInfo carries only the app id, 0 when the app is missing, and a status that
        // bindAppInfo uses to draw the button. The status is 6 when the subscription state is 1
        // and 5 otherwise.
        val stubInfo = AppInfo().apply {
            appid = d.app?.id?.toLong() ?: 0L
            appstatus = if (d.newAppSubscription?.state == 1) {
                6
            } else {
                5
            }
        }
        button?.bindAppInfo(stubInfo)
        button?.setOnButtonListener(object : ButtonClickListener() {
            override fun onViewClick(view: View?) {
                // The position is looked up with getItemPosition when the click happens, so it
                // follows any change in the list since binding.
                subscribeCallback?.invoke(d.app?.id ?: 0, d.app?.name, d.newAppSubscription, getItemPosition(d))
            }
        })
    }

    /** 下载进度更新（局部刷新） */
    fun updateProgress(infoNew: AppInfo?) {
        if (infoNew != null && positionByAppId.containsKey(infoNew.appid)) {
            // The containsKey check just before makes the 0 fallback unreachable in practice. The
            // stored position can be out of date, so the row is only patched when it still holds
            // this app.
            val position = positionByAppId[infoNew.appid] ?: 0
            // With one header and a stored position of 4, data index 3 is checked. The notify goes
            // out only if that item's app id still equals infoNew.appid.
            if (data.getOrNull(position - headerLayoutCount)?.app?.id?.toLong() == infoNew.appid) {
                notifyItemChanged(position, infoNew)
            }
        }
    }

    /** 应用状态变化时刷新对应条目 */
    fun onAppStateChanged(infoNew: AppInfo?) {
        if (infoNew != null && positionByAppId.containsKey(infoNew.appid)) {
            val position = positionByAppId[infoNew.appid] ?: 0
            // State -1 or appstatus 2 redraws the whole list. Any other change patches only the
            // stored row, after the same id check used in updateProgress.
            if (infoNew.state == -1 || infoNew.appstatus == 2) {
                notifyDataSetChanged()
            } else if (position < itemCount &&
                infoNew.appid == (if (position - headerLayoutCount in data.indices) data[position - headerLayoutCount]?.app?.id?.toLong() ?: 0L else 0L)
            ) {
                notifyItemChanged(position, infoNew)
            }
        }
    }
}
