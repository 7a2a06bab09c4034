/*
 * Supplies banner pages for new games, each showing a background image, the game name, an optional
 * suffix label, up to two tag names and a row of keyword chips. The holder looks up all five views
 * once, and onBindView fills them from the entry's appInfo and hides any part whose data is empty.
 * fillKeywords then sets the visibility of each chip inside the keyword row.
 */
package homepage.adapter

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.view.SimpleDraweeView
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.home.BmHomeAppInfoEntity
import com.torvenix.pellanix.basecommons.bean.AppKeywordsEntity
import com.torvenix.pellanix.download.bean.ObjectUtils
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.util.BannerUtils
import com.facebook.drawee.backends.pipeline.Fresco

class NewGameBannerAdapter(datas: List<BmHomeAppInfoEntity>?) : BannerAdapter<BmHomeAppInfoEntity, NewGameBannerAdapter.NewGameBannerHolder>(datas) {

    class NewGameBannerHolder(view: View) : RecyclerView.ViewHolder(view) {
        var bgImage: SimpleDraweeView
        var gameNameView: TextView
        var labelView: TextView
        var tagsView: TextView
        var keywordsLayout: LinearLayout

        init {
            bgImage = itemView.findViewById(R.id.iv_banner_with_game_bg)
            gameNameView = itemView.findViewById(R.id.tv_banner_game_name)
            labelView = itemView.findViewById(R.id.tv_banner_game_label)
            tagsView = itemView.findViewById(R.id.tv_item_app_tags)
            keywordsLayout = itemView.findViewById(R.id.ll_item_app_keywords)
        }
    }

    /**
     * Walks every child of the keyword row, and each child must be a TextView: child i shows
     * keyword i when that keyword exists and its word is non-empty, otherwise it is hidden.
     * Example: three children with keywords ["RPG", ""] leave child 0 showing RPG and children 1
     * and 2 gone.
     */
    private fun fillKeywords(layout:LinearLayout?, keywords: List<AppKeywordsEntity>?) {
        val keywordsCount = keywords?.size?:0
        layout?.let {
            for (i in 0 until it.childCount) {
                val childView = it.getChildAt(i) as TextView
                if (i < keywordsCount) {
                    childView.visibility = View.VISIBLE
                    val word = keywords?.get(i)?.word
                    if (!TextUtils.isEmpty(word)) {
                        childView.text = word
                    } else {
                        childView.visibility = View.GONE
                    }
                } else {
                    childView.visibility = View.GONE
                }
            }
        }
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): NewGameBannerHolder {
        val cardView = BannerUtils.getView(parent, R.layout.bm_item_banner_new_game_img)
        return NewGameBannerHolder(cardView)
    }

    public override fun onBindView(holder: NewGameBannerHolder, data: BmHomeAppInfoEntity?, position: Int, size: Int) {
        val cache = Fresco.newDraweeControllerBuilder().setAutoPlayAnimations(true).setUri(data?.imgUrl).build()
        // Each bind replaces the controller, so a recycled page drops its earlier image.
        holder.bgImage.controller = cache

        val name = data?.appInfo?.app?.masterName
        holder.gameNameView.text = name

        val label = data?.appInfo?.app?.nameSuffix
        holder.labelView.text = label

        // TextUtils.isEmpty treats null as empty, so a missing suffix hides the label too.
        holder.labelView.visibility = if(TextUtils.isEmpty(data?.appInfo?.app?.nameSuffix)) View.GONE else View.VISIBLE

        if (ObjectUtils.isNotEmpty(data?.appInfo?.tags)) {
            val builder = StringBuilder()
            // Only indices 0 and 1 are used, so tags named A, B and C produce "A · B", and a
            // single tag produces just its name.
            data?.appInfo?.tags?.indices?.forEach {
                if (it == 0) {
                    builder.append(data.appInfo?.tags?.get(0)?.name)
                } else if (it == 1) {
                    builder.append(" · ")
                    builder.append(data.appInfo?.tags?.get(it)?.name)
                }
            }
            holder.tagsView.text = builder.toString()
            holder.tagsView.visibility = View.VISIBLE
        } else {
            holder.tagsView.visibility = View.GONE
        }
        val keywords = data?.appInfo?.appKeywords
        // The whole row is hidden when there are no keywords; otherwise fillKeywords decides each
        // chip.
        if (keywords != null && keywords.size > 0) {
            fillKeywords(holder.keywordsLayout, keywords)
            holder.keywordsLayout.visibility = View.VISIBLE
        } else {
            holder.keywordsLayout.visibility = View.GONE
        }
    }
}
