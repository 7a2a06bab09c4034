/*
 * Runs a short countdown dialog with a spinning image and a number that counts down once per
 * second, and the dialog dismisses itself when the count ends. initListener starts the timer, and
 * initData starts an endless rotation on the loading image. dismiss tears both down, so they stop
 * even if the dialog is closed before the countdown finishes.
 */
package app.dialog4

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.torvenix.pellanix.basecommons.R
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.TimeUnit

class TimerDialog(context: Context) : BaseDialog(context) {

    /**
     * Filled by initView. It stays null until then, and the animator and text updates rely on it.
     */
    var loadingView: ImageView? = null
    var numText: TextView? = null

    var rotateAnimator: ObjectAnimator? = null

    init {
        setContentView(R.layout.bm_timer_dialog)
    }

    /**
     * Handle to the countdown stream, kept so that dismiss can stop it early.
     */
    @SuppressLint("CheckResult")
    var subscription: Disposable? = null

    override fun initView() {
        loadingView = findViewById(R.id.timer_dialog_loading)
        numText = findViewById(R.id.timer_dialog_num)

    }

    override fun initListener() {
        // intervalRange(0, 6, 0, 1s) emits 0 through 5 with no initial delay, so the text shows 6,
        // 5, 4, 3, 2, 1. Completion then dismisses the dialog about five seconds after the start.
        subscription = Flowable.intervalRange(0L,6L,0L,1L, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
            .doOnNext(
                { numText?.text = (6L - it).toString() },
            )
            .doOnComplete(
                { dismiss() }
            ).subscribe()

    }

    override fun dismiss() {
        // Cancelling the animator and disposing the stream stops rotation and stops later ticks
        // from updating the text after the dialog is closed.
        super.dismiss()
        if (rotateAnimator != null){
            rotateAnimator!!.cancel()
        }
        rotateAnimator = null
        if (subscription != null){
            subscription!!.dispose()
        }
    }

    override fun initData() {
        // One full turn from 0 to 360 degrees per second, repeated until dismiss cancels it.
        rotateAnimator = ObjectAnimator.ofFloat(loadingView, "rotation", 0f, 360f)
        rotateAnimator?.duration = 1000
        rotateAnimator?.repeatCount = ValueAnimator.INFINITE // 设置无限循环
        rotateAnimator?.start()
    }
}
