package app.widget

import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/**
 * Rounds the image by [radiusDp] inside an inner outline [borderWidthDp] wide, then adds the outer
 * [border] around it; both outlines are drawn by [GlideCornerTransform].
 */
class GlideBorderTransform(
    private val borderWidthDp: Int,
    private val radiusDp: Float,
    private val border: Border
) : BitmapTransformation() {

    /** The outer outline: its width and corner radius in dp and its colour. */
    class Border(val widthDp: Int, val radiusDp: Float, val color: Int)

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val inner = GlideCornerTransform(borderWidthDp, radiusDp, border.color)
            .transform(pool, toTransform, outWidth, outHeight)
        return GlideCornerTransform(border.widthDp, border.radiusDp, border.color)
            .transform(pool, inner, outWidth, outHeight)
    }

    private fun key() = "app.widget.GlideBorderTransform$borderWidthDp/$radiusDp/${border.widthDp}/${border.radiusDp}/${border.color}"

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(key().toByteArray(CHARSET))
    }

    override fun equals(other: Any?): Boolean = other is GlideBorderTransform && other.key() == key()

    override fun hashCode(): Int = key().hashCode()
}
