/*
 * Binds a home-page row that shows a title and a fixed row of category icon cards, one card for
 * each app entry in the model. convert fills the title through bindTitle. It then walks the
 * layout's child cards, pairs child i with entry i through bindIcon, and hides the cards left
 * over. Clicks go to the companion helpers. Each helper logs a tracking event and then hands a
 * jump URL to IntentRouter; the title click uses the model's first title entry.
 */
package app.homepage.provider

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.cardview.widget.CardView
import app.util.PageJumpUtil as IntentRouter
import app.util.TrackingEvent
import app.util.ImageLoader
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.home.BmHomeAppInfoEntity
import com.torvenix.pellanix.appcenter.data.bean.homepage.HomeMultipleTypeModel
import com.chad.library.adapter.base.provider.BaseItemProvider

/**
 * @description 首页热门分类入口
 */
class PopularCategoriesProvider : BaseItemProvider<HomeMultipleTypeModel?>() {

    /**
     * The multi-type adapter picks this provider for items whose type equals this value, so no
     * other provider registered on the same adapter may return it.
     */
    override val itemViewType: Int get() {
        return 237
    }

    override val layoutId: Int get() {
        return R.layout.bm_itemh_popular_categories
    }

    override fun convert(helper: BaseViewHolder, model: HomeMultipleTypeModel?) {
        // With no entries the whole card row is collapsed and title binding is skipped, so an
        // empty list gives a GONE row rather than an empty strip.
        if (model?.homeAppInfoDatas == null || (model.homeAppInfoDatas?.size ?: 0) <= 0) {
            helper.setGone(R.id.popular_categories_layout, true)
            return
        }

        // A recycled holder may still carry the GONE state set by the early return above, so the
        // row is made visible again here.
        helper.setVisible(R.id.popular_categories_layout, true)
        bindTitle(helper, model)

        val root = helper.getViewOrNull<LinearLayoutCompat>(R.id.popular_categories_layout)
        val size = model.homeAppInfoDatas?.size ?: 0
        val childCount = root?.childCount ?: 0
        // Index i counts every child of the layout, so entry i goes to the child at position i.
        // With four cards and three entries, cards 0–2 show entries 0–2 and card 3 is hidden;
        // entries beyond the child count are never shown.
        for (i in 0..<childCount) {
            val child = root?.getChildAt(i)
            val cardView = child as? CardView
            val iconView = cardView?.getChildAt(0) as? AppCompatImageView
            // A child that is not a CardView wrapping an AppCompatImageView is skipped and its
            // visibility is not changed, but it still uses up an entry index.
            if (iconView == null) {
                continue
            }
            if (i < size) {
                cardView?.visibility = View.VISIBLE
                model.homeAppInfoDatas?.get(i)?.apply {
                    bindIcon(iconView, this, model.statisticsType)
                }
            } else {
                cardView?.visibility = View.GONE
            }
        }
    }

    /**
     * Only the first title entry is shown. When there is none, the container becomes INVISIBLE
     * rather than GONE, so it keeps its space.
     */
    private fun bindTitle(helper: BaseViewHolder, model: HomeMultipleTypeModel) {
        val leftTitleView =
            helper.getViewOrNull<LinearLayout>(R.id.ll_home_template_title_container)
        if (model.title == null || model.title?.data == null || (model.title?.data?.size ?: 0) <= 0) {
            leftTitleView?.visibility = View.INVISIBLE
            return
        }
        leftTitleView?.visibility = View.VISIBLE
        val leftTitle = model.title?.data?.get(0)?.leftTitle
        if (!TextUtils.isEmpty(leftTitle)) {
            helper.setText(R.id.tv_home_template_title, leftTitle)
        } else {
            // Clears any text left by an earlier binding of a recycled holder.
            helper.setText(R.id.tv_home_template_title, "")
        }

        // Each bind replaces the previous listener, so the click always uses this model and this
        // title.
        leftTitleView?.setOnClickListener {
            onTitleClick(model, leftTitle, this, it)
        }
    }

    private fun bindIcon(
        iconView: AppCompatImageView?,
        info: BmHomeAppInfoEntity,
        statisticsType: String?
    ) {
        // The listener captures this entry and this statistics type, so the icon reports the item
        // it was last bound to.
        iconView?.setOnClickListener {
            onMenuItemClick(this, statisticsType, info, it)
        }
        ImageLoader.displayImageCenterCrop(context, info.icon, iconView)
    }

    private companion object {
        internal fun onTitleClick(
            model: HomeMultipleTypeModel,
            leftTitle: String?,
            provider: PopularCategoriesProvider,
            view: View
        ) {
            // The first title entry is read again at click time instead of using a value captured
            // during binding.
            val jumpUrl: String? = model.title?.data?.get(0)?.jumpUrl
            // The event is logged only when a title text exists, but the jump below happens either
            // way, with no extras.
            leftTitle?.let {
                TrackingEvent.trackEventWithValue(
                    provider.context,
                    EventNameBuilder.build(model, StringBuilder(), "_更多"),
                    it
                )
            }
            IntentRouter.jump(provider.context, jumpUrl, null)
        }

        internal fun onMenuItemClick(
            provider: PopularCategoriesProvider,
            statisticsType: String?,
            info: BmHomeAppInfoEntity,
            view: View
        ) {
            // The event is logged under the row's statistics type with the entry name as its
            // value, and the same name is passed as "title" to the target page.
            TrackingEvent.trackEventWithValue(provider.context, statisticsType, info.name)
            val bundle = Bundle()
            bundle.putString("title", info.name)
            IntentRouter.jump(provider.context, info.jumpUrl, bundle)
        }
    }
}
