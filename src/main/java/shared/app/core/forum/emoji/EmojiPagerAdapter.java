/*
 * Pages a fixed list of ready-made grids. Each page adds its grid to the container when it is
 * instantiated and removes it when it is destroyed, and the grid itself serves as the page's key
 * object.
 */
package shared.app.core.forum.emoji;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/** The emoji panel's pages, one grid each. */
public class EmojiPagerAdapter extends PagerAdapter {
    /**
     * The grids are built by the caller; the context passed to the constructor is not kept.
     */
    private final List<GridView> grids;

    public EmojiPagerAdapter(Context context, List<GridView> grids) {
        this.grids = grids;
    }

    @Override
    public int getCount() {
        return grids.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // The page object is the view itself, so identity is the match test.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // A view can have only one parent, so destroyItem must have removed this grid before the
        // same page is instantiated again.
        container.addView(grids.get(position));
        return grids.get(position);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
