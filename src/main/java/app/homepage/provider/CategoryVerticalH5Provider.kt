/*
 * Binds a vertical list of H5 game cards for the home page from a HomeMultipleTypeModel. convert
 * first binds the title row, then walks the container's children from index 1 and matches each to
 * one app entry. bindAppGroup and bindAppItem fill a card: icon, name, suffix label, corner marks,
 * a tag line, and either a keyword row with a ranking badge or a summary with a game type. Taps on
 * the title, a card or its play button log a tracking event where a name exists and then jump
 * through PageJumpUtil.
 */
package app.homepage.provider

import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.home.BmHomeAppInfoEntity
import com.torvenix.pellanix.appcenter.data.bean.homepage.HomeMultipleTypeModel
import com.torvenix.pellanix.basecommons.bean.AppKeywordsEntity
import com.torvenix.pellanix.basecommons.bean.AppPackageHEntity
import com.torvenix.pellanix.basecommons.bean.TagAppTop
import com.torvenix.pellanix.basecommons.bean.TagsEntity
import com.torvenix.pellanix.basecommons.view.BmRoundCardImageView
import com.torvenix.pellanix.download.bean.ObjectUtils

import accounttransaction.viewmodel.BundleBuilder
import app.util.PageJumpUtil
import app.util.TrackingEvent

/**
 * H5 游戏竖向列表模板 ViewProvider (itemType = 324)
 *
 * <p>竖向应用卡片列表，点击"玩"按钮可试玩H5游戏。
 * 展示角标、游戏标签、关键词、排行信息等。
 */
class CategoryVerticalH5Provider : BaseItemProvider<HomeMultipleTypeModel?>() {
    
    override val itemViewType: Int
        get() = 324
    
    override val layoutId: Int
        get() = R.layout.bm_item_category_vertical_h5
    
    override fun convert(helper: BaseViewHolder, item: HomeMultipleTypeModel?) {
        val llContainer = helper.getViewOrNull<LinearLayout>(R.id.ll_container)
        val titleContainer = helper.getViewOrNull<LinearLayout>(R.id.ll_home_template_title_container)
        val tvTitle = helper.getViewOrNull<TextView>(R.id.tv_home_template_title)
        
        // The title row is bound on its own, so it can show even when the app list is null.
        item?.let { bindTitle(titleContainer, tvTitle, it) }
        
        // When the list is null the child views keep the visibility they had before, since the
        // loop below is skipped.
        if (item?.homeAppInfoDatas != null) {
            val appList = item.homeAppInfoDatas
            val dataSize = appList?.size ?: 0
            val childCount = llContainer?.childCount ?: 0
            
            // 从 index 1 开始
            for (i in 1 until childCount) {
                // Child 0 is not a card, so child i gets entry i - 1; with 4 children and 2
                // entries, children 1 and 2 are bound and child 3 is hidden.
                val childView = llContainer?.getChildAt(i) as ViewGroup
                val position = i - 1
                if (position < dataSize) {
                    childView.visibility = View.VISIBLE
                    bindAppGroup(childView, item, position)
                } else {
                    childView.visibility = View.GONE
                }
            }
        }
    }
    
    /**
     * 绑定标题区域
     *
     * @param layout   标题布局
     * @param tvTitle  标题视图
     * @param data     数据
     */
    private fun bindTitle(
        layout: LinearLayout?,
        tvTitle: TextView?,
        data: HomeMultipleTypeModel
    ) {
        // Only the first title entry is read, and the row is hidden when the title list is null or
        // empty.
        if (data.title?.data != null && data.title!!.data!!.isNotEmpty()) {
            layout?.visibility = View.VISIBLE
            
            var title: String? = null
            data.title!!.data!![0]?.let { titleInfo ->
                title = titleInfo.leftTitle
            }
            
            if (!TextUtils.isEmpty(title)) {
                tvTitle?.text = title
            } else {
                tvTitle?.text = ""
            }
            
            // 标题点击事件
            layout?.setOnClickListener {
                // The listener is set only in this branch, so onTitleMoreClick always sees a
                // non-empty title list.
                onTitleMoreClick(data, title, it)
            }
        } else {
            layout?.visibility = View.GONE
        }
    }
    
