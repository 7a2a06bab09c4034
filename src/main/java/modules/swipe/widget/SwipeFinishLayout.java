/*
 * Wraps a page's content and turns a horizontal drag that begins at an edge into a swipe gesture.
 * onInterceptTouchEvent picks the direction from where the finger went down and takes the gesture
 * over once it has moved far enough. onTouchEvent then tracks the drag distance in offset, and
 * dispatchDraw paints the matching edge drawable over the children from that offset. A release
 * short of a third of the width, or a cancel, resets the shared direction and offset through
 * completeSwipe; a full swipe leaves them set until completeSwipe is called from outside.
 */
package modules.swipe.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

/**
 * Edge swipe to leave a page: a drag that starts within the left (or, when enabled, the right)
 * edge zone pulls that edge's drawable in; let go past a third of the width and the listener is
 * told of a full swipe in that direction.
 */
public class SwipeFinishLayout extends FrameLayout {
    public static final int DIRECTION_LEFT = 0;
    public static final int DIRECTION_RIGHT = 1;

    public interface OnFullSwipeListener {
        void onFullSwipe(int direction);
    }

    private int leftEdgeSize;
    private int rightEdgeSize;
    private boolean rightEnabled;
    private Drawable leftDrawable;
    private Drawable rightDrawable;
    private OnFullSwipeListener listener;
    /**
     * -1 means no edge drag is in progress; otherwise it holds DIRECTION_LEFT or DIRECTION_RIGHT,
     * chosen again at each down.
     */
    private int direction = -1;
    private float downX;
    /**
     * How far the finger has dragged toward the page's interior, never negative; dispatchDraw
     * sizes the drawable from it.
     */
    private float offset;

    public SwipeFinishLayout(Context context) {
        super(context);
        setWillNotDraw(false);
    }

    public void setLeftEdgeSize(int size) {
        leftEdgeSize = size;
    }

    public void setRightEdgeSize(int size) {
        rightEdgeSize = size;
    }

    public void setRightEnabled(boolean enabled) {
        rightEnabled = enabled;
    }

    public void setLeftDrawable(int resId) {
        leftDrawable = ContextCompat.getDrawable(getContext(), resId);
    }

    public void setRightDrawable(int resId) {
        rightDrawable = ContextCompat.getDrawable(getContext(), resId);
    }

    public void setOnFullSwipeListener(OnFullSwipeListener listener) {
        this.listener = listener;
    }

    /** Puts this layout between the given container and its children. */
    public void attachToView(View view) {
        if (!(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup container = (ViewGroup) view;
        // Always taking index 0 works because each removal shifts the remaining children down, so
        // every child moves over in its original order.
        while (container.getChildCount() > 0) {
            View child = container.getChildAt(0);
            container.removeViewAt(0);
            addView(child);
        }
        // The container is left with this layout as its only child, filling it.
        container.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** Ends the swipe in the given direction and takes the edge drawable back. */
    public void completeSwipe(int direction) {
        // The direction is cleared only when it matches, so a call for a direction that is not
        // active just resets the offset and redraws.
        if (this.direction == direction) {
            this.direction = -1;
        }
        offset = 0;
        invalidate();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            offset = 0;
            // The left zone is checked first, so where the two zones overlap on a narrow view a
            // down counts as a left drag; the right zone counts only while rightEnabled is set.
            if (downX <= leftEdgeSize) {
                direction = DIRECTION_LEFT;
            } else if (rightEnabled && downX >= getWidth() - rightEdgeSize) {
                direction = DIRECTION_RIGHT;
            } else {
                direction = -1;
            }
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && direction >= 0) {
            // The gesture is taken from the children once the finger has moved more than a third
            // of leftEdgeSize in either horizontal direction, for right-edge drags too; with
            // leftEdgeSize 30 that is more than 10 px.
            return Math.abs(ev.getX() - downX) > leftEdgeSize / 3f;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (direction < 0) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                // Dragging back past the starting point clamps to 0: a left drag with dx = -15
                // gives offset 0, and a right drag with dx = -40 gives offset 40.
                offset = direction == DIRECTION_LEFT ? Math.max(0, dx) : Math.max(0, -dx);
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                // With a width of 900 the offset must exceed 300; without a listener even a long
                // drag springs back.
                if (offset > getWidth() / 3f && listener != null) {
                    listener.onFullSwipe(direction);
                } else {
                    completeSwipe(direction);
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                completeSwipe(direction);
                return true;
            default:
                return true;
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        Drawable drawable = direction == DIRECTION_LEFT ? leftDrawable : direction == DIRECTION_RIGHT ? rightDrawable : null;
        if (drawable == null || offset <= 0) {
            return;
        }
        // The drawable is a square three times the larger edge size, centred vertically.
        int size = Math.max(leftEdgeSize, rightEdgeSize) * 3;
        // It slides in at half the drag distance and stops once fully shown: with edge sizes 30
        // and 20 the size is 90, so an offset of 100 shows 50 px and an offset of 400 shows all
        // 90.
        int shown = (int) Math.min(offset / 2, size);
        int top = (getHeight() - size) / 2;
        // A left drag starts the square off the left edge and moves it right; a right drag starts
        // it off the right edge and moves it left.
        int left = direction == DIRECTION_LEFT ? shown - size : getWidth() - shown;
        drawable.setBounds(left, top, left + size, top + size);
        drawable.draw(canvas);
    }
}
