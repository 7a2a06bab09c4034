/*
 * Binds each AppInfoEntity row to its views: name, icon, heat label, size, top tag or first tag,
 * feature text and a download progress button, and opens the detail page when the row is tapped.
 * While binding, convert records each app id's adapter position in positionMap.
 * refreshDownloadItem and refreshItem later read that map to redraw a single row with an AppInfo
 * payload. The three-argument convert receives that payload and updates only the button and the
 * mod handling. handleAppAction acts only for the column whose title equals the Select_MOD string:
 * it either drives the sandbox or posts EventBus messages.
 */
package appcenter.adapter

import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Message
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.ui.activity.homepage.CommonGameCategoryActivity
import com.torvenix.pellanix.basecommons.bean.AppEntity
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import com.torvenix.pellanix.basecommons.bean.AppKeywordsEntity
import com.torvenix.pellanix.basecommons.bean.TagAppTop
import com.torvenix.pellanix.basecommons.view.BmRoundCardImageView
import com.torvenix.pellanix.basecommons.weight.BmDetailProgressNewButton
import com.torvenix.pellanix.download.bean.DownloadInfo
import com.torvenix.pellanix.download.bean.ObjectUtils
import com.torvenix.pellanix.mvp.ui.activity.appdetail.BmAppDetailActivity
import com.torvenix.downframework.data.entity.AppInfo

import app.config2.AppConfig
import app.download.AppInstallChecker
import app.download.DownloadHelper
import app.download.PackageUtils
import app.holder.ObjectBox
import app.listener.ButtonClickListener
import app.sandbox.SandboxFacade
import app.util.PageJumpUtil
import app.util.ToastUtils
import app.util.TrackingEvent
import app.util.setTemperatureStyle
import app.util.setThrottledClick

import java.util.concurrent.ConcurrentHashMap

import org.greenrobot.eventbus.EventBus

import com.chad.library.adapter.base.module.LoadMoreModule

/**
 * 单机新品栏目列表适配器
 */
