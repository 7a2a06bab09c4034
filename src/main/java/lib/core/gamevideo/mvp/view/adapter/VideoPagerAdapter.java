/*
 * Serves a caller-owned list of ready-made fragments to a pager, position for position; the
 * adapter creates no pages itself.
 */
package lib.core.gamevideo.mvp.view.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/** The pages of a short-video home, in tab order. */
public class VideoPagerAdapter extends FragmentPagerAdapter {
    private final List<? extends Fragment> pages;

    public VideoPagerAdapter(FragmentManager fm, List<? extends Fragment> pages) {
        // Only the shown page is moved to resumed; the others stop at started, so off-screen pages
        // get no onResume.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.pages = pages;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return pages.get(position);
    }

    @Override
    public int getCount() {
        return pages.size();
    }
}
