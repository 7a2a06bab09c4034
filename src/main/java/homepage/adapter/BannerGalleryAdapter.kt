/*
 * Supplies gallery-style banner pages: each page inflates a layout holding a SimpleDraweeView with
 * id img_banner, and each bind loads the entry's image URL into it through a new Fresco controller
 * with animation autoplay on.
 */
package homepage.adapter

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.view.SimpleDraweeView
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.home.BmHomeAppInfoEntity
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.util.BannerUtils
import com.facebook.drawee.backends.pipeline.Fresco

//画廊banner
class BannerGalleryAdapter(datas: List<BmHomeAppInfoEntity>?) : BannerAdapter<BmHomeAppInfoEntity, BannerGalleryAdapter.GalleryBannerHolder>(datas) {

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): GalleryBannerHolder {
        val layoutView = BannerUtils.getView(parent, R.layout.bm_item_banner_gallery_img)
        return GalleryBannerHolder(layoutView)
    }

    @SuppressLint("CheckResult")
    public override fun onBindView(holder: GalleryBannerHolder, data: BmHomeAppInfoEntity?, position: Int, size: Int) {
        // Building a new controller per bind replaces whatever image a recycled page showed
        // before.
        val cache = Fresco.newDraweeControllerBuilder().setAutoPlayAnimations(true).setUri(data?.imgUrl).build()
        holder.bannerImage.controller = cache
    }

    class GalleryBannerHolder(view: View) : RecyclerView.ViewHolder(view) {
        val bannerImage: SimpleDraweeView
        init {
            // The image is looked up inside the inflated layout, so the root can be any container
            // as long as it holds a SimpleDraweeView with this id.
            bannerImage = view.findViewById(R.id.img_banner)
        }
    }
}
