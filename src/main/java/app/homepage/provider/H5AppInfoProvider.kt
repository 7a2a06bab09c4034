/*
 * Binds an H5 home-page app card from model.appInfoData. bindAppInfo looks up the card's views
 * once and passes them to helpers. The name, label, icon and both click listeners come from app. A
 * tag line is built from the first two tags. The card then shows either a keyword strip with an
 * optional ranking badge or a summary-and-type block. Tapping the card tracks the event and opens
 * the detail page with an H5 marker, and the play button opens the package's playSwitchDownloadUrl
 * as a web page.
 */
package app.homepage.provider

import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.util.PageJumpUtil
import app.util.TrackingEvent
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.R.id as Ids
import com.torvenix.pellanix.appcenter.data.bean.homepage.HomeMultipleTypeModel
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import com.torvenix.pellanix.basecommons.bean.AppKeywordsEntity
import com.torvenix.pellanix.basecommons.bean.AppPackageHEntity
import com.torvenix.pellanix.basecommons.bean.TagAppTop
import com.torvenix.pellanix.basecommons.bean.TagsEntity
import com.torvenix.pellanix.basecommons.view.BmRoundCardImageView
import com.torvenix.pellanix.download.bean.ObjectUtils
import com.chad.library.adapter.base.provider.BaseItemProvider

class H5AppInfoProvider : BaseItemProvider<HomeMultipleTypeModel?>() {

    /**
     * Type key 1700 selects this provider in the multi-type adapter, so it must be unique among
     * the registered providers.
     */
    override val itemViewType: Int get() {
        return 1700
    }

    override val layoutId: Int get() {
        return R.layout.bm_item_h5_homepage_app_info
    }

    override fun convert(helper: BaseViewHolder, model: HomeMultipleTypeModel?) {
        bindAppInfo(helper, model?.appInfoData)
    }

    private fun bindAppInfo(helper: BaseViewHolder, it: AppInfoEntity?) {
        // When appInfoData is null, nothing on the holder is reset, so the views keep whatever the
        // previous binding left.
        if (it == null) {
            return
        }
        var size: String? = ""
        val img: BmRoundCardImageView? = helper.getViewOrNull(Ids.img_parent_layout)
        val tags: TextView? = helper.getViewOrNull(Ids.tv_tags_show)
        val ll_item_app_keywords: LinearLayout? = helper.getViewOrNull(Ids.ll_item_app_keywords)
        val introduce_layout: LinearLayout? = helper.getViewOrNull(Ids.introduce_layout)
        val tv_item_play: TextView? = helper.getViewOrNull(Ids.tv_item_play)
        // appPackageH5 is read before the listeners are set, so the play click uses the package
        // from this binding.
        val appPackageH5 = it.appPackageH5
        // Name, label, icon and both click listeners are bound only when app is present;
        // otherwise they are cleared on a recycled holder.
        if (it.app != null) {
            helper.setText(Ids.tv_app_name, it.app?.masterName)
            // The label is hidden when nameSuffix is blank, and its text is still assigned either
            // way.
            helper.setGone(Ids.tv_app_label, TextUtils.isEmpty(it.app?.nameSuffix))
            helper.setText(Ids.tv_app_label, it.app?.nameSuffix)
            img?.setIconImage(it.app?.icon)
            // The listeners capture this binding's entity and are replaced on every bind, so a
            // recycled holder opens the app it currently shows.
            helper.itemView.setOnClickListener { v ->
                onItemClick(it, v)
            }
            tv_item_play?.setOnClickListener { v ->
                startPlayDownload(appPackageH5, it, v)
            }
        } else {
            helper.setText(Ids.tv_app_name, "")
            helper.setGone(Ids.tv_app_label, true)
            img?.setIconImage(null)
            helper.itemView.setOnClickListener(null)
            tv_item_play?.setOnClickListener(null)
        }

        img?.setTagImage(it.appCornerMarks)

        // size stays "" unless androidPackage is present, and then takes its sizeStr.
        if (it.androidPackage != null) {
            size = it.androidPackage?.sizeStr
        }
        tags?.let { tagsView -> bindTagNames(it.tags, tagsView, size) }
        bindKeywordsOrSummary(helper, it, ll_item_app_keywords, introduce_layout)
    }

    /**
     * Only tags at index 0 and 1 are used. For example, [RPG, Puzzle, Idle] gives "RPG · Puzzle"
     * followed by two spaces. A null or empty list gives "".
     */
    private fun bindTagNames(tags: List<TagsEntity>?, tv: TextView, size: String?) {
        val buffer = StringBuilder()
        if (tags != null && tags.isNotEmpty()) {
            for (i in tags.indices) {
                if (i == 0) {
                    buffer.append(tags[i].name)
                } else if (i == 1) {
                    buffer.append(" · ")
                    buffer.append(tags[i].name)
                }
            }
            buffer.append("  ")
        }
        tv.text = buffer.toString()
    }

    private fun fillKeywords(
        appKeywords: MutableList<AppKeywordsEntity>?,
        ll_item_app_keywords: LinearLayout?,
        tagAppTop: TagAppTop?
    ) {
        // The only caller passes a non-empty list, so this early return guards direct calls only.
        if (appKeywords == null || appKeywords.isEmpty()) return
        val size = appKeywords.size
        val childCount = ll_item_app_keywords?.childCount ?: 0
        // Each child of the keyword row is one slot, and slot i shows keyword i. Every child must
        // be a TextView, or the cast throws.
        for (i in 0 until childCount) {
            val childAt = ll_item_app_keywords?.getChildAt(i)
            val tv = childAt as TextView
            // For example, with 4 slots and 3 keywords where the second is blank, slots 0 and 2
            // are visible and slots 1 and 3 are GONE.
            if (i < size) {
                tv.visibility = View.VISIBLE
                val word = appKeywords[i].word
                if (!TextUtils.isEmpty(word)) {
                    tv.text = word
                } else {
                    tv.visibility = View.GONE
                }
            } else {
                tv.visibility = View.GONE
            }
            // When a ranking badge exists, this runs after the visibility above, so only slots 0
            // and 1 can remain visible.
            if (ObjectUtils.isNotEmpty(tagAppTop)) {
                if (i > 1) {
                    tv.visibility = View.GONE
                }
            }
        }
    }

