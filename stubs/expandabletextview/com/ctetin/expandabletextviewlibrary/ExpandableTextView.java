// Stand-in for ExpandableTextView (com.ctetin): shows its content cut to a few lines with "展开"; a tap shows the
// whole content with "收起", and a tap again folds it.
package com.ctetin.expandabletextviewlibrary;

import android.content.Context;
import android.text.Layout;
import android.text.StaticLayout;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class ExpandableTextView extends AppCompatTextView {
    private static final int COLLAPSED_LINES = 4;
    private static final String EXPAND = "展开";
    private static final String COLLAPSE = "收起";
    private static final String ELLIPSIS = "...";
    private String content = "";
    private boolean expanded;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A tap anywhere on the view folds or unfolds it here, while the library reacts only to a
        // tap on the expand or collapse label.
        setOnClickListener(v -> {
            expanded = !expanded;
            render();
        });
    }

    public void setContent(String content) {
        this.content = content == null ? "" : content;
        expanded = false;
        render();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w != oldw) {
            post(this::render);
        }
    }

    private StaticLayout layoutOf(CharSequence text, int width) {
        return StaticLayout.Builder.obtain(text, 0, text.length(), getPaint(), width)
                .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                .setLineSpacing(getLineSpacingExtra(), getLineSpacingMultiplier())
                .build();
    }

    private void render() {
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        if (width <= 0 || layoutOf(content, width).getLineCount() <= COLLAPSED_LINES) {
            setText(content);
            return;
        }
        if (expanded) {
            setText(content + " " + COLLAPSE);
            return;
        }
        int end = layoutOf(content, width).getLineEnd(COLLAPSED_LINES - 1);
        String shown = content.substring(0, end);
        while (shown.length() > 0 && layoutOf(shown + ELLIPSIS + " " + EXPAND, width).getLineCount() > COLLAPSED_LINES) {
            shown = shown.substring(0, shown.length() - 1);
        }
        setText(shown + ELLIPSIS + " " + EXPAND);
    }
}
