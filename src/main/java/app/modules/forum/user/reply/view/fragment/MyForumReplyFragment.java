package app.modules.forum.user.reply.view.fragment;

import androidx.fragment.app.Fragment;

/**
 * A page of the forum user screen. Its list (its request, rows and layout) stands nowhere in the
 * tree; the screen only creates it.
 */
public class MyForumReplyFragment extends Fragment {

    public static MyForumReplyFragment newInstance() {
        return new MyForumReplyFragment();
    }
}
