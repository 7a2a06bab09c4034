/*
 * Gesture listener that forwards fling gestures to WheelView.flingScroll using only the vertical
 * velocity.
 */
package wheelview;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.torvenix.pellanix.basecommons.weight.TimerPicker.lib.WheelView;

/**
 * <p>
 * 类描述：滚轮手势
 * </p>
 */
public final class WheelGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final WheelView wheelView;

    public WheelGestureListener(WheelView wheelView) {
        this.wheelView = wheelView;
    }

    @Override
    public final boolean onFling(MotionEvent motionevent, MotionEvent motionevent1, float velocityX, float velocityY) {
        // Horizontal velocity is ignored; returning true reports the fling as handled.
        wheelView.flingScroll(velocityY);
        return true;
    }
}
