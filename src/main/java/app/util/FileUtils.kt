package app.util

import android.content.Context
import java.io.File

/**
 * Small text files: a log read whole, a value saved under a name in the app's files folder.
 */
object FileUtils {

    /** The whole text of the file at path, or null when it can't be read. */
    @JvmStatic
    fun readFileText(path: String): String? =
        try {
            File(path).readText()
        } catch (e: Exception) {
            null
        }

    /** Saves value (nothing when null) as the file named name in the app's files folder. */
    @JvmStatic
    fun saveString(context: Context?, name: String, value: String?) {
        if (context == null || value == null) return
        try {
            File(context.filesDir, name).writeText(value)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
