/*
 * Turns any drawable into a PNG file under the app's cache directory and returns the file's path.
 */
package image

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import app.base.BaseApplication
import java.io.File
import java.io.FileOutputStream
import java.util.UUID

/** 把图标（Drawable）存成缓存目录下的 PNG 文件，以便上传。 */
object DrawableUtils {

    /** The drawable drawn into a bitmap and saved as a PNG; null for no drawable or a failed write. */
    @JvmStatic
    fun toFilePath(drawable: Drawable?): String? {
        drawable ?: return null
        val bitmap = if (drawable is BitmapDrawable && drawable.bitmap != null) {
            drawable.bitmap
        } else {
            // A drawable with no intrinsic size, such as a ColorDrawable reporting -1, is drawn
            // into a 1×1 bitmap instead of failing in createBitmap.
            val width = if (drawable.intrinsicWidth > 0) drawable.intrinsicWidth else 1
            val height = if (drawable.intrinsicHeight > 0) drawable.intrinsicHeight else 1
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).also {
                val canvas = Canvas(it)
                drawable.setBounds(0, 0, canvas.width, canvas.height)
                drawable.draw(canvas)
            }
        }
        val dir = File(BaseApplication.baseApplication.cacheDir, "share_icon").apply { mkdirs() }
        // A random name makes each call write a new file instead of overwriting an earlier one.
        val file = File(dir, "${UUID.randomUUID()}.png")
        return try {
            // PNG ignores the quality value; use closes the stream even when compress throws.
            FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            file.absolutePath
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
