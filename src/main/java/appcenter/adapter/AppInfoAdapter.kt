/*
 * Binds each AppInfoEntity row of a list that supports loading more: name, suffix label, icon,
 * corner marks, a tag line, and either a keyword strip with an optional top-ranking badge or a
 * summary with a game type. The flow runs through convert, which fills the basic info and click
 * listeners and then calls setTagsText and bindKeywordsOrSummary. bindKeywordsOrSummary picks one
 * of two layouts and hands off to fillKeywords plus bindTopTag, or to bindSummaryAndType. Clicks
 * go to the companion extension functions openAppDetail and onPlayClick, which use the adapter's
 * context.
 */
package appcenter.adapter

import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import com.torvenix.pellanix.basecommons.bean.AppKeywordsEntity
import com.torvenix.pellanix.basecommons.bean.AppPackageHEntity
import com.torvenix.pellanix.basecommons.bean.TagAppTop
import com.torvenix.pellanix.basecommons.bean.TagsEntity
import com.torvenix.pellanix.basecommons.view.BmRoundCardImageView
import com.torvenix.pellanix.download.bean.ObjectUtils
import app.util.PageJumpUtil
import app.util.TrackingEvent

/**
 * 应用信息列表适配器
 */
class AppInfoAdapter(
    list: MutableList<AppInfoEntity>?
) : BaseQuickAdapter<AppInfoEntity, BaseViewHolder>(R.layout.bm_item_play_online_app_info, list),
    LoadMoreModule {

    /**
     * Rows are recycled, so every field is written on both branches; otherwise a reused holder
     * would keep the previous row's text, listeners and visibility.
     */
    override fun convert(holder: BaseViewHolder, item: AppInfoEntity) {
        // ===== ViewHolder 视图获取 =====
        val imageView = holder.getViewOrNull<BmRoundCardImageView>(R.id.img_parent_layout)
        // getViewOrNull yields null when the layout lacks the id, which is why every later use of
        // these views is null-safe.
        val contentTagView = holder.getViewOrNull<TextView>(R.id.tv_tags_show)
        val keywordsLayout = holder.getViewOrNull<LinearLayout>(R.id.ll_item_app_keywords)
        val introLayout = holder.getViewOrNull<LinearLayout>(R.id.introduce_layout)
        val playView = holder.getViewOrNull<TextView>(R.id.tv_item_play)
        
        // ===== 应用基本信息渲染 =====
        val app = item.app
        // Without app data, the texts and icon are cleared and the click listeners removed.
        if (app != null) {
            holder.setText(R.id.tv_app_name, item.app?.masterName)
            // The suffix label is hidden when nameSuffix is null or empty, so a suffix of ""
            // leaves no blank label.
            holder.setGone(R.id.tv_app_label, item.app?.nameSuffix.isNullOrEmpty())
            holder.setText(R.id.tv_app_label, item.app?.nameSuffix)
            
            // 设置应用图标
            imageView?.setIconImage(item.app?.icon)
            
            // 整项点击进入详情
            holder.itemView.setOnClickListener { view ->
                openAppDetail(item, view)
            }
            
            // 播放按钮点击事件
            val appPackageH5 = item.appPackageH5
            // appPackageH5 is captured when the row is bound, so the listener uses the package
            // that was present at bind time.
            playView?.setOnClickListener { view ->
                onPlayClick(appPackageH5, item, view)
            }
        } else {
            // With no app data the name and suffix are cleared and the label hidden, so a recycled
            // row shows nothing from its last item.
            holder.setText(R.id.tv_app_name, "")
            holder.setGone(R.id.tv_app_label, true)
            holder.setText(R.id.tv_app_label, "")
            // item.app is null on this branch, so the icon call always receives null here.
            imageView?.setIconImage(item.app?.icon)
            holder.itemView.setOnClickListener(null)
            playView?.setOnClickListener(null)
        }

        // ===== 角标渲染 =====
        imageView?.setTagImage(item.appCornerMarks)

        // ===== 标签和大小渲染 =====
        val appSize = if (item.androidPackage != null){
            item.androidPackage?.sizeStr
        }else ""
        // The tag line is rebuilt for every row, whether or not app data is present.
        setTagsText(item.tags, contentTagView, appSize)

        // ===== 关键词或简介渲染 =====
        bindKeywordsOrSummary(holder, item, keywordsLayout, introLayout)
    }

    // ===== 私有方法：关键词填充 =====
    /**
     * 填充关键词到布局中
     * 
     * @param keywords 关键词列表
     * @param layout 关键词布局容器
     * @param tagAppTop 推荐标签信息
     */
    private fun fillKeywords(
        keywords: List<AppKeywordsEntity>?,
        layout: LinearLayout?,
        tagAppTop: TagAppTop?,
    ) {
        // When there are no keywords, the caller has already hidden the whole keyword layout, so
        // the children are left untouched.
        if (keywords.isNullOrEmpty() || layout == null) return
        
        val size = keywords.size
        
        // The number of keyword slots comes from the layout's children, not from the list;
        // keywords beyond childCount are never shown.
        val childCount = layout.childCount
        
        // 遍历关键词标签
        for (i in 0 until childCount) {
            // Each child of the keyword layout must be a TextView, or the cast throws.
            val child = layout.getChildAt(i) as TextView
            
            when {
                // Example: with 3 slots and 2 keywords, slots 0 and 1 show words and slot 2 is set
                // GONE.
                i < size -> {
                    // 还有对应的关键词，显示并设置文本
                    child.visibility = View.VISIBLE
                    val keyword = keywords[i].word
                    // A keyword whose word is empty hides its slot instead of showing an empty
                    // chip.
                    if (!TextUtils.isEmpty(keyword)) {
                        child.text = keyword
                    } else {
                        child.visibility = View.GONE
                    }
                }
                else -> {
                    // 没有更多关键词，隐藏多余的标签
                    child.visibility = View.GONE
                }
            }
            
            // 特殊处理：如果有推荐标签且索引大于 1，隐藏标签
            if (ObjectUtils.isNotEmpty(tagAppTop) && i > 1) {
                // When a top tag exists, only slots 0 and 1 can stay visible. For example, 4
                // keywords with a badge show at most 2.
                child.visibility = View.GONE
            }
        }
    }

    // ===== 私有方法：置顶标签渲染 =====
    /**
     * 绑定置顶标签
     * 
     * @param holder ViewHolder 实例
     * @param item 应用信息实体
     */
    private fun bindTopTag(holder: BaseViewHolder, item: AppInfoEntity?) {
        // A null item leaves the badge container as it was.
        if (item == null) return
        
        if (ObjectUtils.isNotEmpty(item.tagAppTop)) {
            // The badge container is shown only when ObjectUtils reports tagAppTop as non-empty.
            holder.setGone(R.id.ll_item_app_tag_top, false)

            val tvCate = holder.getViewOrNull<TextView>(R.id.tv_item_app_tag_top_category)
            val appCategory = item.app?.categoryId
            
            // 根据分类显示对应的类别标识
            when (appCategory) {
                // categoryId maps to a short marker: 1 gives "BT", 2 or 8 gives "单", 3 gives "网".
                // Any other value, including a null app, hides the marker.
                1 -> {
                    tvCate?.setVisibility(View.VISIBLE)
                    tvCate?.setText("BT")
                }
                2, 8 -> {
                    tvCate?.setVisibility(View.VISIBLE)
                    tvCate?.setText("单")
                }
                3 -> {
                    tvCate?.setVisibility(View.VISIBLE)
                    tvCate?.setText("网")
                }
                else -> {
                    tvCate?.setVisibility(View.GONE)
                }
            }
            
            val tagTopName = item.tagAppTop?.tagName
            val tagTopOrder = item.tagAppTop?.order //排序
            // The name and order are joined with "No." between them. For example, tagName "Hot"
            // and order 3 give "HotNo.3".
            holder.setText(R.id.tv_item_app_tag_top_name,"$tagTopName" + "No.$tagTopOrder")
        } else {
            holder.setGone(R.id.ll_item_app_tag_top, true)
        }
    }

    // ===== 标签文本设置 =====
    /**
     * 设置标签文本
     * 
     * @param tags 标签列表
     * @param textView 目标 TextView
     * @param sizeStr 应用大小字符串（未使用）
     */
    fun setTagsText(tags: List<TagsEntity>?, textView: TextView?, sizeStr: String?) {
        // Keeps at most two tag names joined by " · ", followed by two trailing spaces. For
        // example, tags A, B, C give "A · B  ". Null or empty tags give empty text.
        val sb = StringBuilder()
        
        // 处理标签列表，最多取前两个
        if (!tags.isNullOrEmpty()) {
            val size = tags.size
            
            // The loop visits every tag, but only indices 0 and 1 append anything.
            for (i in 0 until size) {
                when {
                    i == 0 -> sb.append(tags[i].name)
                    i == 1 -> {
                        sb.append(" · ")
                        sb.append(tags[i].name)
                    }
                }
            }
            sb.append("  ")
        }
        
        // 设置文本到 TextView
        textView?.text = sb.toString()
    }

    // ===== 关键词或简介绑定 =====
    /**
     * 根据应用数据绑定关键词或简介
     * 
     * @param holder ViewHolder 实例
     * @param item 应用信息实体
     * @param keywordsLayout 关键词布局
     * @param introLayout 简介布局
     */
    fun bindKeywordsOrSummary(
        holder: BaseViewHolder,
        item: AppInfoEntity,
        keywordsLayout: LinearLayout?,
        introLayout: LinearLayout?,
    ) {
        // Missing or empty keywords switch the row to the summary layout and hide the badge.
        // Otherwise the keyword layout and badge are bound.
        var appKeywords = item.appKeywords
        if (appKeywords.isNullOrEmpty()) {
            // 没有关键词，显示简介布局
            keywordsLayout?.visibility = View.GONE
            introLayout?.visibility = View.VISIBLE
            
            // 隐藏推荐标签
            holder.setGone(R.id.ll_item_app_tag_top, true)

            // The summary is "" when app is null; otherwise it is app.summary, which may itself be
            // null.
            val summary = item.app.let {
                if (it == null) "" else item.app?.summary
            }
            // 游戏类型取第一个标签名
            val tags = item.tags
            // The game type is the first tag's name, or "" when there are no tags.
            val gameType = if (tags != null && tags.size > 0) tags[0]?.name else ""
            bindSummaryAndType(gameType, summary, introLayout)
        } else {
            // 有关键词，显示关键词布局
            keywordsLayout?.visibility = View.VISIBLE
            // The two layouts are mutually exclusive, so a recycled row always hides the one not
            // in use.
            introLayout?.visibility = View.GONE
            
            // 填充关键词
            fillKeywords(appKeywords, keywordsLayout, item.tagAppTop)
            
            // 绑定推荐标签
            bindTopTag(holder, item)
        }
    }

    // ===== 简介和类型绑定 =====
    /**
     * 绑定应用简介和游戏类型
     * 
     * @param gameType 游戏类型
     * @param summary 应用简介
     * @param introLayout 简介布局容器
     */
    fun bindSummaryAndType(gameType: String?, summary: String?, introLayout: LinearLayout?) {
        // Without a container nothing is bound.
        if (introLayout == null) return
        
        // Both ids must exist inside introLayout, because assigning a missing view to these
        // non-null TextView types fails at runtime.
        val tvContent: TextView = introLayout.findViewById(R.id.id_tv_item_app_content)
        val tvGameType: TextView = introLayout.findViewById(R.id.id_tv_item_game_type)
        
        // 设置应用简介
        if (!summary.isNullOrEmpty()) {
            tvContent.visibility = View.VISIBLE
            // The summary is parsed as HTML, so markup renders as styling rather than as literal
            // tags.
            tvContent.text = Html.fromHtml(summary)

        } else {
            tvContent.visibility = View.GONE
        }
        // 设置游戏类型显示
        if (!gameType.isNullOrEmpty()) {
            tvGameType.visibility = View.VISIBLE
            // A null or empty gameType hides its view rather than showing a blank.
            tvGameType.text = gameType
        } else {
            tvGameType.visibility = View.GONE
        }
    }

    /**
     * These are extension functions on AppInfoAdapter, so the click listeners set in convert can
     * reach the adapter's context.
     */
    companion object {
        // ===== 应用详情跳转 =====
        /**
         * 打开应用详情页面
         * 
         * @param item 应用信息实体
         * @param view 点击事件触发的视图
         */
        fun AppInfoAdapter.openAppDetail(item: AppInfoEntity, view: View) {
            // The detail-page string resource is used as the tracking event name, with the app
            // name as its value.
            val openApp = context.getString(R.string.h5_page_go_detail)
            
            val appName = item.app?.name ?: ""
            
            // 埋点追踪
            TrackingEvent.trackEventWithValue(context, openApp, appName)
            
            // 构建跳转 Bundle
            val bundle = Bundle().apply {
                // Calling toString on the nullable id yields "null" when app or id is missing.
                putString("appId", item.app?.id.toString())
                putString("h5_game_page", "h5_game_page")
            }
            
            // 执行页面跳转
            PageJumpUtil.jump(context, item.app?.jumpUrl, bundle)
        }
        
        // ===== 播放按钮点击处理 =====
        /**
         * 处理播放按钮点击事件
         * 
         * @param appInfo 应用包 H5 实体
         * @param item 应用信息实体
         * @param view 点击事件触发的视图
         */
        fun AppInfoAdapter.onPlayClick(appInfo: AppPackageHEntity?, item: AppInfoEntity, view: View) {
            // Nothing happens when the H5 package is empty or its playSwitchDownloadUrl is empty.
            if (!ObjectUtils.isEmpty(appInfo)) {
                val defaultUrl = appInfo?.playSwitchDownloadUrl
                if (!TextUtils.isEmpty(defaultUrl)) {
                    // The app id is passed as a Long, falling back to 0 when app or id is missing.
                    PageJumpUtil.openWebUrlWithEvent(
                        context, 
                        defaultUrl, 
                        item.app?.id?.toLong() ?: 0L
                    )
                }
            }
        }
    }
}
