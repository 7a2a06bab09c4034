/*
 * Binds the rows of a load-more list of upcoming games that users can reserve. convert fills each
 * row from an AppInfoEntity in this order: icon and name, release-time text, reservation count and
 * button state, then one of two layouts, then package size and a click handler. The first layout
 * shows keywords, a top-tag badge and joined category names; the second shows an introduction with
 * either the summary or HTML features. While binding, convert records each app id's adapter
 * position in positionByAppId. bindTopTag and fillKeywords are called only from the keywords
 * branch of convert.
 */
package appcenter.adapter

import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import accounttransaction.treasure.TextFormatter
import app.util.ImageLoader
import app.util.PageJumpUtil
import app.util.TrackingEvent
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import com.torvenix.pellanix.basecommons.bean.AppKeywordsEntity
import com.torvenix.pellanix.basecommons.bean.TagAppTop
import com.torvenix.pellanix.basecommons.view.BmRoundCardImageView
import com.torvenix.pellanix.download.bean.ObjectUtils
import com.torvenix.pellanix.mvp.ui.activity.appdetail.BmAppDetailActivity
import java.util.concurrent.ConcurrentHashMap
import app.listener.ButtonClickListener
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * describe: 新游预约 adapter
 */
class NewGameAppointmentAdapter :
    BaseQuickAdapter<AppInfoEntity, BaseViewHolder>(R.layout.item_new_game_appointment, null),
    LoadMoreModule {

    /**
     * Prefix of the tracking event name sent on row click; the event name is this text followed by
     * 进应用详情.
     */
    private val title: String = "新游预约"
    /** appId 对 position 键值对  */
    val positionByAppId = ConcurrentHashMap<Long, Int>()

    /**
     * Each branch sets both the shown and hidden state of its views, because holders are recycled
     * and a view left visible by an earlier row would otherwise keep showing.
     */
    override fun convert(holder: BaseViewHolder, d: AppInfoEntity) {
        val item = d ?: return
        /** 进界面可见的 item 填充 ConcurrentHashMap  */
        val indexOf = data.indexOf(item)
        if (indexOf < data.size) {
            val entity = data[indexOf]
            if (entity?.app != null) {
                entity.app?.apply {
                    // The stored position adds headerLayoutCount to the data index so that it
                    // matches the adapter position: with one header, the item at data index 3 is
                    // stored as 4. Entries exist only for rows bound so far, and a later bind of
                    // the same app id overwrites the earlier entry.
                    positionByAppId.put(this.id.toLong(), headerLayoutCount + indexOf)
                }
            }
        }
        // 游戏 icon
        val ivItemAppIcon =
            holder.getViewOrNull<BmRoundCardImageView>(R.id.iv_item_app_icon)
        // Corner marks are applied whether or not the entity has an app.
        ivItemAppIcon?.setTagImage(item.appCornerMarks)
        // 游戏应用名
        if (item.app != null) {
            // The suffix label is hidden when nameSuffix is empty; otherwise it shows the suffix
            // next to the master name.
            holder.setText(R.id.tv_item_app_name, item.app?.masterName)
                .setGone(R.id.tv_item_app_label, TextUtils.isEmpty(item.app?.nameSuffix))
                .setText(R.id.tv_item_app_label, item.app?.nameSuffix)

            ivItemAppIcon?.setIconImage(item.app?.icon)
        } else {
            holder.setText(R.id.tv_item_app_name, "")
            ivItemAppIcon?.setIconImage("")
        }
        // 游戏预约数
        if (item.newAppSubscription != null) {
            // 热门预约  hotSubscription为2  预计上线时间
            if (item.hotSubscription == 2) {
                val subscriptionDate = item.subscriptionDate
                // This exact date string is not displayed; the row shows the fixed text 敬请期待
                // instead.
                if ("2099-01-01" == subscriptionDate) {
                    holder.setText(R.id.tv_item_app_time, "敬请期待")
                } else if (!TextUtils.isEmpty(subscriptionDate)) {
                    if (subscriptionDate != null && subscriptionDate.length >= 5) {
                        // Only the last five characters are shown: a ten-character value displays
                        // its characters at indexes 5 to 9. Values shorter than five characters
                        // are shown whole.
                        val dateTime = subscriptionDate.substring(subscriptionDate.length - 5)
                        holder.setText(R.id.tv_item_app_time, dateTime)
                    } else {
                        holder.setText(R.id.tv_item_app_time, item.subscriptionDate)
                    }
                }
                // The time view is hidden when the date is empty.
                holder.setGone(R.id.tv_item_app_time, TextUtils.isEmpty(subscriptionDate))
            } else {
                // Rows whose hotSubscription is anything other than 2 never show the time view.
                holder.setGone(R.id.tv_item_app_time, true)
            }
            // A missing subscriptionUsers counts as 0, in which case the count label is hidden and
            // so is the left tags view.
            if ((item.newAppSubscription?.subscriptionUsers ?: 0) > 0) {
                holder.setGone(R.id.tv_item_app_appointment_num, false)
                holder.setGone(R.id.tv_item_app_appointment_num, false)
                    .setText(
                        R.id.tv_item_app_appointment_num,
                        "${item.newAppSubscription?.subscriptionUsers}人预约"
                    )
            } else {
                holder.setGone(R.id.tv_item_app_appointment_num, true)
                holder.setGone(R.id.tv_item_app_tags_left, true)
            }
            // State 1 shows 已预约 on one background; any other state, and rows with no subscription
            // data, show 预约 on the other background.
            if (item.newAppSubscription?.state == 1) {
                holder.setText(R.id.tv_appointment, "已预约")
                holder.setBackgroundResource(R.id.tv_appointment, R.drawable.bm_shape_bg_c4c4c4_r14)
            } else {
                holder.setText(R.id.tv_appointment, "预约")
                holder.setBackgroundResource(R.id.tv_appointment, R.drawable.bm_gradient_ff7f2c_r14)
            }
        } else {
            holder.setGone(R.id.tv_item_app_appointment_num, true)
            holder.setGone(R.id.tv_item_app_tags_left, true)
            holder.setText(R.id.tv_appointment, "预约")
            holder.setBackgroundResource(R.id.tv_appointment, R.drawable.bm_gradient_ff7f2c_r14)
        }
        //关键词
        if (ObjectUtils.isNotEmpty(item.appKeywords)) {
            // The keywords layout and the introduction container exclude each other: exactly one
            // of them is visible per row.
            holder.setGone(R.id.ll_item_app_keywords, false)
            holder.setGone(R.id.ll_item_app_introduce_container, true)
            val llItemAppKeywords = holder.getViewOrNull<LinearLayout>(
                R.id.ll_item_app_keywords
            )
            fillKeywords(llItemAppKeywords, item.appKeywords, item.tagAppTop)
            //顶部标签处理
            bindTopTag(holder, item)
            //分类标签
            if (ObjectUtils.isNotEmpty(item.tags)) {
                val tags = StringBuilder()
                // Tag names are joined with a middle-dot separator, so tags A, B and C produce A ·
                // B · C.
                item.tags?.indices?.forEach {
                    if (0 == it) {
                        tags.append(item.tags?.get(0)?.name)
                    } else {
                        tags.append(" · ")
                            .append(item.tags?.get(it)?.name)
                    }
                }
                holder.setGone(R.id.tv_item_app_tags, false)
                holder.setText(R.id.tv_item_app_tags, tags.toString())
            } else {
                holder.setGone(R.id.tv_item_app_tags, true)
            }

        } else {
            // Without keywords, the top-tag row and the joined tags line are hidden and the
            // introduction container takes their place.
            holder.setGone(R.id.ll_item_app_keywords, true)
            holder.setGone(R.id.ll_item_app_tag_top, true)
            holder.setGone(R.id.ll_item_app_introduce_container, false)
            holder.setGone(R.id.tv_item_app_tags, true)
            //游戏主题
            if (ObjectUtils.isNotEmpty(item.tags)) {
                // Only the first tag's name is shown here, as the game type.
                holder.setGone(R.id.tv_item_app_game_type, false)
                    .setText(
                        R.id.tv_item_app_game_type,
                        item.tags?.get(0)?.name
                    )
            } else {
                holder.setGone(R.id.tv_item_app_game_type, true)
            }
            // With no features text, the avatar is hidden and the content shows the app summary
            // passed through TextFormatter.formatText. Otherwise the features are rendered as
            // HTML, and the avatar appears only if userDetail exists.
            if (null == item.appDetail || TextUtils.isEmpty(item.appDetail?.features)) {
                holder.setGone(R.id.civ_item_app_user_icon, true)
                if (item.app != null) {
                    holder.setText(R.id.tv_item_app_content, TextFormatter.formatText(item.app?.summary))
                } else {
                    holder.setText(R.id.tv_item_app_content, "")
                }
            } else {
                if (item.userDetail != null) {
                    holder.setGone(R.id.civ_item_app_user_icon, false)
                    ImageLoader.displayImageCenterCrop(
                        context, item.userDetail?.avatar,
                        holder.getViewOrNull(R.id.civ_item_app_user_icon)
                    )
                } else {
                    holder.setGone(R.id.civ_item_app_user_icon, true)
                }
                holder.setText(
                    R.id.tv_item_app_content,
                    Html.fromHtml(item.appDetail?.features)
                )
            }
        }
        // The size label appears only when the package size is above zero; a null package or a
        // null size counts as zero.
        if (item.androidPackage != null && (item.androidPackage?.size ?: 0L) > 0L) {
            holder.setGone(R.id.tv_item_app_size, false).setText(
                R.id.tv_item_app_size,
                item.androidPackage?.sizeStr.toString()
            )
        } else {
            holder.setGone(R.id.tv_item_app_size, true)
        }
        // A new listener is attached on every bind, so a recycled view always opens the app of its
        // current item.
        holder.itemView.setOnClickListener(object : ButtonClickListener() {

            override fun onClick(view: View?) {
                // Tracking is skipped when the app or its name is null, but the navigation below
                // still runs.
                item.app?.name?.let {
                    TrackingEvent.trackEventWithValue(
                        context, title + "进应用详情",
                        it
                    )
                }
                // An empty jumpUrl falls back to opening BmAppDetailActivity directly with the app
                // id as an extra. Otherwise PageJumpUtil handles the URL, with the same id in a
                // bundle. With no app, the id is the string null.
                if (TextUtils.isEmpty(item.app?.jumpUrl)) {
                    val intent = Intent(context, BmAppDetailActivity::class.java)
                    intent.putExtra("appId", item.app?.id.toString())
                    context.startActivity(intent)
                } else {
                    val bundle = Bundle()
                    bundle.putString("appId", item.app?.id.toString())
                    PageJumpUtil.jump(context, item.app?.jumpUrl, bundle)
                }
            }
        })
    }

    /**
     * 顶部标签处理
     * @param holder BaseViewHolder 布局
     * @param appInfoEntity 实体
     */
    private fun bindTopTag(holder: BaseViewHolder, appInfoEntity: AppInfoEntity?) {
        // Shows the top-tag row for an entity that has tagAppTop; the badge text depends on
        // app.categoryId.
        val entity = appInfoEntity ?: return
        if (ObjectUtils.isNotEmpty(entity.tagAppTop)) {
            holder.setGone(R.id.ll_item_app_tag_top, false)
            val tvItemAppTagTopCategory =
                holder.getViewOrNull<TextView>(R.id.tv_item_app_tag_top_category)
            val categoryId = entity.app?.categoryId
            // categoryId 1 shows BT, 2 or 8 shows 单, and 3 shows 网. Any other value, including
            // null, hides the badge.
            if (categoryId == 1) {
                tvItemAppTagTopCategory?.visibility = View.VISIBLE
                tvItemAppTagTopCategory?.text = "BT"
            } else if (categoryId == 2 || categoryId == 8) {
                tvItemAppTagTopCategory?.visibility = View.VISIBLE
                tvItemAppTagTopCategory?.text = "单"
            } else if (categoryId == 3) {
                tvItemAppTagTopCategory?.visibility = View.VISIBLE
                tvItemAppTagTopCategory?.text = "网"
            } else {
                tvItemAppTagTopCategory?.visibility = View.GONE
            }
            // The name line joins tagName, No. and order: tagName X with order 3 reads XNo.3.
            holder.setText(
                R.id.tv_item_app_tag_top_name,
                "${entity.tagAppTop?.tagName}No.${entity.tagAppTop?.order}"
            )

        } else {
            holder.setGone(R.id.ll_item_app_tag_top, true)
        }
    }

    /**
     * 填充关键词
     * @param mLlKeywords LinearLayout 布局
     * @param keywords 关键词实体
     * @param tagTop 顶部标签实体
     */
    private fun fillKeywords(
        mLlKeywords: LinearLayout?,
        keywords: List<AppKeywordsEntity>?,
        tagTop:TagAppTop?
    ) {
        // Fills the keyword TextViews already in the layout, in order. No views are created, so
        // keywords beyond the child count are dropped. Every child must be a TextView, or the cast
        // fails.
        val count = keywords?.size ?: 0
        mLlKeywords?.apply {
            for (i in 0 until this.childCount) {
                val tvKeyword = this.getChildAt(i) as TextView
                if (i < count) {
                    tvKeyword.visibility = View.VISIBLE
                    val word = keywords?.get(i)?.word
                    // A keyword with an empty word hides its slot rather than leaving blank text.
                    if (!TextUtils.isEmpty(word)) {
                        tvKeyword.text = word
                    } else {
                        tvKeyword.visibility = View.GONE
                    }
                } else {
                    tvKeyword.visibility = View.GONE
                }
                //顶部标签有值时只显示2个关键词
                if(ObjectUtils.isNotEmpty(tagTop)){
                    // With a top tag present, slots from index 2 on are hidden after the other
                    // rules run: three keywords in four children leave only slots 0 and 1 visible.
                    if (i > 1){
                        tvKeyword.visibility = View.GONE
                    }
                }
            }
        }
    }
}
