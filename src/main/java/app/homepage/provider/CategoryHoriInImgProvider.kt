/*
 * Binds one home-page card from the first app-info entry of a HomeMultipleTypeModel: a
 * center-cropped background image, a title, a "more" link, and a row of app slots filled from that
 * entry's subList. convert hides the whole item when there is no data, and otherwise shows one
 * slot per sub-item and hides the rest. Clicks on the link or on a slot log a tracking event when
 * a name is present, then hand a Bundle to PageJumpUtil to open the target page.
 */
package app.homepage.provider

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.home.BmHomeAppInfoEntity
import com.torvenix.pellanix.appcenter.data.bean.homepage.HomeMultipleTypeModel
import com.torvenix.pellanix.basecommons.bean.AppEntity
import com.torvenix.pellanix.basecommons.view.BmRoundCardBigImageView

import app.util.ImageLoader
import app.util.PageJumpUtil
import app.util.TrackingEvent

/**
 * 横向图文组合模板 ViewProvider (itemType = 1300)
 *
 * <p>背景图、标题和"更多"入口，下方为应用列表，
 * 每个应用项包含图标、名称、角标，点击可进入应用详情页
 */
class CategoryHoriInImgProvider : BaseItemProvider<HomeMultipleTypeModel?>() {
    
    override val itemViewType: Int
        get() = 1300
    
    override val layoutId: Int
        get() = R.layout.bm_item_category_hori_in_img_container
    
    override fun convert(helper: BaseViewHolder, item: HomeMultipleTypeModel?) {
        // Both null and empty data collapse the item; a recycled view is set visible again on the
        // next bind that has data.
        if (item?.homeAppInfoDatas == null || item.homeAppInfoDatas.isNullOrEmpty()) {
            helper.itemView.visibility = View.GONE
            return
        }
        helper.itemView.visibility = View.VISIBLE
        
        // Only the first entry is used; any further entries in homeAppInfoDatas are ignored.
        val entity = item.homeAppInfoDatas?.get(0)
        
        if (entity != null) {
            // 背景图
            ImageLoader.displayImageCenterCrop(
                context,
                entity.imgUrl,
                helper.getViewOrNull<ImageView>(R.id.iv_category_hori_in_img_bg)
            )
            
            // 标题
            helper.setText(R.id.tv_category_hori_in_img_title, entity.name)
            
            // 更多点击
            helper.getViewOrNull<View>(R.id.tv_category_hori_in_img_more)?.setOnClickListener {
                navigateToAppDetail(entity, item, it)
            }
            
            // 绑定游戏列表
            val llContainer = helper.getViewOrNull<LinearLayout>(R.id.ll_category_hori_in_img_container)
            // A null subList hides every game slot, as an empty one does.
            val list = entity.subList ?: emptyList()
            
            run {
                val size = list.size
                // A missing container gives a count of 0, so the loop never runs and the cast
                // below never sees a null container.
                val childCount = llContainer?.childCount ?: 0
                
                // 遍历子项，从 index 1 开始才是游戏项
                for (i in 1 until childCount) {
                    // Child 0 of the container is not an app slot, so slot i shows sub-item i - 1;
                    // with 5 children and 2 sub-items, children 1 and 2 are shown and 3 and 4 are
                    // hidden.
                    val childView = llContainer?.getChildAt(i) as LinearLayout
                    
                    val tvName = childView.findViewById<TextView>(R.id.tv_category_hori_in_game_name)
                    val ivIcon = childView.findViewById<BmRoundCardBigImageView>(R.id.iv_category_hori_in_game_icon)
                    
                    // 游戏列表索引 = i - 1
                    val listIndex = i - 1
                    if (listIndex < size) {
                        childView.visibility = View.VISIBLE
                        // When app is null, the slot is still shown and clickable, with no name
                        // and the default icon.
                        val app = list[listIndex].app
                        
                        tvName.text = app?.name
                        ivIcon.setIconImage(app?.icon)
                        
                        // 标签
                        val tags = list[listIndex].appCornerMarks
                        // Corner marks are set only when the list has items; an empty or null list
                        // leaves the icon's tag image as it was.
                        if (tags != null && tags.isNotEmpty()) {
                            ivIcon.setTagImage(tags)
                        }
                        
                        // 点击跳转
                        childView.setOnClickListener {
                            navigateToAppDetailByEntity(app, item, it)
                        }
                    } else {
                        childView.visibility = View.GONE
                    }
                }
            }
        }
    }
    
    /**
     * 跳转应用详情（BmHomeAppInfoEntity 方式）
     */
    private fun navigateToAppDetail(
        item: BmHomeAppInfoEntity,
        model: HomeMultipleTypeModel,
        view: View
    ) {
        // The event is logged only when the entry has a name; the jump below still happens without
        // one.
        item.name?.let { name ->
            TrackingEvent.trackEventWithValue(
                context,
                EventNameBuilder.buildEventName(
                    model,
                    StringBuilder(),
                    "_\u8fdb\u5165\u5e94\u7528\u8be6\u60c5"
                ),
                name
            )
        }
        
        // Title, data id and filter go to the target page under fixed keys, and item.jumpUrl
        // decides which page opens.
        val bundle = Bundle()
        bundle.putString("title", item.name)
        bundle.putInt("manage_dataid", item.dataId)
        bundle.putString("jump_common_list_filter", item.filter)
        PageJumpUtil.jump(context, item.jumpUrl, bundle)
    }
    
    /**
     * 跳转应用详情（AppEntity 方式）
     */
    private fun navigateToAppDetailByEntity(
        app: AppEntity?,
        model: HomeMultipleTypeModel,
        view: View
    ) {
        app?.name?.let { name ->
            TrackingEvent.trackEventWithValue(
                context,
                EventNameBuilder.buildEventName(
                    model,
                    StringBuilder(),
                    "_\u8fdb\u5165\u5e94\u7528\u8be6\u60c5"
                ),
                name
            )
        }
        
        val bundle = Bundle()
        // Kotlin's toString on a nullable value yields the text null, so a slot without an app or
        // id still sends an appId value.
        bundle.putString("appId", (app?.id).toString())
        PageJumpUtil.jump(context, app?.jumpUrl, bundle)
    }
}