    /**
     * 标题"更多"按钮点击
     */
    private fun onTitleMoreClick(model: HomeMultipleTypeModel, title: String?, view: View) {
        var jumpUrl: String? = null
        var resourceId: Number? = null
        var filter: String? = null
        
        // Jump URL, data id and filter all come from the first title entry; a null entry leaves
        // all three null and the jump still runs.
        if (model.title?.data != null && model.title!!.data!![0] != null) {
            jumpUrl = model.title!!.data!![0]!!.jumpUrl
            resourceId = model.title!!.data!![0]!!.dataId
            filter = model.title!!.data!![0]!!.filter
        }
        
        title?.let { t ->
            TrackingEvent.trackEventWithValue(
                context,
                EventNameBuilder.buildEventName(
                    model,
                    StringBuilder(),
                    "_\u66f4\u591a"
                ),
                t
            )
        }
        
        val bundle = BundleBuilder.build("title", title)
        // The data id is a Number and is narrowed with toInt; no manage_dataid key is written when
        // it is absent.
        if (resourceId != null) {
            bundle.putInt("manage_dataid", resourceId.toInt())
        }
        bundle.putString("jump_common_list_filter", filter)
        PageJumpUtil.jump(context, jumpUrl, bundle)
    }
    
    /**
     * 绑定应用组件分组
     */
    fun bindAppGroup(groupView: ViewGroup, data: HomeMultipleTypeModel, position: Int) {
        // A null entry at this position is skipped, so nothing is rebound on that card.
        data.homeAppInfoDatas?.let { homeAppList ->
            homeAppList[position]?.let { appList ->
                bindAppItem(groupView, appList)
            }
        }
    }
    
    /**
     * 绑定单个应用项
     */
    fun bindAppItem(parentLayout: ViewGroup, appListInfo: BmHomeAppInfoEntity) {
        val gameImg = parentLayout.findViewById<BmRoundCardImageView>(R.id.img_parent_layout)
        val tvAppName = parentLayout.findViewById<TextView>(R.id.tv_app_name)
        val tvAppLabel = parentLayout.findViewById<TextView>(R.id.tv_app_label)
        val tvTagsShow = parentLayout.findViewById<TextView>(R.id.tv_tags_show)
        val llKeys = parentLayout.findViewById<LinearLayout>(R.id.ll_item_app_keywords)
        val llAppInfo = parentLayout.findViewById<LinearLayout>(R.id.introduce_layout)
        val tvPlay = parentLayout.findViewById<TextView>(R.id.tv_item_play)
        val llTagTop = parentLayout.findViewById<LinearLayout>(R.id.ll_item_app_tag_top)
        val tvTagCategory = parentLayout.findViewById<TextView>(R.id.tv_item_app_tag_top_category)
        val tvTagName = parentLayout.findViewById<TextView>(R.id.tv_item_app_tag_top_name)
        
        // With no app, the icon, name, label and both click listeners are left untouched, while
        // the corner marks, tag line and keyword or summary area below are still bound.
        if (appListInfo.app != null) {
            gameImg.setIconImage(appListInfo.app?.icon)
            tvAppName.text = appListInfo.app?.masterName
            
            // The suffix label is hidden when nameSuffix is null or empty, but its text is still
            // set.
            tvAppLabel.visibility = if (TextUtils.isEmpty(appListInfo.app?.nameSuffix)) View.GONE else View.VISIBLE
            tvAppLabel.text = appListInfo.app?.nameSuffix
            
            // 跳转H5游戏详情
            parentLayout.setOnClickListener {
                navigateH5AppDetail(appListInfo, it)
            }
            
            // 试玩按钮
            val appH5 = appListInfo.appPackageH5
            tvPlay.setOnClickListener {
                onH5DownloadClick(appH5, appListInfo, it)
            }
        }
        
        gameImg.setTagImage(appListInfo.appCornerMarks)
        
        // 游戏大小
        val sizeStr: String? = if (appListInfo.androidPackage != null) {
            appListInfo.androidPackage?.sizeStr
        } else {
            ""
        }
        
        // 游戏标签
        val tagsList = appListInfo.tags
        bindTags(tagsList, tvTagsShow, sizeStr)
        
        // 游戏关键词与简介
        bindAppTags(appListInfo, llKeys, llAppInfo, llTagTop, tvTagCategory, tvTagName)
    }
    
