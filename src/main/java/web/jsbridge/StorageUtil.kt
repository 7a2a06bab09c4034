/*
 * Gives the public Pictures directory, created when missing, and whether external storage is
 * mounted.
 */
package web.jsbridge

import android.os.Environment
import java.io.File

/**
 * 外部存储：网页拍照的图片存放处
 */
object StorageUtil {

    /**
     * A read-only mount counts as not ready.
     */
    @JvmStatic
    fun isExternalStorageReady(): Boolean =
        Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()

    @JvmStatic
    fun getStorageDir(): File =
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).apply { mkdirs() }
}
