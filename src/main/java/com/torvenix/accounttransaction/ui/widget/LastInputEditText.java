/*
 * Keeps the caret at the end of the text: whenever the selection collapses to a single point, it
 * is moved to the text length, so a tap inside the text cannot leave the caret mid-text. Each
 * constructor also sets the cursor drawable.
 */
package com.torvenix.accounttransaction.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.torvenix.pellanix.accounttransaction.R;

import java.lang.reflect.Field;

/**
 * 1.光标始终定位在编辑栏中文字末尾位置
 */
public class LastInputEditText extends AppCompatEditText {

    public LastInputEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyCursorDrawable();
    }

    public LastInputEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyCursorDrawable();
    }

    public LastInputEditText(Context context) {
        super(context, null);
        applyCursorDrawable();
    }

    private void applyCursorDrawable() {
        try {
            // Writes TextView's private cursor resource field by reflection; any failure is
            // printed and the default cursor remains.
            Field field = TextView.class.getDeclaredField("mCursorDrawableRes");
            field.setAccessible(true);
            field.set(this, R.drawable.color_cursor);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);

        // A range selection is left alone; only a collapsed caret is moved.
        if (selStart == selEnd) {
            setSelection(getText().length());
        }
    }
}
