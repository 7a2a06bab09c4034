/*
 * Binds a home feed block that has a clickable title row and a fixed set of horizontal H5 game
 * cells already inflated inside parentLayout. convert first binds the title, then gives
 * homeAppInfoDatas to the child views by index. It shows and fills a child while there is data for
 * it and hides the rest. Each cell gets its icon, corner mark and masterName, a click that opens
 * the app detail page, and a play button that opens the H5 play URL. The companion functions take
 * the provider as a parameter only to reach its context for tracking and page jumps.
 */
package app.homepage.provider

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import accounttransaction.viewmodel.BundleBuilder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.home.BmHomeAppInfoEntity
import com.torvenix.pellanix.appcenter.data.bean.homepage.HomeMultipleTypeModel
import com.torvenix.pellanix.basecommons.bean.AppEntity
import com.torvenix.pellanix.basecommons.bean.AppPackageHEntity
import com.torvenix.pellanix.basecommons.view.BmRoundCardImageView
import com.torvenix.pellanix.download.bean.ObjectUtils
import com.chad.library.adapter.base.provider.BaseItemProvider
import app.util.PageJumpUtil
import app.util.TrackingEvent

/**
 * 首页横版H5游戏
 */
class CategoryHoriH5KeywordProvider: BaseItemProvider<HomeMultipleTypeModel?>() {
    override val itemViewType: Int get() = 323
    override val layoutId: Int get() = R.layout.bm_item_category_hori_h5_keyword

    override fun convert(helper: BaseViewHolder, item: HomeMultipleTypeModel?) {
        val parent = helper.getViewOrNull<LinearLayout>(R.id.parentLayout)
        val titleParent = helper.getViewOrNull<LinearLayout>(R.id.ll_home_template_title_container)
        val titleTV = helper.getViewOrNull<TextView>(R.id.tv_home_template_title)
        // The views are looked up before the null check. A null item returns without touching the
        // title or any cells.
        if (item == null) return
        bindTitle(titleParent, titleTV, item)
        // When the data list is null, the cells keep whatever visibility and content they had
        // before.
        item.homeAppInfoDatas?.let { homeAppInfoEntities ->
            val size = homeAppInfoEntities.size
            val childCount = parent?.childCount?:0
            // This walks the child views, not the data. For example, four children and three
            // entries give three bound cells and one hidden cell. Entries beyond the child count
            // are never shown.
            for (index in 0 until childCount){
                val childView = parent?.getChildAt(index)
                if (index < size){
                    if (childView!=null){
                        childView.visibility = View.VISIBLE
                        bindAppItem(childView,item,item.homeAppInfoDatas?.get(index))
                    }
                }else{
                    childView?.visibility = View.GONE
                }
            }
        }
    }

    /**
     *  更新title
     */
    private fun bindTitle(titleParent: LinearLayout?, titleTV: TextView?, item: HomeMultipleTypeModel) {
        // The title row is shown only when the first title data entry exists, and only that entry
        // is read. Otherwise the whole row is hidden.
        if (item.title != null && item.title?.data != null && (item.title?.data?.size ?: 0) > 0) {
            titleParent?.visibility = View.VISIBLE
            val leftTitle = item.title?.data?.get(0)?.leftTitle
            if (!TextUtils.isEmpty(leftTitle)) {
                titleTV?.text = leftTitle
            } else {
                titleTV?.text = ""
            }

            // The listener is replaced on every bind, so a recycled holder opens the list for its
            // current item and the leftTitle captured here.
            titleParent?.setOnClickListener {
                openMoreList(item, leftTitle, this, it)
            }
        } else {
            titleParent?.visibility = View.GONE
        }
    }

