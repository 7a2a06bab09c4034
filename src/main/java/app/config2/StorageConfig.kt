package app.config2

import app.base.BaseApplication
import java.io.File

/** Where the app keeps its files. */
object StorageConfig {
    object Paths {
        /** The folder downloads are saved in: "download" under the app's external files (else its files). */
        @JvmField
        val baseDir: String = File(
            BaseApplication.baseApplication.getExternalFilesDir(null) ?: BaseApplication.baseApplication.filesDir,
            "download"
        ).absolutePath
    }
}
