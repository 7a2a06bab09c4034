/*
 * Binds home-page items into two-column wall cards: a post image whose height follows the
 * picture's aspect ratio, plus app name, title, blurred author avatar, author name and creation
 * time. Each bind first cancels the Glide bitmap request stored for that holder in imageTargets,
 * then starts a new one and stores it. When the bitmap arrives, its size sets the image view's
 * size, and the same URL is loaded again into the view at that size.
 */
package appcenter.adapter

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.home.BmHomeAppInfoEntity
import com.torvenix.pellanix.download.bean.ObjectUtils
import screen.ScreenUtils
import com.chad.library.adapter.base.module.LoadMoreModule
import app.util.DensityUtils
import app.util.ImageLoader

class AmwayWallAdapter(list: MutableList<BmHomeAppInfoEntity>?) :
    BaseQuickAdapter<BmHomeAppInfoEntity, BaseViewHolder>(R.layout.item_home_amway_wall, list), LoadMoreModule {

    /**
     * Maps each view holder to the bitmap target of its latest request; an entry is replaced when
     * its holder is bound again.
     */
    private val imageTargets = HashMap<BaseViewHolder, CustomTarget<Bitmap>>()

    override fun convert(holder: BaseViewHolder, item: BmHomeAppInfoEntity) {
        // Clearing the previous target first stops an earlier, slower load from resizing this
        // holder or filling it with another item's picture.
        imageTargets.remove(holder)?.let { Glide.with(context).clear(it) }
        // Items without posts have their views and text cleared, so a recycled holder shows
        // nothing from the previous item.
        if (ObjectUtils.isNotEmpty(item.posts)) {
            imageTargets[holder] = Glide.with(context)
                .asBitmap()
                .load(item.posts?.firstImgUrl)
                .into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        val layoutParamsImg = holder.getViewOrNull<AppCompatImageView>(R.id.iv_game_image)?.layoutParams
                        // Card width is half of the screen width minus 40; for example, a
                        // 1080-wide screen gives (1080 - 40) / 2 = 520.
                        val screenWidth = (ScreenUtils.getScreenWidth(context) - 40) / 2
                        layoutParamsImg?.width = screenWidth
                        // Scale factor from bitmap width to card width: a 400x600 bitmap at width
                        // 520 gives 1.3, so the height becomes 780 and the aspect ratio is kept.
                        val imgRatioWidth = screenWidth.toFloat() / resource.width
                        layoutParamsImg?.height = (imgRatioWidth * resource.height).toInt() // 根据宽度和图片比例设置 imageView 的高度
                        holder.getViewOrNull<AppCompatImageView>(R.id.iv_game_image)
                            ?.layoutParams = layoutParamsImg
                        // The bitmap is used only for measuring; the image is fetched again into
                        // the view at the computed size, and 160x120 applies only when the view
                        // has no layout params.
                        Glide.with(context).load(item.posts?.firstImgUrl)
                            .placeholder(com.torvenix.pellanix.basecommons.R.drawable.icon_color_f4f4f4)
                            .override(layoutParamsImg?.width ?: 160, layoutParamsImg?.height ?: 120)
                            .into(holder.getView<ImageView>(R.id.iv_game_image))
                    }

                    // When Glide clears this target, the view goes back to a fixed 160x120 dp size
                    // showing the placeholder, so an old ratio-based height does not linger.
                    override fun onLoadCleared(placeholder: Drawable?) {
                        val layoutParamsImg = holder.getViewOrNull<AppCompatImageView>(R.id.iv_game_image)?.layoutParams
                        layoutParamsImg?.width = DensityUtils.dp2px(context, 160f)
                        layoutParamsImg?.height = DensityUtils.dp2px(context, 120f)
                        holder.getViewOrNull<AppCompatImageView>(R.id.iv_game_image)
                            ?.layoutParams = layoutParamsImg
                        holder.getViewOrNull<AppCompatImageView>(R.id.iv_game_image)
                            ?.setImageDrawable(placeholder)
                    }
                })
            holder.setText(R.id.item_game_name, item.posts?.appName)
            holder.setText(R.id.item_title, item.posts?.title)
            // The weidenglu_touxiang drawable passed here is the same resource the empty branch
            // shows.
            ImageLoader.displayImageBlurred(context, item.posts?.avatar, holder.getViewOrNull<ImageView>(R.id.item_avatar), R.drawable.weidenglu_touxiang)
            holder.setText(R.id.item_author_name, item.posts?.nickName)
            holder.setText(R.id.item_creation_time, item.posts?.createTimeStr)
        } else {
            holder.getViewOrNull<ImageView>(R.id.iv_game_image)?.let {
                Glide.with(context).clear(it)
                it.setImageDrawable(null)
            }
            holder.setText(R.id.item_game_name, "")
            holder.setText(R.id.item_title, "")
            holder.getViewOrNull<ImageView>(R.id.item_avatar)?.let {
                Glide.with(context).clear(it)
                it.setImageResource(R.drawable.weidenglu_touxiang)
            }
            holder.setText(R.id.item_author_name, "")
            holder.setText(R.id.item_creation_time, "")
        }
    }
}
