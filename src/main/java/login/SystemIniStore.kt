/*
 * Manages one marker file, .bm_system.ini, in the app's external files directory. Static companion
 * members create it, delete it, or check whether it exists, all through the shared path.
 */
package login

import app.base.BaseApplication
import java.io.File
import java.io.IOException

/**
 * @desc 系统记录保存文件工具类
 */
class SystemIniStore {
    companion object {
        /**
         * Read once when the companion is first used, and an empty string when getExternalFilesDir
         * returns null. Because it is a var, any reassignment changes where all three operations
         * look.
         */
        var path =
            BaseApplication.baseApplication.getExternalFilesDir("")?.path.orEmpty()
        const val FILE_NAME = ".bm_system.ini"

        /**
         * 删除文件
         */
        fun deleteIniFile() {
            val systemFile = File(path, FILE_NAME)
            if (systemFile.exists()) {
                systemFile.delete()
            }
        }

        /**
         * 创建文件
         */
        fun createIniFile(): Boolean {
            val dirFile = File(path)
            if (!dirFile.exists()) {
                dirFile.mkdirs()
            }

            // 创建文件
            val systemFile = File(dirFile, FILE_NAME)
            return try {
                // Returns true only when a new file was made. An existing file gives false, as
                // does an IOException after its stack trace is printed.
                systemFile.createNewFile()
            } catch (e: IOException) {
                e.printStackTrace()
                false
            }

        }

        val isConfigPresent: Boolean
            /**
             * 文件是否存在
             *
             * @return true存在 false不存在
             */
            get() {
                val file = File(path, FILE_NAME)
                return file.exists()
            }
    }
}
