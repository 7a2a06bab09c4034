/*
 * Feeds app screenshot entities into a banner carousel, one center-cropped image per page.
 * onCreateHolder inflates the page layout, and the holder looks up its ImageView once. onBindView
 * then only passes the entity's URL to the loader, and a null entity passes a null URL.
 */
package appcenter.adapter

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.util.ImageLoader
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.basecommons.bean.AppScreenshotsEntity
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.util.BannerUtils

class ScreenshotBannerAdapter(list: MutableList<AppScreenshotsEntity>?) : BannerAdapter<AppScreenshotsEntity, ScreenshotBannerAdapter.ScreenshotViewHolder>(list) {

    @SuppressLint("CheckResult")
    override fun onBindView(holder: ScreenshotViewHolder, entity: AppScreenshotsEntity?, position: Int, size: Int) {
        ImageLoader.displayImageCenterCrop(holder.itemView.context, entity?.url, holder.imageView)
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): ScreenshotViewHolder {
        // The !! turns a failed inflation into an immediate exception rather than a holder without
        // a view.
        return ScreenshotViewHolder(
            BannerUtils.getView(
                parent,
                R.layout.bm_item_banner_gallery_img
            )!!
        )
    }


    class ScreenshotViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val imageView: ImageView

        init {
            imageView = view.findViewById<ImageView>(R.id.img_banner)!!
        }
    }
}
