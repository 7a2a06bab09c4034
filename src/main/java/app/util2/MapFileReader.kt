/*
 * Loads a key=value file as UTF-8 through java.util.Properties and returns the Properties itself
 * as the map; a missing file throws.
 */
package app.util2

import java.io.File
import java.util.Properties

/**
 * 读取 key=value 形式的映射文件（如云存档的 readme.txt）
 */
object MapFileReader {

    @JvmStatic
    fun read(path: String): Map<Any, Any> {
        val properties = Properties()
        File(path).reader(Charsets.UTF_8).use { properties.load(it) }
        return properties
    }
}
