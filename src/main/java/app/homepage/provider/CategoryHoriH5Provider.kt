/*
 * Binds a home-page list item that shows a title row above a row of app slots, for a multi-type
 * adapter that picks this provider by its item view type. convert fills the title from the first
 * title entry. It then walks the fixed child views of parentLayout, binding one app entry to each
 * child and hiding the children that have no entry. Clicks go to the companion functions, which
 * send a tracking event and open a target page through PageJumpUtil with a Bundle of extras.
 */
package app.homepage.provider

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import accounttransaction.viewmodel.BundleBuilder
import app.util.PageJumpUtil
import app.util.TrackingEvent
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.home.BmHomeAppInfoEntity
import com.torvenix.pellanix.appcenter.data.bean.homepage.HomeMultipleTypeModel
import com.torvenix.pellanix.basecommons.bean.AppEntity
import com.torvenix.pellanix.basecommons.view.BmRoundCardImageView

class CategoryHoriH5Provider : BaseItemProvider<HomeMultipleTypeModel?>() {

    /**
     * The adapter picks a provider by this value, so it must differ from the view type of every
     * other provider registered with the same adapter.
     */
    override val itemViewType: Int
        get() = 327

    override val layoutId: Int
        get() = R.layout.bm_item_category_hori

    override fun convert(aHelper: BaseViewHolder, item: HomeMultipleTypeModel?) {
        // getViewOrNull returns null when the layout lacks the id, so every use of these views
        // below goes through a safe call.
        val iCategoryContainer = aHelper.getViewOrNull<LinearLayout>(R.id.parentLayout)
        val iTitleContainer = aHelper.getViewOrNull<LinearLayout>(R.id.ll_home_template_title_container)
        val iTitleTv = aHelper.getViewOrNull<TextView>(R.id.tv_home_template_title)
        if (item == null) {
            return
        }
        val iTitleDatas = item.title?.data
        if (iTitleDatas != null && iTitleDatas.isNotEmpty()) {
            iTitleContainer?.visibility = View.VISIBLE
            // Only the first title entry is used: its leftTitle fills the title text, and the
            // whole title row opens the more-list page through onTitleClick.
            val title = item.title?.data?.get(0)?.leftTitle
            if (!TextUtils.isEmpty(title)) {
                iTitleTv?.text = title
            } else {
                iTitleTv?.text = ""
            }
            // The lambda captures this bind's item and title, so rebinding a recycled holder
            // replaces the listener with the new item's values.
            iTitleContainer?.setOnClickListener { view -> onTitleClick(item, title, this, view) }
        } else {
            iTitleContainer?.visibility = View.GONE
        }
        val iCategoryInfos = item.homeAppInfoDatas
        if (iCategoryInfos != null) {
            val iCategoryInfoCount = iCategoryInfos.size
            val iItemCount = iCategoryContainer?.childCount ?: 0
            // The number of slots comes from the layout, not from the data. With 5 children and 3
            // entries, children 0 to 2 are bound and children 3 and 4 are hidden. Entries beyond
            // the child count are never shown.
            for(i in 0 until iItemCount) {
                val iAppItemView = iCategoryContainer?.getChildAt(i)
                if (i < iCategoryInfoCount) {
                    if (iAppItemView != null) {
                        iAppItemView.visibility = View.VISIBLE
                        bindAppItem(iAppItemView, item, iCategoryInfos[i])
                    }
                } else {
                    if (iAppItemView != null) {
                        iAppItemView.visibility = View.GONE
                    }
                }
            }
        }
    }

    private fun bindAppItem(iCategoryItemContainer: View, model: HomeMultipleTypeModel, category: BmHomeAppInfoEntity?) {
        // The icon view is cast to BmRoundCardImageView, so each slot layout must use that class
        // for this id.
        val iAppIcon = iCategoryItemContainer.findViewById<View>(R.id.iv_category_hori_app_icon) as BmRoundCardImageView
        val iAppNameTv = iCategoryItemContainer.findViewById<TextView>(R.id.tv_category_hori_app_name)
        // A null entry or app hides the slot so it does not show the previous icon and name.
        if (category == null || category.app == null) {
            iCategoryItemContainer.visibility = View.GONE
            return
        }
        category.app ?.let { _app ->
            if(!TextUtils.isEmpty(_app.icon)){
                iAppIcon.setIconImage(_app.icon)
            } else{
                iAppIcon.setIconImage(R.drawable.default_icon)
            }
            iAppIcon.setTagImage(category.appCornerMarks)
            // An empty masterName clears the previous text.
            if(!TextUtils.isEmpty(_app.masterName)){
                iAppNameTv.text = _app.masterName
            } else {
                iAppNameTv.text = ""
            }
            iCategoryItemContainer.setOnClickListener { view -> onAppClick(_app, this, model, view) }
        }
    }

    companion object {

        @JvmStatic
        private fun onTitleClick(model: HomeMultipleTypeModel, title: String?, provider: CategoryHoriH5Provider, view: View) {
            val url = model.title ?.data?.get(0)?.jumpUrl
            val dataId = model.title ?.data?.get(0)?.dataId
            val filter = model.title ?.data?.get(0)?.filter
            if (title != null) {
                TrackingEvent.trackEventWithValue(provider.context, "${EventNameBuilder.build(model, StringBuilder(), "_更多")}", title)
            }
            val bundle = BundleBuilder.of("title", title)
            if (null != dataId) {
                bundle.putInt("manage_dataid", dataId.toInt())
            }
            bundle.putString("jump_common_list_filter", filter)
            PageJumpUtil.jump(provider.context, url, bundle)
        }

        @JvmStatic
        private fun onAppClick(app: AppEntity, provider: CategoryHoriH5Provider, data: HomeMultipleTypeModel, view: View) {
            app.name ?.let { _name ->
                TrackingEvent.trackEventWithValue(provider.context,"${EventNameBuilder.build(data, StringBuilder(), "_进入应用详情")}", _name)
            }
            val bundle = Bundle().apply {
                putString("appId", app.id.toString())
                putString("h5_game_page", "h5_game_page")
            }
            PageJumpUtil.jump(provider.context, app.jumpUrl, bundle)
        }
    }

}
