package app.download3

import android.content.Context
import java.io.File
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.Serializable

/**
 * A small store kept as files in one folder: cached values that may expire (the game detail cache
 * under the app's cache folder) and the index of which app id a saved package belongs to.
 */
class ApkIndex private constructor(private val dir: File) {

    companion object {
        private val stores = HashMap<String, ApkIndex>()

        @JvmStatic
        fun get(context: Context): ApkIndex = open(File(context.cacheDir, "ApkIndex"))

        @JvmStatic
        fun getInstance(context: Context): ApkIndex = get(context)

        @JvmStatic
        @Synchronized
        fun open(dir: File): ApkIndex {
            return stores.getOrPut(dir.absolutePath) { ApkIndex(dir) }
        }

        @JvmStatic
        fun fromFile(dir: File): ApkIndex = open(dir)
    }

    private fun file(key: String): File {
        dir.mkdirs()
        return File(dir, key.hashCode().toString(16) + "_" + key.filter { it.isLetterOrDigit() }.take(40))
    }

    /** Keeps [value] under [key] for [saveTime] seconds; a negative time keeps it for good. */
    @JvmOverloads
    @Synchronized
    fun put(key: String, value: Serializable?, saveTime: Int = -1) {
        val target = file(key)
        if (value == null) {
            target.delete()
            return
        }
        val expiry = if (saveTime < 0) Long.MAX_VALUE else System.currentTimeMillis() + saveTime * 1000L
        ObjectOutputStream(target.outputStream()).use {
            it.writeLong(expiry)
            it.writeObject(value)
        }
    }

    fun putString(key: String, value: String?) = put(key, value)

    fun putObject(key: String, value: Serializable?) = put(key, value)

    /** The value kept under [key], or null when there is none or it has expired. */
    @Synchronized
    fun getAsObject(key: String): Any? {
        val target = file(key)
        if (!target.exists()) return null
        return try {
            ObjectInputStream(target.inputStream()).use {
                if (it.readLong() < System.currentTimeMillis()) {
                    null
                } else {
                    it.readObject()
                }
            }.also { if (it == null) target.delete() }
        } catch (e: Exception) {
            target.delete()
            null
        }
    }

    fun getAsString(key: String): String? = getAsObject(key) as? String

    /** The list kept under [key], or null when there is none, it has expired or is no list. */
    fun getList(key: String): List<*>? = getAsObject(key) as? List<*>

    /** Drops the value kept under [key]. */
    fun remove(key: String) = put(key, null)

    /** Drops every value kept in this store. */
    @Synchronized
    fun clear() {
        dir.listFiles()?.forEach { it.delete() }
    }

    /** Records that the package [packageName] was downloaded for the app [appId]. */
    fun saveHistory(packageName: String, appId: String) = put("history_$packageName", appId)

    /** The app id recorded for [packageName], or null. */
    fun findAppId(packageName: String): String? = getAsString("history_$packageName")
}