class NewGamePublishColumnAdapter(list: MutableList<AppInfoEntity?>?, tdTitle: String) : BaseQuickAdapter<AppInfoEntity?, BaseViewHolder>(R.layout.item_new_game_publish_column, list),
    LoadMoreModule {

    /**
     * Column title from the constructor; handleAppAction returns at once when it is empty and acts
     * only when it equals R.string.Select_MOD.
     */
    private var title = tdTitle
    /**
     * App id to adapter position, header count included, written on every bind; the refresh
     * methods check the row's current app id before a single-item notify, since an entry is only
     * overwritten, never removed.
     */
    private val positionMap = ConcurrentHashMap<Long, Int>()



    override fun convert(holder: BaseViewHolder, d: AppInfoEntity?) {
        if (d == null) {
            return
        }
        // indexOf uses equality, so the first equal entry's index is used; with one header, index
        // 3 is stored as position 4.
        val indexOf = data.indexOf(d)
        if(indexOf < data.size) {
            val appBean = data[indexOf]
            if (appBean?.app != null) {
                appBean.app?.let {
                    positionMap[it.id.toLong()] = indexOf + headerLayoutCount
                }

            }
        }


        val civ_item_app_user_icon = holder.getViewOrNull<BmRoundCardImageView>(R.id.iv_item_app_icon)
        // Corner marks are applied whether or not the entity has an app.
        civ_item_app_user_icon?.setTagImage(d.appCornerMarks)

        if (d.app != null) {
            holder.setText(R.id.tv_item_app_name, d.app?.masterName)
            // The suffix label is hidden when nameSuffix is null or empty and is filled either
            // way.
            holder.setGone(R.id.tv_item_app_label, TextUtils.isEmpty(d.app?.nameSuffix))
            holder.setText(R.id.tv_item_app_label, d.app?.nameSuffix)
            civ_item_app_user_icon?.setIconImage(d.app?.icon)
        } else {
            // Without an app, the name text and the icon are cleared so a recycled row shows
            // nothing from its previous item.
            holder.setText(R.id.tv_item_app_name, "")
            civ_item_app_user_icon?.setIconImage("")
        }

        // The update text is shown only when it is non-null and non-empty; otherwise the view is
        // gone.
        if (d.updateText != null && d.updateText!!.isNotEmpty()) {
            holder.setText(R.id.tv_item_update, d.updateText)
            holder.setVisible(R.id.tv_item_update, true)
        } else {
            holder.setGone(R.id.tv_item_update, true)
        }

        // 设置温度
        val degreeHeatView = holder.getViewOrNull<AppCompatTextView>(R.id.tv_degree_heat)
        // For example, a heatNumber of 59 hides the label and 60 shows "60℃" styled by
        // setTemperatureStyle; a null appCount also hides it.
        d.appCount?.let {
            val heatNumber = it.heatNumber
            // 当温度小于60时不显示温度
            if (heatNumber < 60){
                degreeHeatView?.visibility = View.GONE
            }else {
                degreeHeatView?.text = "${heatNumber}℃"
                degreeHeatView?.visibility = View.VISIBLE
                degreeHeatView?.setTemperatureStyle(heatNumber)
            }
        } ?: degreeHeatView?.run {
            visibility = View.GONE
        }

        // The size text comes from androidPackage.sizeStr and is hidden when there is no package.
        if (d.androidPackage != null) {
            holder.setGone(R.id.tv_item_app_size, false)
            holder.setText(R.id.tv_item_app_size, d.androidPackage?.sizeStr)
        } else {
            holder.setGone(R.id.tv_item_app_size, true)
        }

        /**
         * 标签
         */
        setTagTop(holder, d)

        // The game type chip shows the first tag's name only when there is no top tag, which
        // setTagTop shows instead.
        if (ObjectUtils.isEmpty(d.tagAppTop) && ObjectUtils.isNotEmpty(d.tags)) {
            holder.setGone(R.id.tv_item_app_game_type, false)
            holder.setText(R.id.tv_item_app_game_type, d.tags?.get(0)?.name)
        } else {
            holder.setGone(R.id.tv_item_app_game_type, true)
        }

        // 添加游戏特征图标
        val featureProperties = d.featureProperties
        // When features exist, the first one's name goes into tv_app_content and the feature view
        // is made visible.
        if (featureProperties != null && featureProperties.size > 0) {
            holder.setVisible(R.id.iv_game_features, true)
            val filter = d.featureProperties?.firstOrNull()

            filter?.let { holder.setText(R.id.tv_app_content, it.name) }
        } else {
            // 隐藏特征图标
            holder.setGone(R.id.iv_game_features, true)
        }

        val btnProgress = holder.getViewOrNull<BmDetailProgressNewButton>(R.id.bt_item_app_download)


        // The button is bound through setDownloadButton, which also runs handleAppAction, so the
        // mod checks run on every bind.
        setDownloadButton(holder, btnProgress, d)

        // The listener is replaced on each bind, so the closure always holds the entity currently
        // shown in this row.
        holder.itemView.setOnClickListener(object : ButtonClickListener() {
            override fun onClick(view: View?) {
                openAppDetail(d)
            }
        })
    }

    /**
     * 处理item点击事件，点击了App直接跳到对应页面
     */
    private fun openAppDetail(appInfoEntity: AppInfoEntity) {
        // The tracking event is sent only when the app name is non-null.
        appInfoEntity.app?.name?.let { TrackingEvent.trackEventWithValue(context, "单机新品页_进游戏详情", it) }
        // Without a jumpUrl, the detail activity opens directly; id.toString() on a null app
        // yields the text "null".
        if (TextUtils.isEmpty(appInfoEntity.app?.jumpUrl)) {
            val intent = Intent(context, BmAppDetailActivity::class.java)
            intent.putExtra("appId", appInfoEntity.app?.id.toString())
            context.startActivity(intent)

        } else {
            // With a jumpUrl, PageJumpUtil routes to it and passes the same appId in a bundle.
            val bundle = Bundle()
            bundle.putString("appId", appInfoEntity.app?.id.toString())
            //页面跳转
            PageJumpUtil.jump(context, appInfoEntity.app?.jumpUrl, bundle)
        }
    }

    /**
     * 设置下载按钮数据
     */
    private fun setDownloadButton(holder: BaseViewHolder, btnProgress: BmDetailProgressNewButton?, bean: AppInfoEntity) {
        if (bean.app != null && bean.androidPackage != null){
            btnProgress?.visibility = View.VISIBLE // 恢复可见性
            // The AppInfo the button works with is built from createDownloadInfo, then converted
            // by DownloadHelper.toAppInfo.
            val info = bean.app?.let { app ->
                DownloadHelper.toAppInfo(createDownloadInfo(bean, app))
            }
            // The source flag is set only while gameListSourceEnabled is on.
            if (AppConfig.gameListSourceEnabled && info != null) {
                info.downLoadSourceFlag = "gameListPage"
            }
            // The status is updated with the sandbox's running flag before progress and info reach
            // the button, so the button shows the adjusted status.
            PackageUtils.updateAppStatusForSpeed(context, info, SandboxFacade.isPackageRunning(info?.apppackagename))
            info?.let { btnProgress?.setProgress(it.progress) }
            btnProgress?.setAppInfo(info)
            // getViewOrNull returns null if the layout has no civ_item_app_user_icon, and a null
            // drawable makes handleAppAction skip setting the package icon.
            val userIcon = holder.getViewOrNull<ImageView>(R.id.civ_item_app_user_icon)
            val drawable = if (userIcon == null) null else userIcon.drawable
            info?.let { handleAppAction(drawable, it) }

            btnProgress?.setOnButtonListener(object : ButtonClickListener() {
                override fun onClick(view: View?) {
                    info?.let {
                        // When appstatus is 2 and the package is neither installed nor running in
                        // the sandbox, the code shows a toast, resets the status to 0, posts the
                        // info wrapped in ObjectBox and returns without downloading.
                        if (it.appstatus == 2) {
                            val installed = AppInstallChecker.isAppInstalled(context, it.apppackagename)
                            val running = SandboxFacade.isPackageRunning(it.apppackagename)
                            if (!installed && !running) {
                                ToastUtils.showToast(context, "发现您已经卸载该应用，请重新安装")
                                it.appstatus = 0
                                EventBus.getDefault().post(ObjectBox(it))
                                return
                            }
                        }
                    }

                    // Otherwise the click is tracked and startDownload receives the same info, the
                    // button and the entity's jumpUrl.
                    bean.app?.let { app ->
                        app.name?.let { TrackingEvent.trackEventWithValue(context, "单机新品页_点击下载", it) }
                    }
                    DownloadHelper.startDownload(context, info, btnProgress, bean.jumpUrl)
                }
            })
        } else {
            btnProgress?.visibility = View.INVISIBLE
        }
    }

    /**
     * 处理App状态
     */
    fun handleAppAction(imageView: Drawable?, entityBmecUpdateApp: AppInfo) {


        // The local copy makes the empty check and the comparison below read one value.
        val title = title
        if (title.isEmpty()) return

        if (this.title == context.getString(R.string.Select_MOD)) {
            // && binds tighter than ||, so modListId matters only when appstatus is 3: appstatus 0
            // with modListId 2 passes, appstatus 3 with modListId 2 does not.
            if (("mod" == entityBmecUpdateApp.modName) && (entityBmecUpdateApp.state == 5) && (entityBmecUpdateApp.appstatus == 0 || entityBmecUpdateApp.appstatus == 3 && entityBmecUpdateApp.modListId == 1L)) {
                // If a plugin already exists at the saved file path and the host and the sandbox
                // are ready, this attaches the context and stops. No messages are sent in that
                // case.
                if (SandboxFacade.hasPlugin(entityBmecUpdateApp.apksavedpath) && SandboxFacade.isHostReady() && SandboxFacade.isSandboxReady()) {
                    SandboxFacade.attachContext(context)
                    return
                }
                // When a plugin exists, the host is ready and the sandbox is not, the sandbox is
                // initialised and nothing is posted.
                val isPackaged = SandboxFacade.hasPlugin(entityBmecUpdateApp.apksavedpath)
                if (isPackaged) {
                    if (SandboxFacade.isHostReady() && !SandboxFacade.isSandboxReady()) {
                        SandboxFacade.initSandbox(context)
                        return
                    }
                }
                // All other cases post a bare -1000 message first, then set appstatus to 1, then
                // post a -3000 message carrying the updated AppInfo.
                var message = Message()
                message.what = -1000
                EventBus.getDefault().post(message)
                entityBmecUpdateApp.appstatus = 1
                message = Message()
                message.what = -3000
                message.obj = entityBmecUpdateApp
                // The package icon is set only when a plugin exists, the package name is non-null
                // and a drawable was found.
                if (isPackaged) {
                    val pkgName = entityBmecUpdateApp.apppackagename
                    pkgName?.let {
                        if (imageView != null) {
                            // setPackageIcon
                            SandboxFacade.setPackageIcon(it, imageView)
                        }
                    }
                }
                // The carrying message is posted after the icon is set.
                EventBus.getDefault().post(message)
            }
        }
    }

    /**
     * The position falls back to 0 when the lookup gives null. A state of -1 or an appstatus of 2
     * redraws the whole list. Otherwise the notify happens only if the row at position minus
     * headerLayoutCount still holds info.appid; position 4 with one header checks data[3]. The
     * payload goes to the three-argument convert.
     */
    fun refreshDownloadItem(info: AppInfo?) {
        if (info == null) return
        if (AppInfoDiffHelper.matches(info, positionMap)) {
            // Only a row that still holds this app is redrawn.
            val position = AppInfoButtonLookup.findPosition(info, positionMap) ?: 0
            if (info.state == -1 || info.appstatus == 2) {
                notifyDataSetChanged()
            } else if (data.getOrNull(position - headerLayoutCount)?.app?.id?.toLong() == info.appid) {
                //传局部刷新参数info
                notifyItemChanged(position, info)
            }
        }
    }

    /**
     * For each child TextView, index i shows keyword i when it exists and is non-empty, and is
     * gone otherwise. With a top tag, every child from index 2 is hidden. For example, 4 children,
     * 3 keywords and a top tag leave children 0 and 1 shown.
     */
    private fun setKeywords(kwLl: LinearLayout?, lab: MutableList<AppKeywordsEntity>?, tagAppTop: TagAppTop?) {
        val len = lab?.size ?: 0
        kwLl?.run {
            val vcount = childCount
            for (i in 0 until childCount) {
                val tv = getChildAt(i) as TextView
                if (i < len) {
                    tv.visibility = View.VISIBLE
                    val word = lab?.get(i)?.word
                    if (!word.isNullOrEmpty()) {
                        tv.text = word
                    } else {
                        tv.visibility = View.GONE
                    }
                } else {
                    tv.visibility = View.GONE
                }
                //默认只显示两个非置顶标签
                if (ObjectUtils.isNotEmpty(tagAppTop)) {
                    if (i > 1) {
                        tv.visibility = View.GONE
                    }
                }
            }
        }
    }

    /**
     * 标签置顶 置顶对象不为空显示 否则不显示
     *
     * @param holder
     */
    private fun setTagTop(holder: BaseViewHolder, bean: AppInfoEntity?) {
        // The category badge is chosen by categoryId: 1 gives "BT", 2 or 8 gives "单", 3 gives "网",
        // and any other value hides it.
        val ageTagAppTopLl = holder.getViewOrNull<LinearLayoutCompat>(R.id.ll_item_app_tag_top)
        val categoryTv = holder.getViewOrNull<AppCompatTextView>(R.id.tv_item_app_tag_top_category)
        val topNameTv = holder.getViewOrNull<AppCompatTextView>(R.id.tv_item_app_tag_top_name)

        //标签置顶 置顶对象不为空显示 否则不显示
        if (ObjectUtils.isNotEmpty(bean?.tagAppTop)) {
            ageTagAppTopLl?.visibility = View.VISIBLE
            when (bean?.app?.categoryId) {
                1 -> {
                    categoryTv?.visibility = View.VISIBLE
                    categoryTv?.text = "BT"
                }
                2, 8 -> {
                    categoryTv?.visibility = View.VISIBLE
                    categoryTv?.text = "单"
                }
                3 -> {
                    categoryTv?.visibility = View.VISIBLE
                    categoryTv?.text = "网"
                }
                else -> {
                    categoryTv?.visibility = View.GONE
                }
            }

            // A null tag name or order prints as "null", so a null name with order 3 gives
            // "nullNo.3".
            val tagNojson = setTagNojson(bean?.tagAppTop?.tagName, bean?.tagAppTop?.order)
            topNameTv?.text = tagNojson
            //标签名右侧显示箭头图标
            topNameTv?.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, com.torvenix.pellanix.basecommons.R.drawable.ic_red_arrow, 0)

            // The click opens CommonGameCategoryActivity with ids passed as strings,
            // featurePropertyId taken from AppConfig.DEFAULT_INT, and no_route_gamelib set to
            // true.
            ageTagAppTopLl?.setThrottledClick {
                val intent = Intent(context, CommonGameCategoryActivity::class.java)
                intent.putExtra("customCategoryId", bean?.tagAppTop?.customCategoryId.toString())
                intent.putExtra("featurePropertyId", AppConfig.DEFAULT_INT.toString())
                intent.putExtra("tagId", bean?.tagAppTop?.tagId.toString())
                intent.putExtra("no_route_gamelib", true)
                context.startActivity(intent)
            }
        } else {
            ageTagAppTopLl?.visibility = View.GONE
        }
    }

    /**
     * 拼接置顶标签文字：标签名 + "No." + order，中间没有分隔空格
     */
    private fun setTagNojson(tagName: String?, order: Int?): String = "$tagName" + "No." + "$order"

    /**
     * 直接刷新对应item
     */
    fun refreshItem(info: AppInfo?) {
        // Same lookup and id check as refreshDownloadItem, but without the whole-list branch, so
        // at most one row is notified.
        if (info == null) return
        if (AppInfoDiffHelper.matches(info, positionMap)) {
            val position = AppInfoButtonLookup.findPosition(info, positionMap) ?: 0
            if (data.getOrNull(position - headerLayoutCount)?.app?.id?.toLong() == info.appid) {
                notifyItemChanged(position, info)
            }
        }
    }

    /**
     * 局部刷新
     *
     */
    override fun convert(holder: BaseViewHolder, item: AppInfoEntity?, payloads: List<Any>) {
        // Only the first payload is checked; when it is an AppInfo, the mod handling runs again
        // and the button gets the new progress and info without rebinding the row.
        super.convert(holder, item, payloads)
        /*动态修改下载按钮进度*/
        if (payloads[0] is AppInfo) {
            val appItemDownloadButton = holder.getViewOrNull<BmDetailProgressNewButton>(R.id.bt_item_app_download)
            val userIcon = holder.getViewOrNull<ImageView>(R.id.civ_item_app_user_icon)
            val drawable = if (userIcon == null) {
                null
            } else {
                userIcon.drawable
            }
            val info = payloads[0] as AppInfo
            handleAppAction(drawable, info)
            info?.let { appItemDownloadButton?.setProgress(it.progress) }
            appItemDownloadButton?.setAppInfo(info)
        }
    }

    /**
     * Copies the app and package fields that the download button needs from the entity and its
     * app.
     */
    private fun createDownloadInfo(bean: AppInfoEntity, app: AppEntity): DownloadInfo {
        val downloadInfo = DownloadInfo()
        downloadInfo.appName = app.name
        downloadInfo.masterName = app.masterName
        downloadInfo.nameSuffix = app.nameSuffix
        downloadInfo.listInfo = bean.androidPackage
        downloadInfo.icon = app.icon
        // 仅在开启对应开关时使用游戏自身的启动模式，否则为 0
        downloadInfo.startMode = if (AppConfig.gameListSourceEnabled || AppConfig.startModeEnabled) app.startMode else 0
        downloadInfo.categoryId = app.categoryId
        downloadInfo.antiAddictionGameFlag = app.antiAddictionGameFlag
        downloadInfo.secondPlay = app.supportSecondPlay
        // Corner mark URLs are joined with commas, and a null URL becomes empty, so marks "a" and
        // null give "a,"; a null list leaves the field null.
        downloadInfo.gameCornerMarkers = bean.appCornerMarks?.joinToString(",") { it.cornerMarkUrl.orEmpty() }
        // A missing appDetail sets needNetwork, overseasGame and frameworkSign to 0.
        downloadInfo.needNetwork = bean.appDetail?.outageNetworkStart ?: 0
        downloadInfo.overseasGame = bean.appDetail?.needGoogleFramework ?: 0
        downloadInfo.frameworkSign = bean.appDetail?.frameworkSign ?: 0
        downloadInfo.gameAgeAppropriate = app.ageRating
        return downloadInfo
    }
}
