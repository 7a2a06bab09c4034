/*
 * Binds each app entry of a load-more list to one row: name, suffix label, icon and corner marks,
 * a tag line ending in the package size, keyword chips, a hot-list badge, a check box and a
 * divider. convert calls the helpers in turn. bindKeywords fills the keywords and only then binds
 * the badge, so the badge shows only when keywords exist. Rows are recycled, so the divider,
 * keyword row and badge are each set both shown and hidden.
 */
package app.activity.ui

import android.text.TextUtils
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import com.torvenix.pellanix.basecommons.bean.AppKeywordsEntity
import com.torvenix.pellanix.basecommons.bean.TagAppTop
import com.torvenix.pellanix.basecommons.bean.TagsEntity
import com.torvenix.pellanix.basecommons.view.BmRoundCardImageView
import com.torvenix.pellanix.download.bean.ObjectUtils
import com.torvenix.zhekougame.R

class FreeActivityAppAdapter(data: MutableList<AppInfoEntity?>?) :
    BaseQuickAdapter<AppInfoEntity?, BaseViewHolder>(R.layout.bm_item_free_activity_app_info, data), LoadMoreModule {


    override fun convert(holder: BaseViewHolder, item: AppInfoEntity?) {
        if (item == null) {
            return
        }

        val imgParentLayout = holder.getViewOrNull<BmRoundCardImageView>(R.id.img_parent_layout)
        val mTvTags = holder.getViewOrNull<TextView>(R.id.tv_tags_show)
        val appKeywordsTv = holder.getViewOrNull<LinearLayout>(R.id.ll_item_app_keywords)
        if (item.app != null) {
            holder.setText(R.id.tv_app_name, item.app?.masterName) // app名称

            holder.setGone(R.id.tv_app_label, TextUtils.isEmpty(item.app?.nameSuffix))
            holder.setText(R.id.tv_app_label, item.app?.nameSuffix)  //角标
            imgParentLayout?.setIconImage(item.app?.icon)
        }
        imgParentLayout?.setTagImage(item.appCornerMarks)//app 角标
        // The package size text, or empty when there is no package, becomes the tail of the tag
        // line.
        var androidPackageSizeStr = if (item.androidPackage != null) item.androidPackage?.sizeStr else ""
        bindTags(item.tags?.toMutableList(), mTvTags, androidPackageSizeStr)
        bindKeywords(holder, item, appKeywordsTv)

        // 选择按钮
        val cb = holder.getViewOrNull<CheckBox>(R.id.check_box)
        // The check state is read from item.flag on each bind, so a recycled box never keeps
        // another row's tick.
        cb?.isChecked = item.flag
        //最后一项隐藏分割线
        if (getItemPosition(item) == data.size - 1) {
            holder.setGone(R.id.view_line, true)
        } else {
            holder.setGone(R.id.view_line, false)
        }
    }

    /**
     * With no keywords, both the keyword row and the hot-list badge row are hidden.
     */
    private fun bindKeywords(holder: BaseViewHolder, app: AppInfoEntity, appKeywordsTv: LinearLayout?) {
        val appKeywordsList = app.appKeywords
        if (appKeywordsList.isNullOrEmpty()) {
            appKeywordsTv?.visibility = View.GONE
            holder.setGone(R.id.ll_item_app_tag_top, true)
            return
        }
        appKeywordsTv?.visibility = View.VISIBLE
        fillKeywords(appKeywordsList, appKeywordsTv, app.tagAppTop)
        bindTagAppTop(holder, app)
    }

    private fun bindTagAppTop(holder: BaseViewHolder, app: AppInfoEntity?) {
        app?.let {
            //热榜标签
            if (ObjectUtils.isNotEmpty(it.tagAppTop)) {
                holder.setGone(R.id.ll_item_app_tag_top, false)
                val tvItemAppTagTopCategory = holder.getViewOrNull<TextView>(R.id.tv_item_app_tag_top_category)
                // Category ids map to short badge texts: 1 gives BT, 2 and 8 share one text, and 3
                // has another. Any other id, or a null app, hides the text.
                when (it.app?.categoryId) {
                    1 -> {
                        tvItemAppTagTopCategory?.visibility = View.VISIBLE
                        tvItemAppTagTopCategory?.text = "BT"
                    }
                    2, 8 -> {
                        tvItemAppTagTopCategory?.visibility = View.VISIBLE
                        tvItemAppTagTopCategory?.text = "单"
                    }
                    3 -> {
                        tvItemAppTagTopCategory?.visibility = View.VISIBLE
                        tvItemAppTagTopCategory?.text = "网"
                    }
                    else -> tvItemAppTagTopCategory?.visibility = View.GONE
                }
                // Name and rank are joined with no space: tagName 热榜 with order 3 shows 热榜No.3.
                holder.setText(R.id.tv_item_app_tag_top_name, "${it.tagAppTop?.tagName}" + "No.${it.tagAppTop?.order}")
            } else {
                holder.setGone(R.id.ll_item_app_tag_top, true)
            }
        }
    }

    /**
     * 绑定标签数据，末尾追加 fansCounts
     */
    private fun bindTags(tagList: MutableList<TagsEntity>?, tagView: TextView?, fansCounts: String?) {
          // Only the first two tag names are used, joined by a dot, then two spaces and the tail.
          // Tags A, B, C with tail 12MB give A · B  12MB, and no tags give just 12MB.
          val tags = StringBuilder()
        if (!tagList.isNullOrEmpty()) {
             val tagsSize = tagList.size
            for (i in 0 until tagsSize) {
                when (i) {
                    0 -> tags.append(tagList[i].name)
                    1 -> {
                        tags.append(" · ")
                        tags.append(tagList[i].name)
                    }
                    else -> {
                    }
                }
            }
            tags.append("  ")
        }
        tagView?.text = tags.append(fansCounts).toString()
    }

    private fun fillKeywords(appKeywordsList: MutableList<AppKeywordsEntity>?, appKeywordsTv: LinearLayout?, tagAppTop: TagAppTop?) {
        if (appKeywordsList.isNullOrEmpty()) {
            return
        }
        val length = appKeywordsList.size
        appKeywordsTv?.let {
            // Walks the row's fixed child views, each cast to TextView. Children past the keyword
            // count are hidden, as are those whose word is null or empty.
            for (index in 0 until it.childCount) {
                val keyWords = it.getChildAt(index)
                val tv = (keyWords as TextView)
                if (index < length) {
                    tv.visibility = View.VISIBLE
                    val keywors = appKeywordsList[index].word ?: ""
                    if (TextUtils.isEmpty(keywors)) {
                        tv.visibility = View.GONE
                    } else {
                        tv.text = keywors
                    }
                } else {
                    tv.visibility = View.GONE
                }

                // 有热榜标签时最多显示两个关键词
                if (ObjectUtils.isNotEmpty(tagAppTop) && index >= 2) {
                    tv.visibility = View.GONE
                }
            }
        }
    }

}
