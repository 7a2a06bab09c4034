/*
 * Banner adapter whose pages each show one activity entry's banner image. onCreateHolder inflates
 * the page and onBindView loads the image into it through ImageLoader with center-crop scaling.
 */
package app.ui.adapters

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.util.ImageLoader
import com.torvenix.pellanix.basecommons.R
import com.torvenix.pellanix.basecommons.bean.BmActivityEntity
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.util.BannerUtils

class ActivityBannerAdapter(mDatas: MutableList<BmActivityEntity>?) :
    BannerAdapter<BmActivityEntity, ActivityBannerAdapter.ActivityBannerHolder>(mDatas){

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): ActivityBannerHolder {
        val view = BannerUtils.getView(parent, R.layout.item_bm_banner_activity)
        return ActivityBannerHolder(view)
    }

    /**
     * Unlike the home banner adapter, data is declared non-null here. The suppression silences
     * lint's warning about an unused return value from the loader call.
     */
    @SuppressLint("CheckResult")
    override fun onBindView(
        holder: ActivityBannerHolder,
        data: BmActivityEntity,
        position: Int,
        size: Int
    ) {
        ImageLoader.displayImageCenterCrop(holder.itemView.context, data.banner, holder.bannerImage)
    }

    /**
     * Caches the single image view a page needs.
     */
    class ActivityBannerHolder(view: View) : RecyclerView.ViewHolder(view) {
        val bannerImage: ImageView = view.findViewById(R.id.img_banner)
    }
}
