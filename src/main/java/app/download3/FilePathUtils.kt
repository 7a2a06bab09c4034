package app.download3

import android.content.Context
import java.io.File

/**
 * 云存档解压的目标目录
 */
object FilePathUtils {

    /**
     * The folder an archive from [folderUrl] unpacks into: the app's external files directory
     * (its files directory when there is none), under the archive folder's [name].
     */
    @JvmStatic
    fun getNewFilePath(folderUrl: String, context: Context, name: String): String {
        val root = context.getExternalFilesDir(null) ?: context.filesDir
        val folder = if (name.isNotEmpty()) name else folderUrl.substringAfterLast('/')
        return File(root, folder).absolutePath
    }
}
