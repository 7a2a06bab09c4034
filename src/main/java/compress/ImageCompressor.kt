/*
 * Shrinks a screenshot before upload. It reads only the image bounds first, picks a power-of-two
 * sample size and decodes at that size. It then writes a JPEG under the cache directory and falls
 * back to the source file whenever a step fails.
 */
package compress

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.File
import java.io.FileOutputStream
import java.util.UUID

/** 上传前压缩截图：长边不超过 [MAX_SIDE] 像素，存为 JPEG。 */
class ImageCompressor private constructor(private val context: Context?, private val file: File?) {

    class Builder(private val context: Context?) {
        var file: File? = null

        /** The compressed copy of [file]; the file itself when it can't be read as an image or written. */
        fun compress(): File = ImageCompressor(context, file).compress()
    }

    private fun compress(): File {
        val source = file ?: throw IllegalArgumentException("no file to compress")
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(source.path, bounds)
        // Zero or negative bounds mean the file could not be read as an image, so it is returned
        // unchanged.
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) return source
        var sample = 1
        // The sample doubles until the long side fits. For a 3000 px long side, 3000/2 = 1500 is
        // still above 1280, so the sample becomes 4, which gives 750.
        while (maxOf(bounds.outWidth, bounds.outHeight) / sample > MAX_SIDE) sample *= 2
        val bitmap = BitmapFactory.decodeFile(source.path, BitmapFactory.Options().apply { inSampleSize = sample })
            ?: return source
        val dir = File(context?.cacheDir ?: source.parentFile, "compress").apply { mkdirs() }
        // A random name for each call keeps earlier outputs from being overwritten.
        val out = File(dir, "${UUID.randomUUID()}.jpg")
        return try {
            FileOutputStream(out).use { bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, it) }
            out
        } catch (e: Exception) {
            e.printStackTrace()
            source
        }
    }

    companion object {
        private const val MAX_SIDE = 1280
        private const val QUALITY = 80
    }
}