    private fun bindSummaryAndType(typeName: String?, summary: String?, introduce_layout: LinearLayout?) {
        val tv_item_app_content =
            introduce_layout?.findViewById<TextView>(Ids.id_tv_item_app_content)
        val tv_item_game_type =
            introduce_layout?.findViewById<TextView>(Ids.id_tv_item_game_type)
        //应用简介
        if (!TextUtils.isEmpty(summary)) {
            tv_item_app_content?.visibility = View.VISIBLE
            tv_item_app_content?.text = Html.fromHtml(summary)
        } else {
            tv_item_app_content?.visibility = View.GONE
        }
        if (!TextUtils.isEmpty(typeName)) {
            tv_item_game_type?.visibility = View.VISIBLE
            tv_item_game_type?.text =
                if (typeName.isNullOrEmpty()) "" else typeName
        } else {
            tv_item_game_type?.visibility = View.GONE
        }
    }

    fun bindKeywordsOrSummary(
        helper: BaseViewHolder,
        it: AppInfoEntity,
        ll_item_app_keywords: LinearLayout?,
        introduce_layout: LinearLayout?
    ) {
        val keywords = it.appKeywords
        //有无关键字
        if (keywords == null || keywords.isEmpty()) {
            ll_item_app_keywords?.visibility = View.GONE
            helper.setGone(Ids.ll_item_app_tag_top, true)
            introduce_layout?.visibility = View.VISIBLE
            bindSummaryAndType(
                if (it.tags != null && (it.tags?.size ?: 0) > 0) it.tags?.get(0)?.name else "",
                it.app?.summary ?: "",
                introduce_layout
            )
        } else {
            ll_item_app_keywords?.visibility = View.VISIBLE
            introduce_layout?.visibility = View.GONE
            fillKeywords(keywords, ll_item_app_keywords, it.tagAppTop)
            // The ranking badge is only evaluated in the keyword branch. The other branch hides it
            // explicitly.
            bindTagAppTop(helper, it)
        }
    }


    //排行榜相关
    fun bindTagAppTop(helper: BaseViewHolder, it: AppInfoEntity?) {
        // A null entity leaves the badge untouched.
        if (it != null) {
            if (ObjectUtils.isNotEmpty(it.tagAppTop)) {
                helper.setGone(Ids.ll_item_app_tag_top, false)
                val tv_item_app_tag_top_category: TextView? =
                    helper.getViewOrNull(Ids.tv_item_app_tag_top_category)
                // categoryId maps to a short label: 1 gives "BT", 2 or 8 give "单", 3 gives "网",
                // and any other value hides the label.
                when (it.app?.categoryId) {
                    1 -> {
                        tv_item_app_tag_top_category?.visibility = View.VISIBLE
                        tv_item_app_tag_top_category?.text = "BT"
                    }
                    2, 8 -> {
                        tv_item_app_tag_top_category?.visibility = View.VISIBLE
                        tv_item_app_tag_top_category?.text = "单"
                    }
                    3 -> {
                        tv_item_app_tag_top_category?.visibility = View.VISIBLE
                        tv_item_app_tag_top_category?.text = "网"
                    }
                    else -> tv_item_app_tag_top_category?.visibility = View.GONE
                }

                // tagName and order are joined directly, for example "Hot" and 3 give "HotNo.3". A
                // null part prints as "null".
                helper.setText(
                    Ids.tv_item_app_tag_top_name,
                    "${it.tagAppTop?.tagName}No.${it.tagAppTop?.order}"
                )
            } else {
                helper.setGone(Ids.ll_item_app_tag_top, true)
            }
        }
    }


    /**
     * 下载试玩
     */
    private fun startPlayDownload(
        appPackageH5: AppPackageHEntity?,
        it: AppInfoEntity,
        v: View
    ) {
        // The web page opens only when the package is non-empty, its URL is non-blank and app is
        // present. The app id is passed widened to Long.
        if (!ObjectUtils.isEmpty(appPackageH5) && !TextUtils.isEmpty(appPackageH5?.playSwitchDownloadUrl)) {
            it.app?.let { app ->
                PageJumpUtil.openWebUrlWithEvent(
                    context,
                    appPackageH5?.playSwitchDownloadUrl,
                    app.id.toLong()
                )
            }
        }
    }

    private fun onItemClick(
        it: AppInfoEntity,
        v: View
    ) {
        // The tracking event needs both app and its name, but the jump below runs regardless.
        it.app?.let { app ->
            app.name?.let { name ->
                TrackingEvent.trackEventWithValue(
                    context,
                    "H5首页_进入应用详情",
                    name
                )
            }
        }
        val bundle = Bundle()
        bundle.putString("appId", "${it.app?.id}")
        // Flags the destination as opened from the H5 page, using the same string as both key and
        // value.
        bundle.putString(
            "h5_game_page",
            "h5_game_page"
        )
        PageJumpUtil.jump(context, it.app?.jumpUrl, bundle)
    }
}
