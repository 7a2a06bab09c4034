package base.app.forum.account.earnings.ui.fragment;

import androidx.fragment.app.Fragment;

/**
 * The short-video income tab of the earnings screen. Its records list (rows, layout) stands nowhere in
 * the tree; the screen only creates it.
 */
public class VideoEarningsFragment extends Fragment {

    public static VideoEarningsFragment newInstance() {
        return new VideoEarningsFragment();
    }
}
