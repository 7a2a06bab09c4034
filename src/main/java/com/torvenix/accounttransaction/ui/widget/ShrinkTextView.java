/*
 * Folds text that needs more than three lines down to three lines ending in an ellipsis, and lets
 * callers switch between the folded and full text. setText(String) stores the text and then
 * re-measures it, resetting expanded and shrinkable. toggleExpanded acts only when shrinkable is
 * set: it flips expanded, requests layout and tells the optional listener the new state.
 */
package com.torvenix.accounttransaction.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import app.util.DensityUtils;
import app.util.TextLayoutUtil;

public class ShrinkTextView extends AppCompatTextView {

    /**
     * Optional; while null, toggles are simply not reported.
     */
    public ShrinkTextListener shrinkTextListener;

    public void setShrinkTextListener(ShrinkTextListener shrinkTextListener) {
        this.shrinkTextListener = shrinkTextListener;
    }

    /**
     * 最大行数
     */
    private static final int MAX_LINES = 3;
    /**
     * 展开状态
     */
    public boolean expanded = false;
    /**
     * 是否超过最大行数，超过添加伸缩效果
     */
    public boolean shrinkable = false;

    public ShrinkTextView(Context context) {
        super(context, null);
    }

    public ShrinkTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShrinkTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Reads the full display width in pixels and subtracts 30dp converted to pixels for this
     * context.
     */
    private int getWindowWidth() {
        WindowManager wm = (WindowManager)getContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels - DensityUtils.INSTANCE.dpToPx(getContext(), 30.0F);
    }


    private void setCommonText(TextView textView) {
        //获取屏幕宽度
        int windowWidth = getWindowWidth();
        // windowWidth is computed as screen width minus 30dp and is used for the line count
        // when the view has not been measured yet.
        int layoutWidth = getMeasuredWidth() > 0 ? getMeasuredWidth() : windowWidth;

        if (textView == null) {
            return;
        }

        // The fold of an earlier text is undone first, so the line count is not capped at
        // MAX_LINES and a later text that fits is not folded.
        expanded = false;
        shrinkable = false;
        textView.setEllipsize(null);
        textView.setMaxLines(Integer.MAX_VALUE);
        //行数超过最大行数时折叠
        if (TextLayoutUtil.INSTANCE.measureLineCount(textView, layoutWidth) > MAX_LINES) {
            shrinkable = true;
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setMaxLines(MAX_LINES);
        }
    }

    public boolean getShrinkable() {
        return shrinkable;
    }

    /**
     * Does nothing when the text fit in three lines. Otherwise each call flips between the
     * three-line cap and no cap. The ellipsize setting from setCommonText is left as is, and the
     * listener hears the value of expanded after the flip.
     */
    public void toggleExpanded() {
        if (shrinkable) {
            if (expanded) {
                setMaxLines(MAX_LINES);
                expanded = false;
            } else {
                setMaxLines(Integer.MAX_VALUE);
                expanded = true;
            }
            requestLayout();
            if (shrinkTextListener != null) {
                shrinkTextListener.onShrinkStateChanged(expanded);
            }
        }
    }

    public interface ShrinkTextListener {
        void onShrinkStateChanged(boolean expanded);
    }


    /**
     * An overload, not an override: only calls made with a String reach it. Text set as another
     * CharSequence is not re-measured and keeps the previous fold state.
     */
    public void setText(String text) {
        super.setText(text);
        setCommonText(this);
    }

}
