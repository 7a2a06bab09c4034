/*
 * Gives screens one entry point for showing images and building simple background drawables.
 * Almost every method forwards its arguments unchanged to a single NetworkUtils method. So
 * caching, transforms and placeholder handling are decided there, not here. Several public names
 * share one target, so they behave identically. The only logic of its own is a null guard on a
 * drawable or context in a few methods, and three DrawableCreator builders. Only the methods
 * marked @JvmStatic are static to Java callers; the rest are reached through ImageLoader.INSTANCE.
 */
package app.util

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.facebook.drawee.view.SimpleDraweeView
import com.torvenix.pellanix.basecommons.R
import com.noober.background.drawable.DrawableCreator
import display.DensityUtil
import java.io.File
import kotlin.jvm.JvmStatic

/**
 * It holds no state, so calls are independent and can come in any order.
 */
object ImageLoader {
    @JvmStatic
    fun displayImage(context: Context?, url: String?, imageView: ImageView?) {
        NetworkUtils.displayImage(context, url, imageView)
    }

    @JvmStatic
    fun displayImageCenterCrop(context: Context?, url: String?, imageView: ImageView?) {
        // The three-argument loadImage calls the same target, so the two behave alike.
        NetworkUtils.loadUrlWithDiskCache(context, url, imageView)
    }

    @JvmStatic
    fun displayImageWithRadius(context: Context?, url: String?, imageView: ImageView?, radius: Int) {
        // radius fills the same int slot of loadUrlOrResource that loadWithPlaceholder and the
        // four-argument loadImage fill with a placeholder resource id, and loadFrame fills with
        // -1. How NetworkUtils reads that slot governs all four methods.
        NetworkUtils.loadUrlOrResource(context, url, imageView, radius)
    }

    /**
     * 加载资源图片
     */
    @JvmStatic
    fun displayResourceImage(context: Context?, resourceId: Int, imageView: ImageView?) {
        // resourceId is passed straight through. No null check is made here on context or
        // imageView, so handling of null is left to NetworkUtils.
        NetworkUtils.loadResourceWithCrossFade(context, resourceId, imageView)
    }

    @JvmStatic
    fun displayImageNoCache(context: Context?, url: String?, imageView: ImageView?) {
        NetworkUtils.loadUrlWithDataCache(context, url, imageView)
    }

    fun displayFragmentImageInLayout(fragment: Fragment?, url: String?, imageView: ImageView?, layout: RelativeLayout?, ) {
        NetworkUtils.loadUrlIntoLayout(fragment, url, imageView, layout)
    }

    fun displayDraweeImage(context: Context?, url: String?, draweeView: SimpleDraweeView?) {
        NetworkUtils.loadDraweeUrl(context, url, draweeView)
    }

    fun displayImageSized(context: Context?, url: String?, imageView: ImageView?, width: Int, height: Int) {
        NetworkUtils.loadUrlWithTransform(context, url, imageView, width, height)
    }

    fun displayImageAsCircle(context: Context?, url: String?, imageView: ImageView?) {
        NetworkUtils.loadUrlCropped(context, url, imageView)
    }

    fun displayDrawable(context: Context?, drawable: Drawable?, imageView: ImageView?) {
        // A null drawable skips the call entirely, so the view keeps whatever it showed before.
        // The two methods below apply the same guard.
        drawable?.let {
            NetworkUtils.loadDrawableWithError(context, it, imageView)
        }
    }

    fun displayDrawableRounded(context: Context?, drawable: Drawable?, imageView: ImageView?, radius: Int) {
        drawable?.let {
            NetworkUtils.loadDrawableTransformed(context, it, imageView, radius)
        }
    }

    fun displayDrawableSized(context: Context?, drawable: Drawable?, imageView: ImageView?, width: Int, height: Int) {
        drawable?.let {
            NetworkUtils.loadDrawableRounded(context, it, imageView, width, height)
        }
    }

