/*
 * Sets the status bar's colour, darkened toward black by an alpha, and switches its text and icons
 * between dark and light. A null activity leaves both untouched.
 */
package app.util2

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.view.WindowManager

/**
 * 状态栏颜色与文字颜色
 */
object DimenUtils {

    /**
     * 状态栏设为 color，按 alpha（0-255）向黑色加深；alpha 为 0 时就是 color 本身。
     */
    fun setStatusBarColor(activity: Activity?, color: Int, alpha: Int) {
        val window = activity?.window ?: return
        // The translucent flag is cleared and the system-bar background flag added so that the
        // window paints statusBarColor itself.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        // With alpha 51, keep is 0.8, so a red of 200 becomes 200 × 0.8 + 0.5 = 160.5, truncated
        // to 160; alpha 255 gives black. The colour's own alpha channel is kept.
        val keep = 1 - alpha / 255f
        val red = (Color.red(color) * keep + 0.5).toInt()
        val green = (Color.green(color) * keep + 0.5).toInt()
        val blue = (Color.blue(color) * keep + 0.5).toInt()
        window.statusBarColor = Color.argb(Color.alpha(color), red, green, blue)
    }

    /**
     * light 为 true 时状态栏文字与图标为深色（用于浅色状态栏），否则为浅色。
     */
    fun setLightStatusBar(activity: Activity?, light: Boolean) {
        val decorView = activity?.window?.decorView ?: return
        val flags = decorView.systemUiVisibility
        decorView.systemUiVisibility = if (light) {
            flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            // Only the light-status-bar bit is cleared; the other visibility flags stay as they
            // were.
            flags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }
    }
}
