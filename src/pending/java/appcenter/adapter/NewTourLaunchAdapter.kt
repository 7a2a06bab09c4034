package appcenter.adapter

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import accounttransaction.treasure.TextFormatter
import app.listener.ButtonClickListener
import app.util.PageJumpUtil
import app.util.TrackingEvent
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import com.torvenix.pellanix.basecommons.bean.AppKeywordsEntity
import com.torvenix.pellanix.basecommons.bean.TagAppTop
import com.torvenix.pellanix.basecommons.view.BmRoundCardImageView
import com.torvenix.pellanix.download.bean.ObjectUtils
import com.torvenix.pellanix.mvp.ui.activity.appdetail.BmAppDetailActivity
import java.text.DecimalFormat

/**
 * tdTitle prefixes the tracking event name sent when an item opens app details.
 */
class NewTourLaunchAdapter(data: MutableList<AppInfoEntity>?, var tdTitle: String) :
    BaseQuickAdapter<AppInfoEntity, BaseViewHolder>(R.layout.item_new_tour_launch, data), LoadMoreModule {

    override fun convert(helper: BaseViewHolder, item: AppInfoEntity) {
        val ivAppIcon: BmRoundCardImageView? = helper.getViewOrNull(R.id.iv_item_app_icon)
        ivAppIcon?.setTagImage(item.appCornerMarks)
        item.app?.run {
            helper.setText(R.id.tv_item_app_name, masterName)
            ivAppIcon?.setIconImage(icon)
            helper.setGone(R.id.tv_item_app_label, TextUtils.isEmpty(nameSuffix))
            helper.setText(R.id.tv_item_app_label, nameSuffix)
        } ?: run {
            helper.setText(R.id.tv_item_app_name, "")
            ivAppIcon?.setIconImage("")
            helper.setGone(R.id.tv_item_app_label, true)
        }

        // Reset to visible on every bind because the else branch below hides it, and recycled
        // holders would otherwise stay hidden.
        helper.setVisible(R.id.linear_starting_info, true)
        var tvNewGameStatus = helper.getViewOrNull<TextView>(R.id.tv_new_game_status)
        var tvNewGameTime = helper.getViewOrNull<TextView>(R.id.tv_new_game_time)
        tvNewGameTime?.let {
            it.text = item.showTime
        }
        // Only "beta", "kaifu", "subscription_game" and "subscription" show the status/time row;
        // any other type hides it.
        when (item.functionType) {
            "beta" -> {
                tvNewGameStatus?.text = item.functionTypeStr
                tvNewGameStatus?.background =
                    ContextCompat.getDrawable(context, R.drawable.bm_new_game_appointment_state_internal_testing_shape_bg_color)
                tvNewGameTime?.setTextColor(ContextCompat.getColor(context, R.color.color_AB65FE))
                tvNewGameTime?.background =
                    ContextCompat.getDrawable(context, R.drawable.bm_new_game_appointment_time_internal_testing_shape_bg_color)
            }
            "kaifu", "subscription_game" -> {
                tvNewGameStatus?.text = item.functionTypeStr
                tvNewGameStatus?.background = ContextCompat.getDrawable(context, R.drawable.bm_new_game_appointment_state_appointment_shape_bg_color)
                tvNewGameTime?.setTextColor(ContextCompat.getColor(context, R.color.color_FF6831))
                tvNewGameTime?.background =
                    ContextCompat.getDrawable(context, R.drawable.bm_new_game_appointment_time_appointment_shape_bg_color)
            }
            "subscription" -> {
                tvNewGameStatus?.text = item.functionTypeStr
                tvNewGameStatus?.background = ContextCompat.getDrawable(context, R.drawable.game_starting_bg)
                tvNewGameTime?.setTextColor(ContextCompat.getColor(context, R.color.main_color))
                tvNewGameTime?.background =
                    ContextCompat.getDrawable(context, R.drawable.bm_shape_bg_color_b2c9df_r2)
            }
            else -> {
                helper.setGone(R.id.linear_starting_info, true)
            }
        }
        // With keywords, the keyword and tag-top rows replace the introduction, and the shared
        // text view shows tags instead of download counts.
        if (ObjectUtils.isNotEmpty(item.appKeywords)) {
            helper.setGone(R.id.ll_item_app_keywords, false)
            helper.setGone(R.id.ll_item_app_introduce_container, true)
            helper.setGone(R.id.tv_item_app_tags_or_downloads, false)
            bindKeywords(helper.getViewOrNull(R.id.ll_item_app_keywords), item.appKeywords, item.tagAppTop)
            bindTagTop(helper, item)
            if (ObjectUtils.isNotEmpty(item.tags)) {
                val builder = StringBuilder()
                // Tags are joined with " · ", e.g. ["A", "B", "C"] gives "A · B · C"; a null tag
                // appends "null".
                item.tags!!.forEachIndexed { index, item ->
                    if (index != 0) {
                        builder.append(" · ")
                    }
                    builder.append(item?.name)
                }
                helper.setText(R.id.tv_item_app_tags_or_downloads, builder.toString())
            } else {
                helper.setText(R.id.tv_item_app_tags_or_downloads, "")
            }
        } else {
            helper.setGone(R.id.ll_item_app_keywords, true)
            helper.setGone(R.id.ll_item_app_tag_top, true)
            helper.setGone(R.id.ll_item_app_introduce_container, false)
            // A missing appCount or a zero downloadNum hides the count entirely.
            item.appCount?.let {
                if (it.downloadNum != 0) {
                    helper.setGone(R.id.tv_item_app_tags_or_downloads, false)
                    // From 10000 up the count is shown in units of 万 with one decimal, e.g. 123456
                    // gives "12.3万下载"; below that the raw number is shown, e.g. 9999 gives
                    // "9999次下载".
                    if (it.downloadNum >= 10000) {
                        val decimalFormat = DecimalFormat("0.0")
                        helper.setText(
                            R.id.tv_item_app_tags_or_downloads,
                            decimalFormat.format(it.downloadNum.toDouble() * 1.0 / 10000) + "万下载"
                        )
                    } else {
                        helper.setText(R.id.tv_item_app_tags_or_downloads, "" + it.downloadNum + "次下载")
                    }
                } else {
                    helper.setGone(R.id.tv_item_app_tags_or_downloads, true)
                }
            } ?: helper.setGone(R.id.tv_item_app_tags_or_downloads, true)

            if (ObjectUtils.isNotEmpty(item.tags)) {
                helper.setGone(R.id.tv_item_app_game_type, false).setText(R.id.tv_item_app_game_type, item.tags!!.get(0)?.name)
            } else {
                helper.setGone(R.id.tv_item_app_game_type, true)
            }

            // With a user detail, the content comes from appDetail.features; without one, it comes
            // from app.summary.
            if (item.userDetail != null) {
                helper.setGone(R.id.civ_item_app_user_icon, false)
                if (item.appDetail != null) {
                    helper.setText(
                        R.id.tv_item_app_content,
                        if (TextUtils.isEmpty(item.appDetail?.features)) "" else TextFormatter.format(item.appDetail?.features)
                    )
                } else {
                    helper.setText(R.id.tv_item_app_content, "")
                }
            } else {
                helper.setGone(R.id.civ_item_app_user_icon, true)
                if (item.app != null) {
                    helper.setText(R.id.tv_item_app_content, TextFormatter.format(item.app?.summary))
                } else {
                    helper.setText(R.id.tv_item_app_content, "")
                }
            }
        }
        if (item.androidPackage != null) {
            helper.setGone(R.id.tv_item_app_size, false).setText(R.id.tv_item_app_size, item.androidPackage?.sizeStr)
        } else {
            helper.setGone(R.id.tv_item_app_size, true)
        }
        // Rebinding replaces the listener, so a recycled row always opens the item it currently
        // shows.
        helper.itemView.setOnClickListener(object : ButtonClickListener() {
            override fun onViewClick(view: View?) {
                openAppDetail(item)
            }
        })
    }

    private fun bindTagTop(helper: BaseViewHolder, item: AppInfoEntity?) {
        item?.let {
            if (ObjectUtils.isNotEmpty(item.tagAppTop)) {
                helper.setGone(R.id.ll_item_app_tag_top, false)
                val tvTagCategory = helper.getViewOrNull<TextView>(R.id.tv_item_app_tag_top_category)
                // Only categoryId 1, 2, 3 and 8 get a category label; any other id hides it.
                when (item.app?.categoryId) {
                    1 -> {
                        tvTagCategory?.visibility = View.VISIBLE
                        tvTagCategory?.text = "BT"
                    }
                    2, 8 -> {
                        tvTagCategory?.visibility = View.VISIBLE
                        tvTagCategory?.text = "单"
                    }
                    3 -> {
                        tvTagCategory?.visibility = View.VISIBLE
                        tvTagCategory?.text = "网"
                    }
                    else -> {
                        tvTagCategory?.visibility = View.GONE
                    }
                }
                // For example, tagName "热门" with order 3 gives "热门No.3"; a missing tagAppTop field
                // is shown as "null".
                helper.setText(R.id.tv_item_app_tag_top_name, item.tagAppTop?.tagName + "No." + item.tagAppTop?.order)
            } else {
                helper.setGone(R.id.ll_item_app_tag_top, true)
            }
        }
    }

    private fun openAppDetail(data: AppInfoEntity) {
        data.app?.name?.let {
            // The event is only sent when the app name is known.
            TrackingEvent.trackEventWithValue(context, tdTitle + "进应用详情", it)
        }
        var mBundle = Bundle()
        // Without a jumpUrl, the built-in detail page is opened; otherwise the URL is routed with
        // appId in the bundle. A missing app yields the string "null" as appId.
        if (TextUtils.isEmpty(data.app?.jumpUrl)) {
            val intent = Intent(context, BmAppDetailActivity::class.java)
            intent.putExtra("appId", data.app?.id.toString())
            context.startActivity(intent)
        } else {
            mBundle.putString("appId", data.app?.id.toString())
            PageJumpUtil.jump(context, data.app?.jumpUrl, mBundle)
        }
    }


    fun bindKeywords(ll: LinearLayoutCompat?, keywordList: List<AppKeywordsEntity>?, tagAppTop: TagAppTop?) {
        var keywordListSize = keywordList?.size ?: 0
        ll?.let {
            it.childCount
            for (index in 0 until it.childCount) {
                // Every child of this layout must be a TextView, or the cast throws.
                val tv = it.getChildAt(index) as TextView
                // Children beyond the number of keywords are hidden; blank keywords hide their
                // slot too.
                if (index < keywordListSize) {
                    tv.visibility = View.VISIBLE
                    keywordList?.get(index)?.word.let { words ->
                        if (TextUtils.isEmpty(words)) {
                            tv.visibility = View.GONE
                        } else {
                            tv.text = words
                        }
                    }

                } else {
                    tv.visibility = View.GONE
                }

                // When a tag-top is shown, only the first two keyword slots stay visible, leaving
                // room for it.
                if (ObjectUtils.isNotEmpty(tagAppTop) && index > 1) {
                    tv.visibility = View.GONE
                }

            }
        }

    }
}
