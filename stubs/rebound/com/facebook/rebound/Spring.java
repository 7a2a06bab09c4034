// Stand-in for Rebound's Spring: a value that moves toward its end value, reporting each step to its listeners.
package com.facebook.rebound;

import android.animation.ValueAnimator;

import java.util.ArrayList;
import java.util.List;

public class Spring {
    private final List<SpringListener> listeners = new ArrayList<>();
    private long duration;
    private double currentValue;
    private double endValue;
    private ValueAnimator animator;

    Spring(long duration) {
        this.duration = duration;
    }

    void setDuration(long duration) {
        this.duration = duration;
    }

    public Spring addListener(SpringListener listener) {
        listeners.add(listener);
        return this;
    }

    public double getCurrentValue() {
        return currentValue;
    }

    public double getEndValue() {
        return endValue;
    }

    public Spring setCurrentValue(double value) {
        if (animator != null) {
            animator.cancel();
        }
        currentValue = value;
        endValue = value;
        notifyUpdate();
        return this;
    }

    public Spring setEndValue(double value) {
        endValue = value;
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat((float) currentValue, (float) value);
        animator.setDuration(duration);
        animator.addUpdateListener(a -> {
            currentValue = (Float) a.getAnimatedValue();
            notifyUpdate();
        });
        animator.start();
        return this;
    }

    private void notifyUpdate() {
        for (SpringListener listener : new ArrayList<>(listeners)) {
            listener.onSpringUpdate(this);
        }
    }
}
