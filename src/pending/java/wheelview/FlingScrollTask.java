/*
 * Timer step for inertial scrolling of a WheelView. The first run clamps the starting velocity;
 * each run then moves totalScrollY by a step, stops at list ends when the wheel does not loop,
 * lowers the speed by 20 and posts message 1000. Once speed is 20 or less it cancels the scroll
 * and posts 2000 instead.
 */
package wheelview;

import com.torvenix.pellanix.basecommons.weight.TimerPicker.lib.WheelView;

import java.util.TimerTask;

/**
 * <p>
 * 类描述：实现惯性滚动
 * </p>
 */
public final class FlingScrollTask extends TimerTask {
    public final WheelView wheelView;
    public final float initialVelocity;
    public float velocity;

    public FlingScrollTask(WheelView wheelView, float initialVelocity) {
        this.wheelView = wheelView;
        this.initialVelocity = initialVelocity;
        // Integer.MAX_VALUE marks velocity as not yet set, so the first run clamps it.
        velocity = Integer.MAX_VALUE;
    }

    @Override
    public final void run() {
        if (velocity == Integer.MAX_VALUE) {
            // Speed is capped at 2000 keeping its sign: -3500 becomes -2000, while 1500 stays
            // 1500.
            if (Math.abs(initialVelocity) > 2000F) {
                if (initialVelocity > 0.0F) {
                    velocity = 2000F;
                } else {
                    velocity = -2000F;
                }
            } else {
                velocity = initialVelocity;
            }
        }
        if (Math.abs(velocity) >= 0F && Math.abs(velocity) <= 20F) {
            wheelView.cancelScroll();
            wheelView.handler.sendEmptyMessage(2000);
            return;
        }
        // Truncated to whole pixels: 2000 moves 20 per run, but 60 gives 0.6 and moves nothing
        // while still decaying.
        int offset = (int) ((velocity * 10F) / 1000F);

        WheelView scrollingView = wheelView;
        float scrollY = scrollingView.totalScrollY;
        // A positive velocity lowers totalScrollY.
        scrollingView.totalScrollY = scrollY - (float) offset;

        if (!wheelView.isLoop) {
            float itemHeight = wheelView.itemHeight;
            // With itemHeight 50, initPosition 2 and 10 items, top is -100 and bottom is 350.
            float top = (float) (-wheelView.initPosition) * itemHeight;
            float bottom = (float) (wheelView.getItemsCount() - 1 - wheelView.initPosition) * itemHeight;
            WheelView boundedView = wheelView;
            float current = boundedView.totalScrollY;
            double d = current - ((double) itemHeight * 0.25D);
            // Near a bound, that bound is replaced by current + offset, the position before this
            // step.
            if (d < top) {
                top = current + (float) offset;
            } else {
                itemHeight *= 0.25F;
                if (current + (double) itemHeight > bottom) {
                    bottom = current + (float) offset;
                }
            }

            // At a bound the position snaps to it and velocity becomes ±40; the decay below leaves
            // ±20, so the next run ends the fling.
            if (current <= top) {
                velocity = 40F;
                boundedView.totalScrollY = (int) top;
            } else if (current >= bottom) {
                boundedView.totalScrollY = (int) bottom;
                velocity = -40F;
            }
        }
        // Speed falls by 20 per run toward zero: from 2000 it takes 99 runs to reach 20.
        if (velocity < 0F)
            velocity += 20F;
        else
            velocity -= 20F;

        wheelView.handler.sendEmptyMessage(1000);
    }
}