    fun displayImageWithSize(context: Context?, url: String?, imageView: ImageView?, width: Int, height: Int) {
        NetworkUtils.loadUrlTransformedRounded(context, url, imageView, width, height)
    }

    fun displayResourceImageFit(context: Context?, resId: Int, imageView: ImageView?) {
        NetworkUtils.loadResourceCenter(context, resId, imageView)
    }

    /**
     * This forwards to the same method as displayResourceImageWithCorner, so the two names are
     * interchangeable.
     */
    fun displayResourceImageRounded(context: Context?, resId: Int, imageView: ImageView?, radius: Int) {
        NetworkUtils.loadResourceTransformed(context, resId, imageView, radius)
    }

    fun displayImageUrl(context: Context?, url: String?, imageView: ImageView?) {
        NetworkUtils.loadUrlFullCache(context, url, imageView)
    }

    fun displayImageUrlRadius(context: Context?, url: String?, imageView: ImageView?, radius: Int) {
        NetworkUtils.loadUrlRadiusTransformed(context, url, imageView, radius)
    }

    fun displayImageUrlSized(context: Context?, url: String?, imageView: ImageView?, width: Int, height: Int) {
        NetworkUtils.loadUrlWithErrorTransform(context, url, imageView, width, height)
    }

    /**
     * This has the same target as displayFragmentImageWithCorner, with radius in the same slot.
     */
    fun displayFragmentImageRadius(fragment: Fragment?, url: String?, imageView: ImageView?, radius: Int) {
        NetworkUtils.loadFragmentTransformed(fragment, url, imageView, radius)
    }

    fun displayFragmentImageSized(fragment: Fragment?, url: String?, imageView: ImageView?, width: Int, height: Int) {
        NetworkUtils.loadFragmentWithErrorTransform(fragment, url, imageView, width, height)
    }

    /**
     * Both resource ids are forwarded in the order received: placeholder first, then error.
     */
    fun displayImageWithPlaceholder(context: Context?, url: String?, imageView: ImageView?, placeholderResId: Int, errorResId: Int) {
        NetworkUtils.loadUrlWithErrorAndFade(context, url, imageView, placeholderResId, errorResId)
    }

    fun displayImageWithError(context: Context?, url: String?, imageView: ImageView?, errorResId: Int) {
        NetworkUtils.loadRoundedUrl(context, url, imageView, errorResId)
    }

    fun displayResourceImageWithCorner(context: Context?, resId: Int, imageView: ImageView?, cornerRadius: Int) {
        NetworkUtils.loadResourceTransformed(context, resId, imageView, cornerRadius)
    }

    fun displayImageWithCorner(context: Context?, url: String?, imageView: ImageView?, cornerRadius: Int) {
        NetworkUtils.loadUrlCenterCropRounded(context, url, imageView, cornerRadius)
    }

    /**
     * radius and borderWidth pass through unchanged and in that order.
     */
    fun displayImageWithBorder(context: Context?, url: String?, imageView: ImageView?, radius: Int, borderWidth: Int) {
        NetworkUtils.loadUrlRounded(context, url, imageView, radius, borderWidth)
    }

    fun displayFragmentImageWithCorner(fragment: Fragment?, url: String?, imageView: ImageView?, cornerRadius: Int) {
        NetworkUtils.loadFragmentTransformed(fragment, url, imageView, cornerRadius)
    }

    fun displayFragmentImageWithBorder(fragment: Fragment?, url: String?, imageView: ImageView?, radius: Int, borderWidth: Int) {
        NetworkUtils.loadFragmentWithErrorAndFade(fragment, url, imageView, radius, borderWidth)
    }

    fun resolveColor(color: Int): Int {
        // This returns whatever NetworkUtils.getHeaderIconRes gives for color; nothing here
        // changes the result.
        return NetworkUtils.getHeaderIconRes(color)
    }

