package base.app.forum.account.earnings.ui.fragment;

import androidx.fragment.app.Fragment;

/**
 * The reward income tab of the earnings screen. Its records list (rows, layout) stands nowhere in
 * the tree; the screen only creates it.
 */
public class RewardEarningsFragment extends Fragment {

    public static RewardEarningsFragment newInstance() {
        return new RewardEarningsFragment();
    }
}
