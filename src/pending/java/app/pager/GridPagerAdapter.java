package app.pager;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.viewpager.widget.PagerAdapter;

import app.annotations.p0_2;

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
	public void destroyItem(@p0_2 ViewGroup container, int position, @p0_2 Object object) {
		// Removes the view stored at the index rather than the passed object, so views must keep
		// their order while shown.
		container.removeView(views.get(position));
	}

	@Override
	public int getCount() {
		return views.size();
	}

	@p0_2
	@Override
	public Object instantiateItem(@p0_2 ViewGroup container, int position) {
		// The GridView itself is the page key, which is why isViewFromObject compares by identity.
		container.addView(views.get(position));
		return views.get(position);
	}

	@Override
	public boolean isViewFromObject(@p0_2 View view, @p0_2 Object object) {
		return view == object;
	}
}
