/*
 * Converts between dp, sp and pixel units using the display density of a given Context or of the
 * application instance, and reads screen and status bar sizes. Integer conversions add 0.5 before
 * truncating, so positive results round to the nearest pixel.
 */
package app.util

import android.app.Activity
import android.content.Context
import android.util.DisplayMetrics
import app.base.BaseApplication

object DensityUtils {
    /** The names some callers use for [dpToPxApp] and [dpToPx]. */
    @JvmStatic
    fun dp2px(f: Float): Int = dpToPxApp(f)

    @JvmStatic
    fun dp2px(context: Context, f: Float): Int = dpToPx(context, f)

    @JvmStatic
    fun dpToPxApp(f: Float): Int {
        // Uses the application's resources, so it can be called without a Context; for example
        // density 2.75 and 10dp give 27.5 + 0.5 = 28.
        return (BaseApplication.baseApplication.resources.displayMetrics.density * f + 0.5f).toInt()
    }

    @JvmStatic
    fun pxToDp(context: Context, f: Int): Int {
        // Rounds the same way in reverse: 28px at density 2.75 gives 10.18 + 0.5, truncated to 10.
        return (f / context.resources.displayMetrics.density + 0.5f).toInt()
    }

    fun dpToPx(context: Context, f: Float): Int {
        val density = context.resources.displayMetrics.density
        return (f * density + 0.5f).toInt()
    }

    fun dipToPx(context: Context, dp: Float): Int {
        return (dp * context.resources.displayMetrics.density + 0.5f).toInt()
    }

    fun dpToPxFloat(context: Context, f: Float): Float {
        // Returns the exact pixel value without rounding.
        return context.resources.displayMetrics.density * f
    }

    fun getDimenPixelSize(id: Int): Int {
        return BaseApplication.baseApplication.resources.getDimensionPixelSize(id)
    }

    fun getStatusBarHeight(context: Context): Int {
        // Looks up the platform's own dimen resource by name; an id of 0 means it was not found,
        // and the method then returns 0.
        val identifier = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (identifier > 0) {
            context.resources.getDimensionPixelSize(identifier)
        } else 0
    }

    fun getScreenHeight(context: Activity): Int {
        val displayMetrics = DisplayMetrics()
        context.windowManager.defaultDisplay.getMetrics(displayMetrics)
        return displayMetrics.heightPixels
    }

    fun getScreenWidth(context: Activity): Int {
        val displayMetrics = DisplayMetrics()
        context.windowManager.defaultDisplay.getMetrics(displayMetrics)
        return displayMetrics.widthPixels
    }

    fun spToPx(context: Context, spValue: Float): Int {
        val fontScale = context.resources.displayMetrics.scaledDensity
        return (spValue * fontScale + 0.5f).toInt()
    }
}