    fun createRoundedDrawable(context: Context?, colorInt: Int): Drawable {
        // The !! throws NullPointerException when context is null. The corner radius comes from
        // the dp8 dimension, already in pixels. Fill and stroke share colorInt, and no stroke
        // width is set.
        return DrawableCreator.Builder()
            .setCornersRadius(context!!.resources.getDimensionPixelSize(R.dimen.dp8).toFloat())
            .setSolidColor(colorInt)
            .setStrokeColor(colorInt)
            .build()
    }

    fun createRoundedDrawableWithRadius(context: Context?, colorInt: Int, radius: Int): Drawable? {
        // radius is taken in dp and converted to pixels by DensityUtil.dp2px. Unlike
        // createRoundedDrawable, context is passed on without a null check.
        return DrawableCreator.Builder()
            .setCornersRadius(DensityUtil.dp2px(context, radius.toDouble()).toFloat())
            .setSolidColor(colorInt)
            .setStrokeColor(colorInt)
            .build()
    }

    fun createBorderedDrawable(mContext: Context, borderColor: Int, borderWidth: Int): Drawable? {
        // borderWidth, converted by dp2px, becomes the corner radius. The stroke width is fixed at
        // 1 dp converted to pixels. The fill is the color_FFFFFF resource, and borderColor colors
        // only the stroke.
        return DrawableCreator.Builder()
            .setCornersRadius(DensityUtil.dp2px(mContext, borderWidth.toDouble()).toFloat())
            .setSolidColor(ContextCompat.getColor(mContext, R.color.color_FFFFFF))
            .setStrokeColor(borderColor)
            .setStrokeWidth(DensityUtil.dp2px(mContext, 1.00).toFloat())
            .build()
    }

    fun clearCache(context: Context?) {
        // A null context skips the call, as in pauseLoading below.
        context?.let {
            NetworkUtils.clearAllCaches(it)
        }
    }

    fun pauseLoading(context: Context?) {
        context?.let {
            // This forwards to NetworkUtils.clearMemoryCache with the non-null context.
            NetworkUtils.clearMemoryCache(it)
        }
    }

    fun displayImageAnimated(context: Context?, url: String?, imageView: ImageView?, animationResId: Int) {
        NetworkUtils.loadUrlWithDuration(context, url, imageView, animationResId)
    }

    fun displayImageCropped(context: Context?, url: String?, imageView: ImageView?, radius: Int) {
        NetworkUtils.loadUrlOrDefault(context, url, imageView, radius)
    }

    fun displayDrawableImage(context: Context?, drawable: Drawable?, imageView: ImageView?) {
        // Unlike displayDrawable, which skips a null drawable, this passes drawable through even
        // when it is null.
        NetworkUtils.loadDrawableCenterCrop(context, drawable, imageView)
    }

    /**
     * 加载资源图片
     */
    fun displayResourceImagePlain(context: Context?, resourceId: Int, imageView: ImageView?) {
        // This forwards to loadGifResource, while displayResourceImage sends the same arguments to
        // loadResourceWithCrossFade.
        NetworkUtils.loadGifResource(context, resourceId, imageView)
    }

    fun displayImagePlain(context: Context?, url: String?, imageView: ImageView?) {
        NetworkUtils.loadUrlIntoBackground(context, url, imageView)
    }

    fun displayImageBlurred(context: Context?, url: String?, imageView: ImageView?, radius: Int) {
        NetworkUtils.loadUrlWithErrorRounded(context, url, imageView, radius)
    }

    fun displayFragmentDrawable(fragment: Fragment?, drawable: Drawable?, imageView: ImageView?) {
        // No guard is applied, so a null drawable is forwarded as is.
        NetworkUtils.loadFragmentDrawable(fragment, drawable, imageView)
    }

    fun displayFragmentImagePlain(fragment: Fragment?, url: String?, imageView: ImageView?) {
        NetworkUtils.loadFragmentUrlDefault(fragment, url, imageView)
    }

