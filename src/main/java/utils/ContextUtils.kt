package utils

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

/**
 * Whether a context can no longer show anything: null, or an activity that is finishing or gone.
 */
object ContextUtils {
    fun isDestroyed(context: Context?): Boolean {
        var current = context ?: return true
        while (current !is Activity && current is ContextWrapper && current.baseContext != null) {
            current = current.baseContext
        }
        return current is Activity && (current.isFinishing || current.isDestroyed)
    }
}
