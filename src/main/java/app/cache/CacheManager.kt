package app.cache

import android.content.Context
import java.io.File
import java.io.ObjectOutputStream
import java.io.Serializable

/**
 * Keeps serializable page data in the app's cache folder, one file per key.
 */
class CacheManager private constructor(private val dir: File) {

    fun put(key: String, value: Serializable) {
        dir.mkdirs()
        ObjectOutputStream(File(dir, key).outputStream()).use { it.writeObject(value) }
    }

    companion object {
        fun getInstance(context: Context): CacheManager = CacheManager(File(context.cacheDir, "page_cache"))
    }
}
