/*
 * Pages through a caller-supplied list of GridViews: instantiateItem adds the view at a position
 * to the container and returns that same view as the page key, so isViewFromObject matches by
 * identity.
 */
package app.pager;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.viewpager.widget.PagerAdapter;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * GridView ViewPager Adapter
 */
public class GridPagerAdapter extends PagerAdapter {
	public Context context;
	public List<GridView> views;

	/**
	 * Instantiates a new Grid pager adapter.
	 *
	 * @param context the context
	 * @param views   the views
	 */
	public GridPagerAdapter(Context context, List<GridView> views) {
		super();
		this.context = context;
		this.views = views;
	}

	@Override
	public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
		// Removes the view by position from the list, not the passed object, so that index must
		// still hold the same view when the page is destroyed.
		container.removeView(views.get(position));
	}

	@Override
	public int getCount() {
		return views.size();
	}

	@NonNull
	@Override
	public Object instantiateItem(@NonNull ViewGroup container, int position) {
		container.addView(views.get(position));
		return views.get(position);
	}

	@Override
	public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
		return view == object;
	}
}
