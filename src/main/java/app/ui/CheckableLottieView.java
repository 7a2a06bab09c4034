/*
 * Lottie animation view that acts as a Checkable: checking plays its animation and unchecking
 * jumps back to frame 0. setChecked does nothing when the state is unchanged and cancels any
 * running animation before switching. toggle goes through the same path.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Checkable;

import com.airbnb.lottie.LottieAnimationView;

public class CheckableLottieView extends LottieAnimationView implements Checkable {
    /**
     * Defaults to false; setChecked compares against it to skip repeated calls with the same
     * value.
     */
    public boolean checked;

    public CheckableLottieView(Context context) {
        super(context);
    }

    public CheckableLottieView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public CheckableLottieView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    @Override // android.widget.Checkable
    public boolean isChecked() {
        return this.checked;
    }

    @Override // android.widget.Checkable
    public void setChecked(boolean checked) {
        try {
            if (this.checked != checked) {
                this.checked = checked;
                // Cancelling first lets an uncheck during playback stop the animation before it is
                // reset to frame 0.
                if (isAnimating()) {
                    cancelAnimation();
                }
                if (checked) {
                    playAnimation();
                } else {
                    setFrame(0);
                }
            }
        } catch (Exception e) {
            // Exceptions from the animation calls are only printed, and checked has already been
            // updated by then.
            e.printStackTrace();
        }
    }

    @Override // android.widget.Checkable
    public void toggle() {
        setChecked(!this.checked);
    }
}
