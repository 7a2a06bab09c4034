/*
 * Renders one banner page per entry: a Fresco-loaded background image plus an optional app panel
 * with icon, name and up to two tag labels. The banner library calls onCreateHolder to inflate a
 * page and onBindView to fill it, and because pages are recycled, every bind sets each view's
 * visibility explicitly in both branches. Without that, a page could keep a panel or label left
 * over from an earlier entry.
 */
package app.home.banner

import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.view.SimpleDraweeView
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.home.BmHomeAppInfoEntity
import com.torvenix.pellanix.basecommons.view.BmRoundCardImageView
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.util.BannerUtils

class HomeGameBannerAdapter(mDatas: MutableList<BmHomeAppInfoEntity>?) :
    BannerAdapter<BmHomeAppInfoEntity, HomeGameBannerAdapter.GameBannerHolder>(mDatas) {

    /**
     * Inflates the page layout and looks up all its views once in GameBannerHolder, so binding
     * needs no further view searches.
     */
    override fun onCreateHolder(parent: ViewGroup, viewType: Int): GameBannerHolder {
        val view = BannerUtils.getView(parent, R.layout.bm_item_banner_with_game)
        return GameBannerHolder(view)
    }

    /**
     * A null entry gives a null image URI and a null appInfo, so the panel is hidden. Auto-play
     * makes animated images start as soon as they load.
     */
    override fun onBindView(holder: GameBannerHolder, bannerEntity: BmHomeAppInfoEntity?, position: Int, size: Int) {
        holder.bgImage.controller = Fresco.newDraweeControllerBuilder().setAutoPlayAnimations(true).setUri(bannerEntity?.imgUrl).build()
        //应用信息
        val appInfo = bannerEntity?.appInfo
        appInfo?.let { info ->
            holder.iconImage.setIconImage(info.app?.icon)
            holder.iconImage.setTagImage(info.appCornerMarks)
            holder.nameText.text = info.app?.name
            // With null or empty tags both labels are hidden.
            if (info.tags != null && info.tags?.size ?: 0 > 0){
                // Label slots are filled by index. With two tags both show; with one tag, label1
                // gets tag 0 and label2 is hidden; with three or more, only the first two names
                // appear.
                listOf(holder.label1Text, holder.label2Text).forEachIndexed { index, textView ->
                    if (index < (info.tags?.size ?: 0)){
                        textView.visibility = View.VISIBLE
                        textView.text = info.tags?.get(index)?.name
                    } else {
                        textView.visibility = View.GONE
                    }
                }
            } else {
                holder.label1Text.visibility = View.GONE
                holder.label2Text.visibility = View.GONE
            }
            holder.appInfoLayout.visibility = View.VISIBLE
        }?:kotlin.run {
            holder.appInfoLayout.visibility = View.GONE
        }
    }

    /**
     * Holds the views of one banner page. appInfoLayout is the container that is shown or hidden
     * as a whole.
     */
    class GameBannerHolder(view: View) : RecyclerView.ViewHolder(view) {
        val bgImage: SimpleDraweeView = view.findViewById(R.id.iv_banner_with_game_bg)
        var appInfoLayout: RelativeLayout = view.findViewById(R.id.relative_app_info)
        val iconImage: BmRoundCardImageView = view.findViewById(R.id.iv_banner_with_game_icon)
        val nameText: TextView = view.findViewById(R.id.tv_banner_with_game_name)
        val label1Text: TextView = view.findViewById(R.id.tv_banner_with_game_label1)
        val label2Text: TextView = view.findViewById(R.id.tv_banner_with_game_label2)
    }
}
