/*
 * Binds a horizontal row of recommended games: each child of the parent LinearLayout is a
 * BmRecommendAppItemH filled from homeAppInfoDatas by index, under an optional title header that
 * leads to a "more" list. A full bind fills or hides children and records app id → adapter
 * position in the constructor-supplied downloadPositionMap. On the download path it also registers
 * each item view in appItemViews under its AppInfo appid. A partial bind with AppInfo payloads
 * looks views up in that map to refresh progress, so it only reaches items registered by an
 * earlier full bind. QQ-game items get a fixed-status button instead, and items with neither kind
 * of package hide the button.
 */
package app.homepage.provider

import org.greenrobot.eventbus.EventBus
import accounttransaction.viewmodel.BundleBuilder
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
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
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.homepage.HomeMultipleTypeModel
import com.torvenix.pellanix.appcenter.ui.view.homepage.item.BmRecommendAppItemH
import com.torvenix.pellanix.basecommons.bean.AppEntity
import com.torvenix.pellanix.basecommons.bean.AppQqGameEntity
import com.torvenix.pellanix.basecommons.weight.BmDetailProgressNewButton
import com.torvenix.pellanix.download.bean.DownloadInfo
import com.torvenix.pellanix.download.bean.ObjectUtils
import com.torvenix.downframework.data.entity.AppInfo
import java.util.concurrent.ConcurrentHashMap
import appcenter.adapter.AppInfoButtonLookup
import com.chad.library.adapter.base.provider.BaseItemProvider

class CategoryHoriDownloadProvider(mDownloadPositionMap: ConcurrentHashMap<Long, Int>) : BaseItemProvider<HomeMultipleTypeModel?>() {

    /**
     * Map owned by the caller and written here on every full bind; this provider never reads it
     * back.
     */
    private val downloadPositionMap = mDownloadPositionMap
    /**
     * Maps an appid to the item view currently bound to it; entries are added in bindAppItem and
     * consumed by updateProgress.
     */
    private val appItemViews = ConcurrentHashMap<Long, BmRecommendAppItemH>()

    override val itemViewType: Int get() = 303

    override val layoutId: Int get() = R.layout.bm_item_recommend_new

    override fun convert(helper: BaseViewHolder, model: HomeMultipleTypeModel?) {
        val parentLayout: LinearLayout? =helper.getViewOrNull(R.id.parentLayout)// （游戏列表）
        val cardContainer: View? = helper.getViewOrNull<LinearLayout>(R.id.ll_home_template_title_container)
        // A null model returns before anything is touched, so title and children keep whatever the
        // previous bind left.
        if (model == null) return
        setupTitle(helper, model, cardContainer)
        // 游戏列表
        if (model.homeAppInfoDatas != null) {
            val size = model.homeAppInfoDatas?.size ?: 0
            parentLayout.let {
                // Iterates over the existing children, not the data: with 5 children and 3 apps,
                // children 0–2 are bound and 3–4 hidden, and apps beyond the child count are never
                // shown.
                for (i in 0 until (parentLayout?.childCount ?: 0)) {
                    val childView = parentLayout?.getChildAt(i)
                    if (i < size) {
                        childView?.let {
                            it.visibility = View.VISIBLE
                            val entity = model.homeAppInfoDatas?.get(i)
                            // Records the holder's current adapter position under the app id
                            // widened to Long.
                            entity?.app?.let { realApp ->
                                downloadPositionMap[realApp.id.toLong()] = helper.bindingAdapterPosition
                            }
                            // 游戏
                            bindAppItem(parentLayout, model, i)
                        }
                    } else {
                        childView?.visibility = View.GONE
                    }

                }
            }
        }
    }

    /**
     * Partial update path: every payload is applied in order, and anything that is not an AppInfo
     * is ignored, leaving the full bind as the only refresh.
     */
    override fun convert(helper: BaseViewHolder, model: HomeMultipleTypeModel?, payloads: List<Any>) {
        // The base implementation runs first, then each payload is cast to AppInfo in order.
        super.convert(helper, model, payloads)
        try {
            // The first payload that is not an AppInfo throws ClassCastException, which ends the
            // loop, so payloads after it in the same list are not applied.
            payloads.forEach { updateProgress(it as AppInfo) }
        } catch (_: ClassCastException) {

        } catch (_: NullPointerException) {

        }
    }

