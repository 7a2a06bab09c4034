/*
 * Runs repeatedly as a timer task to animate a wheel fling, moving the scroll offset by a tenth of
 * the remaining distance on each tick.
 */
package wheelview

import com.torvenix.pellanix.basecommons.weight.TimerPicker.lib.WheelView
import java.util.TimerTask
import kotlin.math.abs

class WheelFlingTask(val loopView: WheelView, var initialDelta: Int) : TimerTask() {
  var step: Int = 0
  var remaining = Int.MAX_VALUE

  override fun run() {
    // Int.MAX_VALUE marks the first tick, when the remaining distance is loaded from initialDelta.
    if (remaining == Int.MAX_VALUE) {
      remaining = initialDelta
    }

    // Truncation gives zero when fewer than ten units remain, so a minimum step of one keeps the
    // fling moving toward its end; for example, 25 gives a step of 2 and leaves 23.
    step = (remaining * 0.1f).toInt()

    if (step == 0) {
      step = if (remaining < 0) -1 else 1
    }

    if (abs(remaining) <= 1) {
      loopView.stopScroll()
      // 3000: scrolling has finished
      loopView.handler.sendEmptyMessage(3000)
    } else {
      loopView.totalScrollY += step.toFloat()

      if (!loopView.isLoop) {
        val itemHeight = loopView.itemHeight
        val top = (-loopView.initPosition * itemHeight).toFloat()
        val bottom = ((loopView.itemsCount - 1 - loopView.initPosition) * itemHeight).toFloat()

        if (loopView.totalScrollY <= top || loopView.totalScrollY >= bottom) {
          loopView.totalScrollY = loopView.totalScrollY - step
          loopView.stopScroll()

          loopView.handler.sendEmptyMessage(3000)
          return
        }
      }

      // 1000: keep scrolling
      loopView.handler.sendEmptyMessage(1000)
      remaining -= step
    }
  }
}
