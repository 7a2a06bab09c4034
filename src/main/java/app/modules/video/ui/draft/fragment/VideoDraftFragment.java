package app.modules.video.ui.draft.fragment;

import androidx.fragment.app.Fragment;

/**
 * The drafts page of the draft box. Its list (rows and layout) stands nowhere in the tree; the
 * draft box only creates it.
 */
public class VideoDraftFragment extends Fragment {
}
