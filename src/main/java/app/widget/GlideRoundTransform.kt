/*
 * Defines a Glide bitmap transformation that center-crops an image to the requested size and then
 * redraws it with rounded corners. The radius is converted from dp to pixels once, in the
 * constructor. transform crops the image and passes the result to createRoundedBitmap, which
 * paints it through a shader into a pooled or newly created bitmap of the same size.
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

class GlideRoundTransform(dp: Int) : BitmapTransformation() {

    private val radius: Float

    init {
        // System resources are used, so no context is needed. Example: 8 dp on a 2.0-density
        // screen gives a 16 px corner radius.
        radius = Resources.getSystem().displayMetrics.density * dp
    }

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val bitmap = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight)
        return createRoundedBitmap(pool, bitmap, radius)
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {}
    fun cacheId(): String {
        // Appends the pixel radius to the class name, so transforms with different radii give
        // different strings.
        return GlideRoundTransform::class.java.name + radius
    }

    companion object {
        private fun createRoundedBitmap(pool: BitmapPool, bitmap: Bitmap?, radius: Float): Bitmap {
            if (bitmap == null) {
                return pool.get(0, 0, Bitmap.Config.ARGB_8888)
            }
            // ARGB_8888 keeps an alpha channel, so the area outside the rounded rectangle can stay
            // transparent.
            var result = pool.get(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
            if (result == null) {
                result = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
            }
            val canvas = result?.let { Canvas(it) }
            val paint = Paint()
            // The shader fills the rounded shape with the source pixels, and anti-aliasing smooths
            // the curved edges.
            paint.shader = BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
            paint.isAntiAlias = true
            // The rectangle matches the bitmap's bounds, so the CLAMP tile mode never has to
            // extend edge pixels.
            val rectF = RectF(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat())
            canvas?.drawRoundRect(rectF, radius, radius, paint)
            return result ?: pool.get(0, 0, Bitmap.Config.ARGB_8888)
        }
    }
}