    private fun setupTitle(helper: BaseViewHolder, model: HomeMultipleTypeModel, cardContainer: View?) {
        val data = model.title?.data
        // Only the first title entry is used; a missing or empty list hides the header container.
        if (data != null && data.size > 0) {
            cardContainer?.visibility = View.VISIBLE
            val leftTitle = data[0]?.leftTitle
            if (!TextUtils.isEmpty(leftTitle)) {
                helper.setText(R.id.tv_home_template_title, leftTitle)
            } else {
                helper.setText(R.id.tv_home_template_title, "")
            }
            // The listener captures leftTitle from this bind, so later title changes take effect
            // only after rebinding.
            cardContainer?.setOnClickListener {
                openMoreList(model, leftTitle, this,it)
            }
        } else {
            cardContainer?.visibility = View.GONE
        }
    }

    private fun updateProgress(info: AppInfo?) {
        // The target view comes from appItemViews via AppInfoButtonLookup; when no view is found,
        // nothing changes.
        if (info == null) return
        (AppInfoButtonLookup.lookup(info, appItemViews) as BmRecommendAppItemH?)?.let { btn ->
            btn.progress = info.progress
            btn.bindInfo(info)
        }
    }

    private fun bindDownloadButton(
        btn: BmDetailProgressNewButton?,
        appEntity: AppEntity?,
        appQqGameEntity: AppQqGameEntity?,
    ) {
        // The appid comes from the QQ game entity (0 when absent), and the status is always forced
        // to 4 before binding.
        val appInfo =
            AppInfo().also { it.appid = if (appQqGameEntity != null) appQqGameEntity.appId!! else 0 }
        appInfo.appstatus = 4
        btn?.bindAppInfo(appInfo)
        btn?.setOnButtonListener(object :
            ButtonClickListener() {
            override fun onClick(v: View?) {
                // 点击时不做处理
                context?.let { }
            }
        })
    }

