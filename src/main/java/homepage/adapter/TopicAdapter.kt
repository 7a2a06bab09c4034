/*
 * Binds topic entries, each with a title, a description, a background image and a strip of games.
 * The game strip goes to GameListHelper, which gets the container, the number of games in subList
 * and a class name, and calls back once per game view with its index. bindTopicGameItem fills that
 * view and wires its click to openTopicGameApp, which opens the game's jump URL.
 */
package homepage.adapter

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import app.util.ImageLoader
import app.util.PageJumpUtil
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.thematic.TopicDetailsEntity
import com.torvenix.pellanix.appcenter.data.bean.thematic.TopicsGameItem
import helper.GameListHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule

/**
 * 专题
 */
class TopicAdapter
    constructor(
        list: MutableList<TopicDetailsEntity>?
    ) :
    BaseQuickAdapter<TopicDetailsEntity, BaseViewHolder>(
        R.layout.all_topics_item,
        list
    ), LoadMoreModule {
    private var extraTag: String? = null
    private val gameListHelper = GameListHelper()

    fun setExtraTag(tag: String?) {
        this.extraTag = tag
    }

    override fun convert(holder: BaseViewHolder, item: TopicDetailsEntity) {
        holder.setText(R.id.topics_title, item.name)    // ✅ 标题（对应字段 name）
        holder.setText(R.id.topics_content, item.describe)   // ✅ 正文（对应字段 describe）
        ImageLoader.displayImageCenterCrop(
            context,   // ✅ 适配器的 getContext()
            item.backgroundUrl,   // ✅ 背景图 URL（对应字段 backgroundUrl）
            holder.getViewOrNull<ImageView>(R.id.topics_bg)   // ✅ 背景图控件（可能为空）
        )

        // ✅ 游戏容器：交给 GameListHelper 处理
        //    - 传入 parent（“那一页要展示的容器”）
        //    - 给出需要渲染的条数 count
        //    - 传入格子控件的类名
        //    - block：对每个格子做“绑定 + 点击回调”
        val gameContainer = holder.getViewOrNull<LinearLayout>(R.id.linear_add_game)
        // A null subList counts as zero games.
        val len = item.subList?.size ?: 0
        gameListHelper.bindGames(context, gameContainer, len, "com.torvenix.pellanix.appcenter.data.bean.thematic.TopicsGameItem") { view, i, isLast ->
                bindTopicGameItem(item, view, i, isLast)   // ✅ 每个格子怎么画、怎么点（对应 position）
            }
    }

    private fun bindTopicGameItem(item: TopicDetailsEntity, view: View, i: Int, isLast: Boolean) {
        // The cast holds only if the helper creates views of the class named in the bindGames call
        // above.
        val gameItem = view as TopicsGameItem   // ✅ 强转为 TopicsGameItem
        // A missing name or icon becomes an empty string, while corner marks are passed through
        // even when null.
        gameItem.topicsGameName = item.subList?.get(i)?.app?.name ?: ""   // ✅ 游戏名
        gameItem.topicsGameIcon = item.subList?.get(i)?.app?.icon ?: ""   // ✅ 游戏图标
        gameItem.tagGameIcon = item.subList?.get(i)?.appCornerMarks   // ✅ 角标
        gameItem.setOnClickListener { v -> openTopicGameApp(item, i, this, v) }
    }

    // “点击容器时的处理器”
    private fun openTopicGameApp(
        item: TopicDetailsEntity,
        i: Int,
        baseAdapter: TopicAdapter,
        view: View
    ) {
        // Clicks on a game with no app do nothing; otherwise the app id goes as a string under
        // appId, along with the jump URL.
        if (null != item.subList?.get(i)?.app) {
            val bundle = Bundle()
            bundle.putString("appId", item.subList?.get(i)?.app?.id.toString())
            PageJumpUtil.jump(baseAdapter.context, item.subList?.get(i)?.app?.jumpUrl, bundle)
        }
    }
}
