package lib.core.gamevideo.mvp.view.fragment.base;

import androidx.fragment.app.Fragment;

/**
 * A video list page of a short-video home. The lists (their requests, rows and layouts) stand
 * nowhere in the tree; the home screens create the pages and stop their playback on a tab switch,
 * and a page without a list plays nothing.
 */
public class BaseVideoFragment extends Fragment {
    /** The video the page plays; none while the page has no list. */
    public Object currentVideo;

    public void releaseVideo() {
        currentVideo = null;
    }
}
