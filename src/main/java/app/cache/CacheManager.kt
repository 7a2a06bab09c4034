package app.cache

import android.content.Context
import java.io.File
import java.io.ObjectInputStream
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

    /**
     * The value stored under the key, or null when there is none or it can no longer be read.
     */
    fun get(key: String): Any? {
        val file = File(dir, key)
        if (!file.exists()) return null
        return try {
            ObjectInputStream(file.inputStream()).use { it.readObject() }
        } catch (e: Exception) {
            null
        }
    }

    /** Removes every stored page. */
    fun clear() {
        dir.deleteRecursively()
    }

    companion object {
        fun getInstance(context: Context): CacheManager = CacheManager(File(context.cacheDir, "page_cache"))
    }
}
