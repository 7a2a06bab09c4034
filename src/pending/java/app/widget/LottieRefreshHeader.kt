package app.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.airbnb.lottie.LottieAnimationView
import com.torvenix.pellanix.basecommons.R
import qm.j_2
import vm.b_2

class LottieRefreshHeader : b_2 {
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
        // Inflates with this header as parent and attaches, so the lottie view is found inside the
        // header itself.
        val view = LayoutInflater.from(context).inflate(R.layout.header_lottie, this)
        lottieView = view?.findViewById(R.id.lottie_view);
    }

    /**
     * Only these three states act on the animation; all other state changes are ignored.
     */
    override fun i(layout: j_2, oldState: rm.b_2, newState: rm.b_2) {
        when (newState) {
            rm.b_2.PullDownToRefresh -> {
                lottieView?.F()
            }
            rm.b_2.PullDownCanceled -> {
                lottieView?.o()
            }
            rm.b_2.RefreshFinish -> {
                lottieView?.o()
            }
            else -> {
            }
        }
    }
}
