package usercenter.adapter

import android.content.Context
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import app.ui.adapters.ActivityBannerAdapter
import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.basecommons.bean.BmActivityEntity
import com.torvenix.pellanix.usercenter.R
import com.torvenix.pellanix.usercenter.bean.mine.MyMenuItem
import com.torvenix.pellanix.usercenter.bean.mine.MyMenuSection
import com.youth.banner.Banner
import com.youth.banner.indicator.RectangleIndicator
import com.youth.banner.util.BannerUtils
import app.download3.SystemUserCache
import app.config.AppConfig
import event.BadgeEvent
import org.greenrobot.eventbus.EventBus
import app.util.ImageLoader
import app.util.PageJumpUtil

/**
 * Binds menu sections: section headers (with an optional activity banner on the first one) and
 * menu items with red-point or numeric unread badges.
 */
internal class BmMyMenuSectionQuickAdapter(context: Context?, layoutResId: Int, sectionHeadResId: Int, data: MutableList<MyMenuSection>?) : BaseSectionQuickAdapter<MyMenuSection, BaseViewHolder>(sectionHeadResId, layoutResId, data),
    LoadMoreModule {
    private var bannerList: MutableList<BmActivityEntity>? = null

    init {
        setNormalLayout(layoutResId)
    }

    private val mContext: Context? = context
    private var redPointShown = false

    /**
     * A non-empty payload takes a partial refresh that only updates the badge views, so the icon
     * and title are not rebound.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, positions: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, positions, payloads)
        } else {
            Log.w("MenuAdapter", "postion:$positions")
            val position = holder.itemViewType
            // -99 is excluded by view type, so a header row never receives badge updates.
            if (position != -99) {
                val diffOrNton = payloads[0]
                // 只处理数字类型的刷新
                if (diffOrNton is Int) {
                    val unReadInt: Int = diffOrNton
                    // A non-zero count replaces the dot with the number; zero shows the plain dot
                    // instead.
                    if (unReadInt != 0) {
                        holder.setVisible(R.id.iv_managerHasRedPoint, false)
                        holder.setVisible(R.id.tv_red_number, true)
                        holder.setText(R.id.tv_red_number, unReadInt.toString())
                    } else {
                        holder.setVisible(R.id.iv_managerHasRedPoint, true)
                        // The cache write and BadgeEvent happen once until resetRedPointFlag is
                        // called, so rebinding many rows posts a single event.
                        if (!redPointShown) {
                            val systemUserCache = SystemUserCache.loadCache()
                            systemUserCache?.unReadReplyStatus = true
                            systemUserCache?.let { SystemUserCache.saveCache(it) }
                            EventBus.getDefault().post(BadgeEvent(true, -1))
                            redPointShown = true
                        }
                    }
                }
            }
        }
    }


    /**
     * Items without a MyMenuItem render nothing, leaving whatever a recycled holder last showed.
     */
    override fun convert(holder: BaseViewHolder, item: MyMenuSection) {
        val myMenuItem = item.myMenuItem ?: return
        loadMenuIcon(mContext, holder, myMenuItem)
        holder.setText(R.id.tv, myMenuItem.name)

        // 默认不显示
        holder.setVisible(R.id.iv_managerHasRedPoint, false)
        holder.setVisible(R.id.tv_red_number, false)
        if (!TextUtils.isEmpty(myMenuItem.code)) {
            if (AppConfig.listener?.hasUnread(myMenuItem.code) == true) {
                holder.setVisible(R.id.iv_managerHasRedPoint, true)
                if (!redPointShown) {
                    val systemUserCache = SystemUserCache.loadCache()
                    systemUserCache?.unReadReplyStatus = true
                    systemUserCache?.let { SystemUserCache.saveCache(it) }
                    EventBus.getDefault().post(BadgeEvent(true, -1))
                    redPointShown = true
                }
            }
            // 优先级排列紧随其后的是数值
            if ((AppConfig.listener?.getNumberByCode(myMenuItem.code) ?: 0) > 0) {
                holder.setVisible(R.id.iv_managerHasRedPoint, false)
                holder.setVisible(R.id.tv_red_number, true)
                holder.setText(R.id.tv_red_number, AppConfig.listener?.getNumberByCode(myMenuItem.code).toString())
            }
        }
    }

    /**
     * With no context, nothing is loaded; a null icon shows a fixed placeholder drawable.
     */
    fun loadMenuIcon(context: Context?, holder: BaseViewHolder, myMenuItem: MyMenuItem) {
        context ?: return
        if (myMenuItem.icon == null) {
            val imageView = holder.getViewOrNull<ImageView>(R.id.iv) ?: return
            imageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.icon_color_f4f4f4))
        } else {
            ImageLoader.displayImageCenterCrop(context, myMenuItem.icon, holder.getViewOrNull<ImageView>(R.id.iv))
        }
    }

    override fun convertHeader(helper: BaseViewHolder, item: MyMenuSection) {
        // Any header other than "seize" is a normal titled header; "seize" only shows a divider
        // and hides the title, more and lower line.
        if (TextUtils.isEmpty(item.header) || !TextUtils.equals("seize", item.header)) {
            helper.setText(R.id.tv_section_header, item.header)
            helper.setVisible(R.id.tv_section_header_more, item.isMore)
            val banner = helper.getViewOrNull<Banner<BmActivityEntity, ActivityBannerAdapter>>(R.id.banner)
            // The banner appears only on the header at adapter position 0 and only when the list
            // is non-empty; otherwise it is hidden.
            if (bannerList != null && !bannerList!!.isEmpty() && getItemPosition(item) == 0) {
                banner?.setAdapter(ActivityBannerAdapter(bannerList))
                // Blocking descendant focus keeps the banner pages from taking focus inside the
                // list.
                banner?.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS

                ////轮播图indicator指示器配置
                banner?.setIndicator(RectangleIndicator(context))
                // Indicator sizes are in dp: 8 wide when selected, 4 otherwise, 4 high, 2 apart.
                banner?.setIndicatorSelectedWidth(BannerUtils.dp2px(8F))
                banner?.setIndicatorNormalWidth(BannerUtils.dp2px(4F))
                banner?.setIndicatorHeight(BannerUtils.dp2px(4F))
                banner?.setIndicatorSpace(BannerUtils.dp2px(2F))

                banner?.setIndicatorSelectedColor(-0xff7601)
                banner?.setIndicatorNormalColor(-0x3b3b3c)
                banner?.setIndicatorRadius(4)

                /////轮播图点击事件
                banner?.setOnBannerListener { data: BmActivityEntity?, position: Int -> onBannerItemClick(data, position) }
                banner?.visibility = View.VISIBLE
            } else {
                banner?.visibility = View.GONE
            }
        } else {
            helper.setVisible(R.id.view_line1, true)
            helper.setGone(R.id.tv_section_header, true)
            helper.setGone(R.id.tv_section_header_more, true)
            helper.setGone(R.id.view_line3, true)
        }
    }

    private fun onBannerItemClick(data: BmActivityEntity?, position: Int) {
        data?.let {
            PageJumpUtil.jump(context, it.jumpUrl, null)
        }
    }

    /**
     * The list is read on the next header bind, so callers must refresh the adapter for it to
     * appear.
     */
    fun setBannerList(bannerList: MutableList<BmActivityEntity>?) {
        this.bannerList = bannerList
    }

    /**
     * Allows the next unread dot to post the BadgeEvent again.
     */
    fun resetRedPointFlag() {
        redPointShown = false
    }
}
