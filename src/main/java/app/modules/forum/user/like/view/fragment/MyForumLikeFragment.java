package app.modules.forum.user.like.view.fragment;

import androidx.fragment.app.Fragment;

/**
 * A page of the forum user screen. Its list (its request, rows and layout) stands nowhere in the
 * tree; the screen only creates it.
 */
public class MyForumLikeFragment extends Fragment {

    public static MyForumLikeFragment newInstance() {
        return new MyForumLikeFragment();
    }
}
