/*
 * Provides a SmartRefreshLayout header that plays a Lottie animation while the user pulls down.
 * Both constructors inflate header_lottie into the header and keep a reference to the animation
 * view. onStateChanged starts playback when a pull begins and cancels it when the pull is
 * abandoned or the refresh finishes.
 */
package app.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.airbnb.lottie.LottieAnimationView
import com.torvenix.pellanix.basecommons.R
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.constant.RefreshState
import com.scwang.smartrefresh.layout.internal.InternalAbstract

class LottieRefreshHeader : InternalAbstract {
    private var lottieView: LottieAnimationView? = null

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {
        initView()
    }

    fun initView() {
        // Passing this as the root attaches the layout, so the returned view is the header itself
        // and findViewById searches its new children.
        val view = LayoutInflater.from(context).inflate(R.layout.header_lottie, this)
        lottieView = view?.findViewById(R.id.lottie_view);
    }

    override fun onStateChanged(layout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {
        // Only three states act. Any other state, including the refreshing one, leaves the
        // animation running or stopped as it already was.
        when (newState) {
            RefreshState.PullDownToRefresh -> {
                lottieView?.playAnimation()
            }
            RefreshState.PullDownCanceled -> {
                lottieView?.cancelAnimation()
            }
            RefreshState.RefreshFinish -> {
                lottieView?.cancelAnimation()
            }
            else -> {
            }
        }
    }
}
