/*
 * Binds a home-page row (view type 306) made of a title header and a fixed set of app cells
 * already present in the layout, inside a horizontal scroll view. convert resets the scroll
 * position and optional margin, fills the header from the first title entry, then walks the
 * layout's children so child i shows the i-th app entry and extra children are hidden. bindAppItem
 * clears each cell before filling it, because holders are recycled. Clicks go to the companion
 * helpers, which log a tracking event and then jump through PageJumpUtil with a Bundle.
 */
package app.homepage.provider

import accounttransaction.viewmodel.BundleBuilder
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.updateLayoutParams
import app.util.PageJumpUtil
import app.util.TrackingEvent
import app.util.dpToPx
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.home.BmHomeAppInfoEntity
import com.torvenix.pellanix.appcenter.data.bean.homepage.HomeMultipleTypeModel
import com.torvenix.pellanix.basecommons.bean.AppEntity
import com.torvenix.pellanix.basecommons.view.BmRoundCardImageView
import com.torvenix.pellanix.basecommons.weight.MyHorizontalScrollView
import com.chad.library.adapter.base.provider.BaseItemProvider

/**
 * 横排应用
 * type=306
 *
 */
class CategoryHoriProvider(val type: Int) : BaseItemProvider<HomeMultipleTypeModel?>() {
    override val itemViewType: Int
        get() = 306

    override val layoutId: Int
        get() = R.layout.bm_item_category_hori

    override fun convert(helper: BaseViewHolder, model: HomeMultipleTypeModel?) {
        val horizonScrollView = helper.getViewOrNull<MyHorizontalScrollView>(R.id.horizon_scrollView)
        // A recycled holder keeps its old scroll offset, so the row is moved back to the start
        // before new data is shown.
        horizonScrollView?.scrollTo(0, 0)
        // Only a provider built with type 1200 gets the 10dp bottom margin; other values keep the
        // margin from the layout.
        if (type == 1200){
            helper.itemView.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                bottomMargin = dpToPx(10)
            }
        }
        val parentLayout = helper.getViewOrNull<LinearLayout>(R.id.parentLayout)
        val llTitleContainer = helper.getViewOrNull<LinearLayout>(R.id.ll_home_template_title_container)
        
        // A null model returns after the scroll and margin reset, so the title and cells keep what
        // the previous binding left.
        if (model == null) {
            return
        }
        // The header appears only when the title list has at least one entry, and only entry 0 is
        // used.
        if (model.title != null && model.title?.data != null && model.title?.data!!.size > 0) {
            llTitleContainer?.visibility = View.VISIBLE
            val leftTitle = model.title?.data?.get(0)?.leftTitle
            if (!TextUtils.isEmpty(leftTitle)) {
                helper.setText(R.id.tv_home_template_title, leftTitle)
            }else{
                helper.setText(R.id.tv_home_template_title, "")
            }
            llTitleContainer?.setOnClickListener { v: View ->
                openMoreList(model, leftTitle, this, v)
            }
        } else {
            llTitleContainer?.visibility = View.GONE
        }
        // When the list is null, cell visibility and bindings stay as the previous binding left
        // them.
        if (model.homeAppInfoDatas != null) {
            val listSize = model.homeAppInfoDatas?.size ?: 0
            // The layout's child count fixes how many apps can show. With 5 cells and 3 apps,
            // cells 0–2 are bound and cells 3–4 are hidden; with 7 apps, only the first 5 appear.
            val childCount = parentLayout?.childCount ?: 0
            for (i in 0 until childCount) {
                val childView = parentLayout?.getChildAt(i)
                if (i < listSize) {
                    if (childView != null) {
                        childView.visibility = View.VISIBLE
                        bindAppItem(childView, model, model.homeAppInfoDatas?.get(i))
                    }
                } else {
                    childView?.visibility = View.GONE
                }
            }
        }
    }

    private fun bindAppItem(view: View, model: HomeMultipleTypeModel, appBean: BmHomeAppInfoEntity?) {
        val ivAppIcon: BmRoundCardImageView = view.findViewById(R.id.iv_category_hori_app_icon)
        val tvAppName = view.findViewById<TextView>(R.id.tv_category_hori_app_name)
        // The defaults are applied before the null check, so a null entry leaves a visible but
        // blank cell with no click action.
        ivAppIcon.setIconImage(R.drawable.default_icon)
        tvAppName.text = ""
        view.setOnClickListener(null)
        if (appBean == null) return
        val appInfo = appBean.app
        if (appInfo != null) {
            if (!TextUtils.isEmpty(appInfo.icon)) {
                ivAppIcon.setIconImage(appInfo.icon)
            } else {
                ivAppIcon.setIconImage(R.drawable.default_icon)
            }
            ivAppIcon.setTagImage(appBean.appCornerMarks)
            if (!TextUtils.isEmpty(appInfo.masterName)) {
                tvAppName.text = appInfo.masterName
            }
            // A click listener is attached only when the entry has an app, so cells without one
            // stay unclickable.
            view.setOnClickListener { v: View ->
                openAppDetail(
                    appInfo, this,
                    model, v
                )
            }
        }
    }

    companion object {
        private fun openAppDetail(
            app: AppEntity,
            adapter: CategoryHoriProvider,
            model: HomeMultipleTypeModel,
            view: View
        ) {
            // Tracking runs only when the app name is non-null, but the jump below happens either
            // way.
            app.name?.let {
                val builder = StringBuilder()
                val eventAction = EventNameBuilder.build(
                    model,
                    builder,
                    "_进入应用详情"
                )
                TrackingEvent.trackEventWithValue(adapter.context, eventAction, it)
            }
            val bundle = Bundle()
            bundle.putString("appId", app.id.toString())
            PageJumpUtil.jump(adapter.context, app.jumpUrl, bundle)
        }

        private fun openMoreList(
            model: HomeMultipleTypeModel, title: String?,
            adapter: CategoryHoriProvider, view: View
        ) {
            var jumpUrl: String? = null
            var dataId: Number? = null
            var filter: String? = null
            if (model.title != null) {
                // get(0) relies on the header check in convert: this method is reached only from a
                // header click, which requires a non-empty title list.
                jumpUrl = model.title?.data?.get(0)?.jumpUrl
                dataId = model.title?.data?.get(0)?.dataId
                filter = model.title?.data?.get(0)?.filter
            }
            if (title != null) {
                val builder = StringBuilder()
                val eventAction: String =
                    EventNameBuilder.build(model, builder, "_更多")
                TrackingEvent.trackEventWithValue(adapter.context, eventAction, title)
            }
            val bundle = BundleBuilder.build("title", title)
            if (dataId != null) {
                // dataId is a Number, so any fractional part is cut off by toInt.
                bundle.putInt("manage_dataid", dataId.toInt())
            }
            // filter is put even when null, so the key is always present in the bundle.
            bundle.putString("jump_common_list_filter", filter)
            PageJumpUtil.jump(adapter.context, jumpUrl, bundle)
        }
    }
}
