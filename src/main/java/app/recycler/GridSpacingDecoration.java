package app.recycler;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 添加网格间隔
 */

public class GridSpacingDecoration extends RecyclerView.ItemDecoration {
	// 网格布局列数
	public int spanCount;
	// 网格间隔
	public int spacing;
	// 边界间隔
	public int edgeOffset;
	// 是否在四个边界有间隔
	public boolean includeEdge;

	/**
	 * Instantiates a new Grid spacing decoration.
	 *
	 * @param spanCount   the span count
	 * @param spacing     the spacing
	 * @param includeEdge the include edge
	 */
	public GridSpacingDecoration(int spanCount, int spacing, boolean includeEdge) {
		this.spanCount = spanCount;
		this.spacing = spacing;
		this.edgeOffset = spacing;
		this.includeEdge = includeEdge;
	}

	/**
	 * Instantiates a new Grid spacing decoration.
	 *
	 * @param spanCount   the span count
	 * @param spacing     the spacing
	 * @param edgeOffset  the edge offset
	 * @param includeEdge the include edge
	 */
	public GridSpacingDecoration(int spanCount, int spacing, int edgeOffset, boolean includeEdge) {
		this.spanCount = spanCount;
		this.spacing = spacing;
		this.edgeOffset = edgeOffset;
		this.includeEdge = includeEdge;
	}

	@Override
	public void getItemOffsets(Rect outRect, View view,
							   RecyclerView parent, RecyclerView.State state) {
		int position = parent.getChildAdapterPosition(view); // item position
		// Worked example: spanCount 3, spacing 30 gives left/right 30/10, 20/20, 10/30 with edges.
		int column = position % spanCount; // item column

		if (includeEdge) {
			// Integer division truncates, so totals may drift by a pixel when spacing is not
			// divisible by spanCount.
			outRect.left = spacing - column * spacing / spanCount; // spacing - column * ((1f / spanCount) * spacing)
			outRect.right = (column + 1) * spacing / spanCount; // (column + 1) * ((1f / spanCount) * spacing)

			// Only the first row gets a top offset; every row gets a bottom one, so edgeOffset
			// separates rows.
			if (position < spanCount) { // top edge
				outRect.top = edgeOffset;
			}
			outRect.bottom = edgeOffset; // item bottom
		} else {
			outRect.left = column * spacing / spanCount; // column * ((1f / spanCount) * spacing)
			outRect.right = spacing - (column + 1) * spacing / spanCount; // spacing - (column + 1) * ((1f /    spanCount) * spacing)
			// Without edges, rows after the first get edgeOffset above them and the outer borders
			// stay flat.
			if (position >= spanCount) {
				outRect.top = edgeOffset; // item top
			}
		}
	}
}
