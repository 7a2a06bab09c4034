/*
 * Binds a home feed block of horizontal H5 experience cells that are already inflated inside
 * parentLayout. The adapter selects it through the view type 1600. convert hides the whole parent
 * when there is no data. Otherwise it leaves child 0 unbound and fills child index with entry
 * index-1, hiding children that have no entry. bindItem sets each cell's icon, corner mark, name
 * and a click listener that goes to the detail page through the companion's openAppDetail.
 */
package app.homepage.provider

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.homepage.HomeMultipleTypeModel
import com.torvenix.pellanix.basecommons.bean.AppEntity
import com.torvenix.pellanix.basecommons.view.BmRoundCardImageView
import com.chad.library.adapter.base.provider.BaseItemProvider
import app.util.PageJumpUtil
import app.util.TrackingEvent

/**
 * 首页横版H5体验
 */
class H5ExperienceProvider : BaseItemProvider<HomeMultipleTypeModel?>() {

    override val itemViewType: Int get() = 1600
    override val layoutId: Int get() = R.layout.bm_item_category_hori_h5_experience


    override fun convert(helper: BaseViewHolder, item: HomeMultipleTypeModel?) {
        val pLayoutId = R.id.parentLayout
        val parentLayout = helper.getViewOrNull<LinearLayout>(pLayoutId)
        val homeAppInfoEntities = item?.homeAppInfoDatas
        // A null item or a null or empty list hides the whole block and stops.
        if (item == null || homeAppInfoEntities == null || homeAppInfoEntities.size <= 0) {
            helper.setGone(pLayoutId,true)
            return
        }
        // The block is shown again on every successful bind because a recycled holder may have
        // been hidden by an earlier empty item.
        helper.setGone(pLayoutId,false)
        val size = homeAppInfoEntities.size
        val childCount = parentLayout?.childCount?:0
        // 第一个子view不绑定数据,从下标1开始
        for (index in 1 until childCount){
            val childView = parentLayout?.getChildAt(index)
            // Each child is shifted by one. For example, four children and two entries fill child
            // 1 with entry 0 and child 2 with entry 1, and hide child 3.
            if (index-1 < size){
                if (childView!=null) {
                    childView.visibility = View.VISIBLE
                    bindItem(childView,item,index-1)
                }
            }else{
                childView?.visibility = View.GONE
            }
        }
    }

    //  更新子项数据
    fun bindItem(childView: View, item: HomeMultipleTypeModel, i: Int) {
        val iconIV = childView.findViewById<BmRoundCardImageView>(R.id.iv_category_hori_app_icon)
        val nameTV = childView.findViewById<TextView>(R.id.tv_category_hori_app_name)
        // A child without the name view is left untouched.
        if (nameTV==null) return
        val appEntity = item.homeAppInfoDatas?.get(i)
        val app = item.homeAppInfoDatas?.get(i)?.app
        // A missing app or entry hides the child.
        if (app == null || appEntity == null) {
            childView.visibility = View.GONE
            return
        }
        if (!TextUtils.isEmpty(app.icon)) {
            iconIV.setIconImage(app.icon)
        } else {
            iconIV.setIconImage(R.drawable.default_icon)
        }
        iconIV.setTagImage(appEntity.appCornerMarks)
        if (!TextUtils.isEmpty(app.masterName)){
            nameTV.text = app.masterName
        } else {
            nameTV.text = ""
        }
        // The listener is replaced on every bind, so a recycled cell opens the app it currently
        // shows.
        childView.setOnClickListener {
            openAppDetail(app, this, item, it)
        }
    }


    companion object {
        /**
         * Sends a tracking event only when the app has a name, then jumps to app.jumpUrl with the
         * app id and the "h5_game_page" marker as extras.
         */
        private fun openAppDetail(
            app: AppEntity,
            h5ExperienceProvider: H5ExperienceProvider,
            item: HomeMultipleTypeModel,
            it: View?
        ) {
            app.name?.let {
                TrackingEvent.trackEventWithValue(h5ExperienceProvider.context, EventNameBuilder.build(item, StringBuilder(), "_进入应用详情"), it)
            }
            val bundle = Bundle()
            bundle.putString("appId", app.id.toString())
            bundle.putString("h5_game_page", "h5_game_page")
            PageJumpUtil.jump(
                h5ExperienceProvider.context,
                app.jumpUrl,
                bundle
            )
        }
    }
}
