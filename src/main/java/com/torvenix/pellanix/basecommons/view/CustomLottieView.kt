package com.torvenix.pellanix.basecommons.view

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet

import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.TextDelegate

/**
 * 资源中具有动态数据的 LottieAnimationView
 *
 */
class CustomLottieView @JvmOverloads constructor(
    context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LottieAnimationView(context, attrs, defStyleAttr) {

    private val tag = "CustomLottieView"
    /**
     * The delegate is bound to this view, and text set on it replaces text keyed "2" in the
     * animation.
     */
    private val textDelegate = TextDelegate(this)

    init {
        setTextDelegate(textDelegate)
        // Starts key "2" as empty text, so no count shows until a positive value is set.
        textDelegate.setText("2", "")
    }

    fun setDownloadCount(downloadCount: Int) {
        // Only a positive count is shown. Zero and negative counts take the reset branch.
        if (downloadCount > 0) {
            textDelegate.setText("2", "$downloadCount")
            if (!isAnimating) {
                playAnimation()
            }
        } else {
            // 这样写可防止 Can't create handler inside thread that has not called Looper.prepare()
            val looper = Looper.getMainLooper()
            // The main looper always exists, so the cancel is posted from any thread.
            looper?.let { looper ->
                Handler(looper).post {
                    cancelAnimation()
                    // Runs after the cancel, so the first frame stays shown.
                    setFrame(0)
                }
            }
        }
    }

}
