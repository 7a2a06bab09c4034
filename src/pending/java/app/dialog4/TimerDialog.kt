package app.dialog4

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.torvenix.pellanix.basecommons.R
import `in`.l_2
import ln.a_2
import nn.c_2
import java.util.concurrent.TimeUnit

class TimerDialog(context: Context) : BaseDialog(context) {

    var loadingView: ImageView? = null
    var numText: TextView? = null

    var rotateAnimator: ObjectAnimator? = null

    init {
        setContentView(R.layout.bm_timer_dialog)
    }

    @SuppressLint("CheckResult")
    var subscription: c_2? = null

    override fun initView() {
        loadingView = findViewById(R.id.timer_dialog_loading)
        numText = findViewById(R.id.timer_dialog_num)

    }

    override fun initListener() {
        // Each emitted value is shown as 6 minus it, so 0 shows "6" and 5 shows "1"; the
        // completion handler dismisses the dialog.
        subscription = l_2.V2(0L,6L,0L,1L, TimeUnit.SECONDS).M3(a_2.b())
            .I1(
                { numText?.text = (6L - it).toString() },
            )
            .C1(
                { dismiss() }
            ).F5()

    }

    /**
     * The animator repeats forever, so it stops only when cancelled here; the subscription is
     * disposed so the countdown no longer updates the text.
     */
    override fun dismiss() {
        super.dismiss()
        if (rotateAnimator != null){
            rotateAnimator!!.cancel()
        }
        rotateAnimator = null
        if (subscription != null){
            subscription!!.a()
        }
    }

    override fun initData() {
        // One full turn every 1000 ms.
        rotateAnimator = ObjectAnimator.ofFloat(loadingView, "rotation", 0f, 360f)
        rotateAnimator?.duration = 1000
        rotateAnimator?.repeatCount = ValueAnimator.INFINITE // 设置无限循环
        rotateAnimator?.start()
    }
}
