/*
 * Keeps one on/off flag and paints it: onDraw fills a pill-shaped track green or grey by the flag
 * and places a white thumb at the right end when on and at the left end when off. Every state
 * change calls invalidate, so the next draw shows it, and the view's own click listener sends taps
 * through toggle.
 */
package com.torvenix.pellanix.basecommons.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import app.util.DensityUtils;

/**
 * A switch drawn as a rounded track with a round thumb. A tap, toggleOn and toggleOff tell the
 * listener; setToggleOn and setToggleOff only set the state.
 */
public class ToggleButton extends View {

    public interface OnToggleChanged {
        void onToggle(boolean on);
    }

    private static final int ON_COLOR = Color.parseColor("#4CD964");
    private static final int OFF_COLOR = Color.parseColor("#DADBDA");

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private boolean toggleOn;
    private OnToggleChanged listener;

    public ToggleButton(Context context) {
        this(context, null);
    }

    public ToggleButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ToggleButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOnClickListener(v -> toggle());
    }

    public void toggle() {
        if (toggleOn) {
            toggleOff();
        } else {
            toggleOn();
        }
    }

    public void toggleOn() {
        // The state is set and a redraw requested before the listener runs, so getChecked already
        // reads true inside onToggle.
        setToggleOn();
        if (listener != null) {
            listener.onToggle(true);
        }
    }

    public void toggleOff() {
        setToggleOff();
        if (listener != null) {
            listener.onToggle(false);
        }
    }

    public void setToggleOn() {
        toggleOn = true;
        invalidate();
    }

    public void setToggleOff() {
        toggleOn = false;
        invalidate();
    }

    public boolean getChecked() {
        return toggleOn;
    }

    public void setOnToggleChanged(OnToggleChanged listener) {
        this.listener = listener;
    }

    /** Wraps to a switch's size, 48dp by 28dp. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // resolveSize keeps 48dp by 28dp when the spec is unspecified, takes an exact size as
        // given, and caps at an at-most size; for example, an at-most width of 40dp shrinks the
        // width to 40dp.
        setMeasuredDimension(resolveSize(DensityUtils.dp2px(getContext(), 48f), widthMeasureSpec),
                resolveSize(DensityUtils.dp2px(getContext(), 28f), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth();
        float h = getHeight();
        // r is half the height, so the corner radius makes both ends semicircles; a height of 84px
        // gives r = 42.
        float r = h / 2f;
        rect.set(0, 0, w, h);
        paint.setColor(toggleOn ? ON_COLOR : OFF_COLOR);
        canvas.drawRoundRect(rect, r, r, paint);
        paint.setColor(Color.WHITE);
        // The thumb's centre sits r from the chosen end, and its radius of r - 2 leaves a 2px ring
        // of track; with w = 144 and h = 84, on puts it at x = 102 and off at x = 42.
        canvas.drawCircle(toggleOn ? w - r : r, r, r - 2f, paint);
    }
}
