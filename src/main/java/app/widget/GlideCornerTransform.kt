/*
 * Crops a Glide bitmap to the requested size, paints it through a shader into a rounded rectangle
 * and, when the border width is positive, strokes that rectangle's outline. Dp values become
 * pixels through the system display density. The disk cache key, equals and hashCode are all built
 * from the same three constructor values, so two transforms with equal settings share cached
 * results.
 */
package app.widget

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import java.security.MessageDigest

/**
 * Crops to the target size and rounds the corners by [radiusDp], then strokes the outline
 * [borderWidthDp] wide in [borderColor].
 */
class GlideCornerTransform(
    private val borderWidthDp: Int,
    private val radiusDp: Float,
    private val borderColor: Int
) : BitmapTransformation() {

    public override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val density = Resources.getSystem().displayMetrics.density
        val source = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight)
        // The output takes the cropped bitmap's size, which is the requested size rather than the
        // input's, and comes from the pool so a spare bitmap can be reused.
        val result = pool.get(source.width, source.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(result)
        val radius = radiusDp * density
        // The rectangle is inset by half the stroke width because a stroke is centred on its path;
        // with 2 dp at density 3 the 6 px stroke spans 0 to 6 px from each edge and stays inside
        // the bitmap.
        val half = borderWidthDp * density / 2
        val rect = RectF(half, half, source.width - half, source.height - half)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.shader = BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        canvas.drawRoundRect(rect, radius, radius, paint)
        if (borderWidthDp > 0) {
            val stroke = Paint(Paint.ANTI_ALIAS_FLAG)
            stroke.style = Paint.Style.STROKE
            stroke.strokeWidth = borderWidthDp * density
            stroke.color = borderColor
            canvas.drawRoundRect(rect, radius, radius, stroke)
        }
        return result
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update("$ID$borderWidthDp/$radiusDp/$borderColor".toByteArray(CHARSET))
    }

    override fun equals(other: Any?): Boolean =
        other is GlideCornerTransform && other.borderWidthDp == borderWidthDp &&
            other.radiusDp == radiusDp && other.borderColor == borderColor

    override fun hashCode(): Int = "$ID$borderWidthDp/$radiusDp/$borderColor".hashCode()

    private companion object {
        const val ID = "app.widget.GlideCornerTransform"
    }
}
