package app.common.lib.base.utils

import app.base.BaseApplication

/** Dimension resources in pixels, read from the application's resources. */
class DimensionHelper {
    companion object {
        fun getDimensionPixelSize(id: Int): Int =
            BaseApplication.baseApplication.resources.getDimensionPixelSize(id)
    }
}
