/*
 * Adds dividerSize pixels of space between grid cells in getItemOffsets and fills those gaps with
 * the paint's colour in onDraw. The grid's column count comes from a GridLayoutManager. Any other
 * layout manager counts as one column.
 */
package app.forum.core.widget.decoration;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Lines of dividerSize pixels in the given colour between the cells of a grid: right of every
 * cell but the last in its row, below every cell.
 */
public class GridItemDecoration extends RecyclerView.ItemDecoration {
    private final int dividerSize;
    private final Paint paint = new Paint();

    public GridItemDecoration(int dividerSize, int color) {
        this.dividerSize = dividerSize;
        paint.setColor(color);
    }

    private static int spanCount(RecyclerView parent) {
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        return manager instanceof GridLayoutManager ? ((GridLayoutManager) manager).getSpanCount() : 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // A view without an adapter position gets no offsets.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int spanCount = spanCount(parent);
        // The column is taken as position % spanCount, which assumes every item spans one column.
        // For example, with 3 columns positions 2, 5 and 8 get no right gap; with 1 column no item
        // does.
        if (position % spanCount != spanCount - 1) {
            outRect.right = dividerSize;
        }
        outRect.bottom = dividerSize;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // The right strip runs dividerSize past the bottom so it fills the corner where the
            // vertical and horizontal gaps meet.
            c.drawRect(child.getRight(), child.getTop(), child.getRight() + dividerSize, child.getBottom() + dividerSize, paint);
            c.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + dividerSize, paint);
        }
    }
}
