/*
 * Shows a banner of local drawable resource ids. onCreateHolder inflates item_follow_guide through
 * BannerUtils, and the holder looks up its image view once. onBindView passes each id on to
 * bindHolder, which loads that image into the view.
 */
package app.adapter

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import app.util.ImageLoader
import com.torvenix.pellanix.usercenter.R
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.util.BannerUtils

class FollowGuideBannerAdapter(imageList: List<Int>) :
    BannerAdapter<Int, FollowGuideBannerAdapter.FollowGuideViewHolder>(imageList) {

    override fun onBindView(holder: FollowGuideViewHolder, data: Int, position: Int, size: Int) {
        bindHolder(holder, data, position, size)
    }

    @SuppressLint("CheckResult")
    fun bindHolder(holder: FollowGuideViewHolder, resId: Int, position: Int, size: Int) {
        // Only resId picks the image. The item view's context is passed to ImageLoader so the
        // resource can be resolved.
        ImageLoader.displayResourceImageQuiet(holder.itemView.context, resId, holder.imageView)
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): FollowGuideViewHolder {
        val bannerItemView: View? = BannerUtils.getView(parent, R.layout.item_follow_guide)
        return FollowGuideViewHolder(bannerItemView!!)
    }

    class FollowGuideViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var imageView: AppCompatImageView = view.findViewById(R.id.image_view)
    }
}