    /**
     * 游戏关键词与简介区域
     */
    fun bindAppTags(
        appListInfo: BmHomeAppInfoEntity,
        llKeys: LinearLayout,
        llAppInfo: LinearLayout,
        llTagTop: LinearLayout,
        tvTagCategory: TextView?,
        tvTagName: TextView?
    ) {
        val appKeywordsList = appListInfo.appKeywords
        val tagAppTop = appListInfo.appInfo?.tagAppTop
        
        // Either the keyword row plus ranking badge shows, or the summary area shows, but never
        // both.
        if (appKeywordsList != null && !appKeywordsList.isEmpty()) {
            // 有关键词时显示 ll_item_app_keywords，隐藏 introduce_layout
            llKeys.visibility = View.VISIBLE
            llAppInfo.visibility = View.GONE
            bindKeywords(appKeywordsList, llKeys, tagAppTop)
            // A missing category id becomes 0, which bindTagTop treats like any unlisted id and
            // hides the category label.
            bindTagTop(tagAppTop, llTagTop, appListInfo.appInfo?.app?.categoryId ?: 0, tvTagCategory, tvTagName)
        } else {
            // 无关键词时隐藏 ll_item_app_keywords，显示 introduce_layout
            llKeys.visibility = View.GONE
            llTagTop.visibility = View.GONE
            llAppInfo.visibility = View.VISIBLE
            val summary = if (appListInfo.app != null && appListInfo.app?.summary != null) {
                appListInfo.app?.summary
            } else {
                ""
            }
            
            var tagName: String? = null
            // The game type is the first tag's name, or an empty string when there are no tags or
            // the first one is null, which bindSummary then hides.
            if (appListInfo.tags != null && appListInfo.tags!!.size > 0) {
                appListInfo.tags!![0]?.let {
                    tagName = it.name
                }
            }
            tagName = tagName ?: ""
            bindSummary(tagName, summary, llAppInfo)
        }
    }
    
    /**
     * 游戏类型和默认简介
     */
    fun bindSummary(gameType: String?, summary: String?, llAppInfo: LinearLayout) {
        val tvContent = llAppInfo.findViewById<TextView>(R.id.id_tv_item_app_content)
        val gameTypeView = llAppInfo.findViewById<TextView>(R.id.id_tv_item_game_type)
        
        if (!TextUtils.isEmpty(summary)) {
            tvContent.visibility = View.VISIBLE
            // The summary is parsed as HTML, so markup in it is rendered rather than shown as
            // text.
            tvContent.text = Html.fromHtml(summary)
        } else {
            tvContent.visibility = View.GONE
        }
        
        if (!TextUtils.isEmpty(gameType)) {
            gameTypeView.visibility = View.VISIBLE
            gameTypeView.text = gameType
        } else {
            gameTypeView.visibility = View.GONE
        }
    }
    
    /**
     * 关键词区域
     */
    fun bindKeywords(list: List<AppKeywordsEntity>?, llKeys: LinearLayout, tagAppTop: TagAppTop?) {
        if (list != null && !list.isEmpty()) {
            val size = list.size
            val childCount = llKeys.childCount
            
            // Each child of the keyword row is cast to TextView, and children beyond the list
            // length are hidden.
            for (i in 0 until childCount) {
                val tvItem = llKeys.getChildAt(i) as TextView
                
                if (i < size) {
                    tvItem.visibility = View.VISIBLE
                    val keywordName = list[i].word
                    // A keyword with an empty word hides its slot instead of showing blank text.
                    if (!TextUtils.isEmpty(keywordName)) {
                        tvItem.text = keywordName
                    } else {
                        tvItem.visibility = View.GONE
                    }
                } else {
                    tvItem.visibility = View.GONE
                }
                
                // 有排行标签时，只展示前两个关键词
                if (ObjectUtils.isNotEmpty(tagAppTop) && i > 1) {
                    tvItem.visibility = View.GONE
                }
            }
        }
    }
    