    fun bindAppItem(parentLayout: LinearLayout?, model: HomeMultipleTypeModel, position: Int) {
        // Assumes every child is a BmRecommendAppItemH; any other child type makes this cast
        // throw.
        val itemView = parentLayout?.getChildAt(position) as BmRecommendAppItemH
        itemView.downBtn = "3"
        // Drops any earlier registration of this reused view, so progress for the app it showed
        // before no longer reaches it; only the download branch re-registers it.
        appItemViews.values.removeAll { it === itemView }
        val entity = model.homeAppInfoDatas?.get(position)
        val app = entity?.app
        val packageEntity = entity?.androidPackage
        val qqGameEntity = entity?.appQqGame

        // A QQ game entity takes priority; an Android package is used only when there is none.
        if (ObjectUtils.isNotEmpty(qqGameEntity)) { //快玩按钮显示
            bindDownloadButton(itemView.btn, app, qqGameEntity)
        } else if (app != null && packageEntity != null) { //显示下载按钮的处理
            val downloadInfo = DownloadInfo().also {
                it.listInfo = packageEntity
                it.appName = app.name
                it.masterName = app.masterName
                it.nameSuffix = app.nameSuffix
                it.icon = app.icon
                it.gameCornerMarkers =
                    entity?.appCornerMarks?.joinToString(",") { it.cornerMarkUrl.toString() }
                // startMode is copied only when either config flag is on; otherwise it is forced
                // to 0.
                it.startMode = if (AppConfig.gameListSourceEnabled || AppConfig.startModeEnabled) app.startMode else 0
                it.categoryId = app.categoryId
                it.antiAddictionGameFlag = app.antiAddictionGameFlag
                // "4" when either speedMode or startMode equals AppConfig.speedStartMode, e.g.
                // startMode matching alone is enough; otherwise "0".
                it.sign =
                    if (app.speedMode == AppConfig.speedStartMode || app.startMode == AppConfig.speedStartMode) {
                        "4"
                    } else {
                        "0"
                    }
                it.secondPlay = app.supportSecondPlay
                it.gameAgeAppropriate = app.ageRating
            }
            val xAppInfo = DownloadHelper.toAppInfo(downloadInfo)
            if (AppConfig.gameListSourceEnabled) {
                xAppInfo.downLoadSourceFlag = "gameListPage"
            }
            // The status is adjusted from whether the sandbox reports the package running, before
            // the view is bound below.
            PackageUtils.updateAppStatusForSpeed(context, xAppInfo, SandboxFacade.isPackageRunning(xAppInfo.apppackagename))
            itemView.setOnButtonListener(object :ButtonClickListener(){
                override fun onClick(v: View?) {
                    // In status 2, if the package is neither installed nor running in the sandbox,
                    // the user is told, the status resets to 0, a sticky ObjectBox event is
                    // posted, and no tracking or download happens.
                    if (xAppInfo.appstatus == 2) {
                        val installed = AppInstallChecker.isInstalled(context, xAppInfo.apppackagename);
                        val packageRunning = SandboxFacade.isPackageRunning(xAppInfo.apppackagename);
                        if(!installed && !packageRunning){
                            ToastUtils.showToast(context, "发现您已经卸载该应用，请重新安装");
                            xAppInfo.appstatus = 0;  // 强制重置状态
                            EventBus.getDefault().postSticky(ObjectBox(xAppInfo))
                            return
                        }
                    }
                    app.name?.let {
                        TrackingEvent.trackEventWithValue(context, model.buildEventName(StringBuilder(), "_点击下载"), it)
                    }
                    DownloadHelper.startDownload(context, xAppInfo, itemView.btn, app.jumpUrl)
                }
            })
            // Registered under the appid so later AppInfo payloads can find this view in
            // updateProgress.
            appItemViews[xAppInfo.appid] = itemView
            itemView.progress = xAppInfo.progress
            itemView.bindInfo(xAppInfo)
        } else {
            itemView.btn.visibility = View.GONE
        }

        //公共的处理区域
        if (app != null) {
            itemView.setIcon(app.icon)
            itemView.setAppCornerMark(entity?.appCornerMarks)
            itemView.setName(app.name)
            itemView.setOnClickListener {
                openAppDetail(app, this, model, it)
            }
        }
    }
    companion object {

        /**
         * The target URL, data id and filter all come from the first title entry; the data id is
         * put in the bundle only when non-null, and the filter is always put.
         */
        private fun openMoreList(model: HomeMultipleTypeModel, leftTitle: String?, provider: CategoryHoriDownloadProvider, view: View?) {
            val jumpUrl = model.title?.data?.get(0)?.jumpUrl
            val dataId = model.title?.data?.get(0)?.dataId
            val filter = model.title?.data?.get(0)?.filter
            leftTitle?.let {
                TrackingEvent.trackEventWithValue(
                    provider.context,
                    model.buildEventName(StringBuilder(), "_更多"),
                    it
                )
            }

            val bundle = BundleBuilder.createBundle("title", leftTitle).apply {
                dataId?.let { putInt("manage_dataid", it) }
                putString(
                    "jump_common_list_filter",
                    filter
                )
            }
            PageJumpUtil.jump(provider.context, jumpUrl, bundle);
        }

        /**
         * Sends the detail tracking event only when the app has a name, then jumps to the app's
         * jumpUrl with its id as a string.
         */
        private fun openAppDetail(app: AppEntity, provider: CategoryHoriDownloadProvider, model: HomeMultipleTypeModel, view: View?) {
            app.name?.let {
                TrackingEvent.trackEventWithValue(
                    provider.context,
                    model.buildEventName(StringBuilder(), "_进入应用详情"),
                    it
                )
            }

            val bundle = Bundle().apply {
                putString("appId",app.id.toString())
            }
            PageJumpUtil.jump(provider.context, app.jumpUrl,bundle)
        }
    }
}
