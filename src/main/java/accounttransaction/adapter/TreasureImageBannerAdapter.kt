/*
 * Shows detail images in a horizontal banner where each card's size depends on its image's shape.
 * Each bind fetches the image as a bitmap through Glide only to read its size. It then makes the
 * card wide or narrow and hands the actual display to ImageLoader. The card's tag ties a pending
 * load to the item it was started for.
 */
package accounttransaction.adapter

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.accounttransaction.bean.ImageBean
import com.torvenix.pellanix.accounttransaction.R
import app.util.DensityUtils
import app.util.ImageLoader

class TreasureImageBannerAdapter :
    BaseQuickAdapter<ImageBean, BaseViewHolder>(R.layout.treasure_detail_img_banner) {

    override fun convert(holder: BaseViewHolder, item: ImageBean) {
        val imgCover: ImageView = holder.getView(R.id.img)
        val cardView: CardView = holder.getView(R.id.cv_image_layout)
        // This tag is checked in onResourceReady, so a load that finishes after the holder was
        // rebound to another item does not resize the new item's card.
        cardView.tag = item

        Glide.with(context)
            .asBitmap()
            .load(item.url)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .error(R.drawable.icon_color_f4f4f4)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    if (cardView.tag !== item) return
                    val width = resource.width
                    val height = resource.height
                    val layoutParams: FrameLayout.LayoutParams =
                        imgCover.layoutParams as FrameLayout.LayoutParams
                    // The cast requires the card to be a direct child of a RecyclerView.
                    val rvParams: ViewGroup.MarginLayoutParams =
                        cardView.layoutParams as RecyclerView.LayoutParams

                    // A 1200×800 image gets the wide 298dp card with a 12dp gap. An 800×1200 or a
                    // square 500×500 image gets the 107dp card with 8dp, because equal sides fail
                    // the width > height test. The height is 167dp either way.
                    if (width > height) {
                        layoutParams.width = DensityUtils.dpToPx(context, 298f)
                        rvParams.rightMargin = DensityUtils.dpToPx(context, 12f)
                    } else {
                        layoutParams.width = DensityUtils.dpToPx(context, 107f)
                        rvParams.rightMargin = DensityUtils.dpToPx(context, 8f)
                    }
                    layoutParams.height = DensityUtils.dpToPx(context, 167f)
                    cardView.layoutParams = rvParams
                    imgCover.layoutParams = layoutParams
                    // The bitmap only sizes the views; the image itself is loaded again through
                    // ImageLoader with centre crop.
                    ImageLoader.displayImageCenterCrop(context, item.url, imgCover)
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                }

                // Before each load the card is reset to the wide size and shows the placeholder.
                // This way a recycled narrow card does not keep its old width while the new image
                // is pending.
                override fun onLoadStarted(placeholder: Drawable?) {
                    val layoutParams: FrameLayout.LayoutParams =
                        imgCover.layoutParams as FrameLayout.LayoutParams
                    val rvParams: ViewGroup.MarginLayoutParams =
                        cardView.layoutParams as RecyclerView.LayoutParams
                    layoutParams.width = DensityUtils.dpToPx(context, 298f)
                    rvParams.rightMargin = DensityUtils.dpToPx(context, 12f)
                    layoutParams.height = DensityUtils.dpToPx(context, 167f)
                    imgCover.layoutParams = layoutParams
                    cardView.layoutParams = rvParams
                    imgCover.setImageDrawable(placeholder)
                }
            })
    }
}
