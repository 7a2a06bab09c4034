package app.modules.forum.user.send.view.fragment;

import androidx.fragment.app.Fragment;

/**
 * A page of the forum user screen. Its list (its request, rows and layout) stands nowhere in the
 * tree; the screen only creates it.
 */
public class MyForumSendFragment extends Fragment {

    public static MyForumSendFragment newInstance() {
        return new MyForumSendFragment();
    }
}
