package com.torvenix.pellanix.basecommons.weight.shinebutton;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * The praise icon: it pops and sends a ring of dots out around itself. The dots are drawn over
 * the activity that {@link #bindActivity} names, so they may leave the icon's bounds; without one
 * the icon only pops.
 */
public class ShineButton extends AppCompatImageView {

    private static final long DURATION = 500L;

    private static final int DOTS = 8;

    private Activity activity;

    private boolean checked;

    public ShineButton(Context context) {
        super(context);
    }

    public ShineButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Whether the praise is given: set when the praise is sent, cleared when the comment is shown again. */
    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void bindActivity(Activity activity) {
        this.activity = activity;
    }

    public void playAnimation() {
        final View host = activity == null ? null : activity.getWindow().getDecorView();
        final Shine shine = host == null ? null : new Shine(this, host);
        if (shine != null) {
            host.getOverlay().add(shine);
        }
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(DURATION);
        animator.addUpdateListener(a -> {
            float f = a.getAnimatedFraction();
            // Grows to 1.2 at mid-way and settles back to its size.
            float scale = 1f + 0.2f * (float) Math.sin(Math.PI * f);
            setScaleX(scale);
            setScaleY(scale);
            if (shine != null) {
                shine.fraction = f;
                shine.invalidateSelf();
                if (f >= 1f) {
                    host.getOverlay().remove(shine);
                }
            }
        });
        animator.start();
    }

    /** The same as {@link #playAnimation()}, under the name other callers use. */
    public void playShine() {
        playAnimation();
    }

    /** The ring of dots, placed over the button in the host's coordinates. */
    private static final class Shine extends Drawable {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final float cx;
        private final float cy;
        private final float radius;
        float fraction;

        Shine(View button, View host) {
            int[] b = new int[2];
            int[] h = new int[2];
            button.getLocationInWindow(b);
            host.getLocationInWindow(h);
            cx = b[0] - h[0] + button.getWidth() / 2f;
            cy = b[1] - h[1] + button.getHeight() / 2f;
            radius = Math.max(button.getWidth(), button.getHeight());
            paint.setColor(0xFFFF7043);
            setBounds(0, 0, host.getWidth(), host.getHeight());
        }

        @Override
        public void draw(@NonNull Canvas canvas) {
            float r = radius * (0.5f + fraction);
            paint.setAlpha((int) (255 * (1f - fraction)));
            for (int i = 0; i < DOTS; i++) {
                double angle = 2 * Math.PI * i / DOTS;
                canvas.drawCircle(cx + (float) (r * Math.cos(angle)), cy + (float) (r * Math.sin(angle)),
                        radius / 12f, paint);
            }
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
