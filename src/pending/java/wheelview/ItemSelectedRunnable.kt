/*
 * Passes the wheel's current item to its selection listener when run.
 */
package wheelview

import com.torvenix.pellanix.basecommons.weight.TimerPicker.lib.WheelView

class ItemSelectedRunnable(val loopView: WheelView) : Runnable {
  override fun run() {
    loopView.onItemSelectedListener.onItemSelected(loopView.currentItem)
  }
}
