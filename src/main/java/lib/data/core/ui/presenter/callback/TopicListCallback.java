package lib.data.core.ui.presenter.callback;

/** What the host of a post list (SearchBBSListAdapter) is handed as; the list calls nothing on it. */
public interface TopicListCallback {
}