    /**
     * 排行标签展示区
     */
    fun bindTagTop(
        tagAppTop: TagAppTop?,
        llTagTop: LinearLayout,
        appCategoryId: Int,
        tvTagCategory: TextView?,
        tvTagName: TextView?
    ) {
        if (ObjectUtils.isNotEmpty(tagAppTop)) {
            llTagTop.visibility = View.VISIBLE
            
            // 获取对应的标签类型
            when (appCategoryId) {
                1 -> {
                    tvTagCategory?.visibility = View.VISIBLE
                    tvTagCategory?.text = "BT"
                }
                2 -> {
                    tvTagCategory?.visibility = View.VISIBLE
                    tvTagCategory?.text = "\u5355"
                } // "单"
                3 -> {
                    tvTagCategory?.visibility = View.VISIBLE
                    tvTagCategory?.text = "\u7f51"
                } // "网"
                8 -> {
                    tvTagCategory?.visibility = View.VISIBLE
                    tvTagCategory?.text = "\u5355"
                } // "单"
                else -> tvTagCategory?.visibility = View.GONE
            }
            
            val tagName = tagAppTop?.tagName
            val tagResId = tagAppTop?.order
            // The badge text is the tag name, the literal "No." and the order, so tag name "Hot"
            // with order 3 reads "HotNo.3".
            tvTagName?.text = tagName + "No." + tagResId
        } else {
            llTagTop.visibility = View.GONE
        }
    }
    
    /**
     * 标签展示区域
     * 最多展示2个
     */
    fun bindTags(list: List<TagsEntity>?, tagsView: TextView, sizeStr: String?) {
        val sb = StringBuilder()
        
        if (list != null && !list.isEmpty()) {
            val size = list.size
            var count = 0
            // 只取前两个标签
            for (i in 0 until size) {
                // count is 1 after the first item and 2 after the second, so only the first two
                // names are written; tags [A, B, C] give "A · B" followed by two spaces.
                if (count++ == 0) {
                    sb.append(list[i].name)
                } else if (count == 2) {
                    sb.append(" \u00b7 ").append(list[i].name)
                }
            }
            sb.append("  ")
        }
        
        // An empty or null list clears the text, so a recycled card shows no old tags.
        tagsView.text = sb.toString()
    }
    
    /**
     * 跳转H5游戏详情页
     */
    private fun navigateH5AppDetail(item: BmHomeAppInfoEntity, view: View) {
        item.app?.name?.let { name ->
            TrackingEvent.trackEventWithValue(
                context,
                "H5\u9996\u9875_\u8fdb\u5165\u5e94\u7528\u8be6\u60c5",
                name
            )
        }
        
        val bundle = Bundle()
        bundle.putString("appId", (item.app?.id).toString())
        // The extra h5_game_page key is set in addition to the appId.
        bundle.putString("h5_game_page", "h5_game_page")
        PageJumpUtil.jump(context, item.app?.jumpUrl, bundle)
    }
    
    /**
     * 处理H5游戏下载（试玩）
     */
    private fun onH5DownloadClick(appH5: AppPackageHEntity?, item: BmHomeAppInfoEntity, view: View) {
        // Tapping play does nothing when there is no H5 package, or when its playSwitchDownloadUrl
        // is empty.
        if (ObjectUtils.isEmpty(appH5)) {
            return
        }
        if (!TextUtils.isEmpty(appH5?.playSwitchDownloadUrl)) {
            // A missing app or id returns here, so the web URL opens only with a real id to attach
            // to the event.
            val appId = item.app?.id?.toLong() ?: return
            PageJumpUtil.openWebUrlWithEvent(context, appH5?.playSwitchDownloadUrl, appId)
        }
    }
}