    /**
     *  更新横版应用数据
     */
    fun bindAppItem(
        childView: View,
        item: HomeMultipleTypeModel,
        appEntity: BmHomeAppInfoEntity?
    ){
        val iconIV = childView.findViewById<BmRoundCardImageView>(R.id.iv_category_hori_app_icon)
        val nameTV = childView.findViewById<TextView>(R.id.tv_category_hori_app_name)
        val playTV = childView.findViewById<TextView>(R.id.tv_item_play)
        // A null entry or app hides the child so it does not show the previous icon and name.
        if (appEntity?.app == null) {
            childView.visibility = View.GONE
            return
        }
        val appPackageHEntity = appEntity.appPackageH5
        // The corner mark is set before the icon. The app block below then sets the icon, the name
        // and both click listeners.
        iconIV.setTagImage(appEntity.appCornerMarks)
        val apps = appEntity.app
        apps?.let { app->
             if (!TextUtils.isEmpty(app.icon)){
                 iconIV.setIconImage(app.icon)
             }else{
                 iconIV.setIconImage(R.drawable.default_icon)
             }
            // With an empty masterName, the name view is cleared.
            if (!TextUtils.isEmpty(app.masterName)){
                nameTV.text = app.masterName
            }else{
                nameTV.text = ""
            }
            // Both listeners are set again on every bind so a recycled cell always acts on the app
            // it currently shows.
            childView.setOnClickListener {
                openAppDetail(app, this, item, it)
            }
            playTV.setOnClickListener {
                openPlayDownload(appPackageHEntity, this, app, it)
            }
        }
    }


    companion object {
        /**
         * Sends a tracking event only when the app has a name, then jumps to app.jumpUrl. The
         * extras carry the app id as a string and the "h5_game_page" marker.
         */
        private fun openAppDetail(
            app: AppEntity,
            categoryHoriH5KeywordProvider: CategoryHoriH5KeywordProvider,
            item: HomeMultipleTypeModel,
            it: View?
        ) {
            app.name?.let {
                TrackingEvent.trackEventWithValue(categoryHoriH5KeywordProvider.context, EventNameBuilder.build(item, StringBuilder(), "_进入应用详情"), it)
            }
            val bundle = Bundle()
            bundle.putString("appId", app.id.toString())
            bundle.putString("h5_game_page", "h5_game_page")
            PageJumpUtil.jump(
                categoryHoriH5KeywordProvider.context,
                app.jumpUrl,
                bundle
            )
        }

        private fun openPlayDownload(
            appPackageHEntity: AppPackageHEntity?,
            categoryHoriH5KeywordProvider: CategoryHoriH5KeywordProvider,
            app: AppEntity,
            it: View?
        ) {
            // The play URL opens only when the package entity is non-empty according to
            // ObjectUtils and its playSwitchDownloadUrl is non-empty. Otherwise the tap does
            // nothing. The app id is passed as a Long.
            if (!ObjectUtils.isEmpty(appPackageHEntity)) {
                if (!TextUtils.isEmpty(appPackageHEntity?.playSwitchDownloadUrl)) {
                    PageJumpUtil.openWebUrlWithEvent(categoryHoriH5KeywordProvider.context, appPackageHEntity?.playSwitchDownloadUrl, app.id.toLong())
                }
            }
        }

        /**
         * Reads jumpUrl, dataId and filter from the first title data entry, the same entry
         * bindTitle checked before setting this listener.
         */
        private fun openMoreList(
            item: HomeMultipleTypeModel,
            leftTitle: String?,
            categoryHoriH5KeywordProvider: CategoryHoriH5KeywordProvider,
            it: View?
        ) {
            var jumpUrl = item.title?.data?.get(0)?.jumpUrl
            val manageDataId = item.title?.data?.get(0)?.dataId
            val filter = item.title?.data?.get(0)?.filter
            leftTitle?.let {
                TrackingEvent.trackEventWithValue(categoryHoriH5KeywordProvider.context, EventNameBuilder.build(item, StringBuilder(), "_更多"), it)
            }
            val titleBundle = BundleBuilder.of("title", leftTitle)
            // "manage_dataid" is added only when a dataId exists. The filter string is always put,
            // even when it is null.
            manageDataId?.let {
                titleBundle.putInt("manage_dataid", it)
            }
            titleBundle.putString("jump_common_list_filter", filter)
            PageJumpUtil.jump(categoryHoriH5KeywordProvider.context, jumpUrl, titleBundle)
        }
    }
}