    fun displayFragmentImageBlurred(fragment: Fragment?, url: String?, imageView: ImageView?, radius: Int) {
        NetworkUtils.loadFragmentWithErrorFade(fragment, url, imageView, radius)
    }

    fun displayImageFast(context: Context?, url: String?, imageView: ImageView?) {
        NetworkUtils.loadUrlCroppedNoFade(context, url, imageView)
    }

    fun displayImageWithAlpha(context: Context?, url: String?, imageView: ImageView?, alpha: Float, durationMs: Int) {
        // alpha and durationMs pass through unchanged; loadUrlFloatTransform decides what they
        // mean.
        NetworkUtils.loadUrlFloatTransform(context, url, imageView, alpha, durationMs)
    }

    fun displayImageWithScale(context: Context?, url: String?, imageView: ImageView?, scaleX: Float, scaleY: Float, durationMs: Int) {
        // scaleX, scaleY and durationMs pass through unchanged and in order.
        NetworkUtils.loadUrlDoubleTransform(context, url, imageView, scaleX, scaleY, durationMs)
    }

    fun displayImageInto(context: Context?, url: String?, imageView: ImageView?, overrideSize: Int) {
        NetworkUtils.loadRawUrlTransformed(context, url, imageView, overrideSize)
    }

    fun displayImageGif(context: Context?, url: String?, imageView: ImageView?) {
        NetworkUtils.loadGifUrl(context, url, imageView)
    }

    fun displayImageWebp(context: Context?, url: String?, imageView: ImageView?) {
        NetworkUtils.loadUrlTransformed(context, url, imageView)
    }

    fun displayResourceImageQuiet(context: Context?, resourceId: Int, imageView: ImageView?) {
        NetworkUtils.loadResourceWithDataCache(context, resourceId, imageView)
    }

    /**
     * 加载本地文件图片
     */
    fun displayFileImage(context: Context?, file: File?, imageView: ImageView?, radius: Int) {
        // file may be null, and it is forwarded as is together with radius.
        NetworkUtils.loadFileWithError(context, file, imageView, radius)
    }

    fun displayFragmentImageFit(fragment: Fragment?, url: String?, imageView: ImageView?) {
        NetworkUtils.loadFragmentUrl(fragment, url, imageView)
    }

    fun displayFragmentImageRound(fragment: Fragment?, url: String?, imageView: ImageView?, radius: Int) {
        NetworkUtils.loadFragmentUrlOrResource(fragment, url, imageView, radius)
    }

    /** The names the forum's screens use: a picture with its placeholder, and a plain one. */
    @JvmStatic
    fun loadWithPlaceholder(context: Context?, url: String?, imageView: ImageView?, placeholderResId: Int) {
        // This makes the same call as the four-argument loadImage below, so either name gives the
        // same result.
        NetworkUtils.loadUrlOrResource(context, url, imageView, placeholderResId)
    }

    @JvmStatic
    fun loadImage(context: Context?, url: String?, imageView: ImageView?) {
        // This has the same target as displayImageCenterCrop.
        NetworkUtils.loadUrlWithDiskCache(context, url, imageView)
    }

    /**
     * The extra int switches the target from loadUrlWithDiskCache to loadUrlOrResource, with
     * placeholderResId in the int slot.
     */
    @JvmStatic
    fun loadImage(context: Context?, url: String?, imageView: ImageView?, placeholderResId: Int) {
        NetworkUtils.loadUrlOrResource(context, url, imageView, placeholderResId)
    }

    /** An avatar frame: drawn as it comes, with no placeholder, over the avatar. */
    @JvmStatic
    fun loadFrame(context: Context?, url: String?, imageView: ImageView?) {
        // This passes -1 in the int slot that loadWithPlaceholder fills with a placeholder
        // resource id.
        NetworkUtils.loadUrlOrResource(context, url, imageView, -1)
    }
}
