/*
 * Supplies the pages of an image-only banner: each page's view is a layout whose root must itself
 * be a SimpleDraweeView, and each bind points that view at the entry's image URL through a new
 * Fresco controller.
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

/**
 * 广告位图
 */
class BannerAdapter2(datas: List<BmHomeAppInfoEntity>?) : BannerAdapter<BmHomeAppInfoEntity, BannerAdapter2.ImageBannerHolder>(datas) {
    override fun onCreateHolder(parent: ViewGroup, viewType: Int): ImageBannerHolder {
        // The cast fails unless the root of bm_item_banner_adv_img is a SimpleDraweeView; the
        // holder relies on the same view type.
        val bannerImage =   BannerUtils.getView(parent, R.layout.bm_item_banner_adv_img) as SimpleDraweeView
        return ImageBannerHolder(bannerImage)
    }

    @SuppressLint("CheckResult")
    public override fun onBindView(holder: ImageBannerHolder, data: BmHomeAppInfoEntity?, position: Int, size: Int) {
        // A fresh controller is built on every bind and replaces the one a recycled holder held,
        // so the old image is dropped; animated images start playing on their own.
        val cache = Fresco.newDraweeControllerBuilder().setAutoPlayAnimations(true).setUri(data?.imgUrl).build()
        holder.imageView.controller = cache
    }

    class ImageBannerHolder(view: View) : RecyclerView.ViewHolder(view) {
        var imageView: SimpleDraweeView

        init {
            imageView = view as SimpleDraweeView
        }
    }
}
