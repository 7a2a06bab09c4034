/*
 * Builds the tag grid in code from a list of strings. setTagList clears everything, opens a
 * horizontal row for every three tags, pads the last row and appends the unfold bar after the
 * rows. showRows decides all visibility from the expanded flag and the row count. setTagList
 * resets the grid to folded, the bar's click and expand() unfold it, and collapse() folds it. Each
 * tag cell reports its index in the whole list through the item listener, which it reads at click
 * time.
 */
package com.torvenix.pellanix.appcenter.vm.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvenix.pellanix.appcenter.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A game category's tags in rows of three. Folded, it shows the first four rows and a bar that
 * unfolds the rest; {@link #collapse()} folds it again.
 */
public class ExpandView extends LinearLayout {

    private static final int SPAN_COUNT = 3;

    private static final int FOLDED_ROWS = 4;

    /** Called with this view, the tag's cell and the tag's position in the list. */
    public interface OnItemClickListener {
        void onItemClick(View parent, View view, int position);
    }

    /**
     * Holds only the tag rows, not the bar, so an index here is a row number for the fold check.
     */
    private final List<LinearLayout> rows = new ArrayList<>();

    private final TextView expandBar;

    /**
     * May be set before or after setTagList, since each cell reads it when clicked; while it is
     * null, clicks do nothing.
     */
    private OnItemClickListener onItemClickListener;

    private boolean expanded;

    public ExpandView(Context context) {
        this(context, null);
    }

    public ExpandView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        expandBar = new TextView(context);
        expandBar.setGravity(Gravity.CENTER);
        expandBar.setText(R.string.expand_view_unfold);
        expandBar.setOnClickListener(v -> expand());
    }

    public void setTagList(List<String> tags) {
        // Also removes the old unfold bar, which is added back at the end.
        removeAllViews();
        rows.clear();
        LinearLayout row = null;
        for (int i = 0; i < tags.size(); i++) {
            // A new row starts at tags 0, 3, 6 and so on; 7 tags give rows of 3, 3 and 1.
            if (i % SPAN_COUNT == 0) {
                row = new LinearLayout(getContext());
                row.setOrientation(HORIZONTAL);
                rows.add(row);
                addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            TextView cell = new TextView(getContext());
            cell.setGravity(Gravity.CENTER);
            cell.setText(tags.get(i));
            // Copied to a final local so each click lambda keeps its own index.
            final int position = i;
            cell.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(this, v, position);
                }
            });
            // Width 0 with weight 1 splits a row into equal cells. row is set here because i = 0
            // always opens a row first.
            row.addView(cell, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        // A short last row keeps its cells one third wide.
        if (row != null) {
            for (int i = row.getChildCount(); i < SPAN_COUNT; i++) {
                // E.g. with 7 tags the last row gets two empty fillers of zero height next to its
                // one tag.
                row.addView(new View(getContext()), new LayoutParams(0, 0, 1f));
            }
        }
        addView(expandBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        expanded = false;
        showRows();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void expand() {
        expanded = true;
        showRows();
    }

    public void collapse() {
        expanded = false;
        showRows();
    }

    private void showRows() {
        for (int i = 0; i < rows.size(); i++) {
            // Folded, rows 0 to 3 stay and the later rows are GONE, so they take no space.
            rows.get(i).setVisibility(expanded || i < FOLDED_ROWS ? VISIBLE : GONE);
        }
        // 13 tags make 5 rows, so the folded bar shows; 12 tags make 4 rows, so it stays hidden.
        expandBar.setVisibility(!expanded && rows.size() > FOLDED_ROWS ? VISIBLE : GONE);
    }
}
