/*
 * Shows one column of a board's posts in a RecyclerView built in code and pages it through
 * PageLoadHelper, whose page callback is loadPage. The first onResume after each view creation
 * calls refresh. loadPage records the page in the helper, reads the sort and filter keys from a
 * BoradDetailActivity host, and asks the shared presenter for that slice. The host reaches the
 * rows through getLoadHelper and getAdapter. setPresenter must come before the first load, or
 * loadPage does nothing.
 */
package app.forum.core.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pellanix.forum.ui.BoradDetailActivity;
import com.pellanix.forum.ui.TopicActivityForum;
import com.pellanix.forum.ui.adapter.BoradDetailAdapter;
import com.torvenix.pellanix.forum.bean.TopicInfo;

import app.forum.core.data.bean.item.TypeItem;
import app.forum.core.ui.presenter.impl.BoradDetailPresenter;
import app.forum.core.widget.refresh.helper.PageLoadHelper;

/**
 * One column ("classId") of a board's posts. It asks the board's presenter for its pages when it
 * is on screen; the board screen hands the answers to its load helper. A post opens the post
 * screen.
 */
public class TopicListFragment extends Fragment {
    /** The post screen's request code; its results come back to the board screen. */
    public static final int TOPIC_REQUEST_CODE = 1001;

    private BoradDetailPresenter presenter;
    private BoradDetailAdapter adapter;
    private PageLoadHelper<TypeItem> loadHelper;
    /**
     * Reset in onCreateView, so a recreated view loads again on its next resume.
     */
    private boolean loaded;

    public void setPresenter(BoradDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView list = new RecyclerView(inflater.getContext());
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        adapter = new BoradDetailAdapter();
        loaded = false;
        // The helper gets loadPage as the callback it uses to ask for a page by number.
        loadHelper = new PageLoadHelper<>(adapter, this::loadPage);
        adapter.setOnItemClickListener((a, view, position) -> openTopic(adapter.getItem(position)));
        list.setAdapter(adapter);
        return list;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!loaded) {
            loaded = true;
            refresh();
        }
    }

    private void openTopic(TypeItem item) {
        // Only rows holding a TopicInfo open the post screen; the whole row goes along as
        // "topicInfo".
        if (!(item.getData() instanceof TopicInfo)) {
            return;
        }
        Intent intent = new Intent(requireContext(), TopicActivityForum.class);
        intent.putExtra("topicId", ((TopicInfo) item.getData()).id);
        intent.putExtra("topicInfo", item);
        requireActivity().startActivityForResult(intent, TOPIC_REQUEST_CODE);
    }

    /** Loads the first page again; its answer replaces the rows. */
    public void refresh() {
        // Sets the host's refreshRequested flag before asking for page 1. Outside a
        // BoradDetailActivity, only the load runs.
        if (getActivity() instanceof BoradDetailActivity) {
            ((BoradDetailActivity) getActivity()).refreshRequested = true;
        }
        loadPage(1);
    }

    private void loadPage(int pageNum) {
        // Does nothing before setPresenter, or before onCreateView has built the helper.
        if (presenter == null || loadHelper == null) {
            return;
        }
        loadHelper.setPageNum(pageNum);
        // Without a BoradDetailActivity host, sort and filter both stay "0".
        String sortKey = "0";
        String filterKey = "0";
        if (getActivity() instanceof BoradDetailActivity) {
            sortKey = ((BoradDetailActivity) getActivity()).topicSortKey;
            filterKey = ((BoradDetailActivity) getActivity()).topicFilterKey;
        }
        String classId = getArguments() == null ? "0" : getArguments().getString("classId", "0");
        // Pages are 1-based and the offset is (pageNum - 1) × PAGE_SIZE, so page 1 starts at 0 and
        // page 3 at 2 × PAGE_SIZE.
        presenter.loadTopicList(sortKey, filterKey, (pageNum - 1) * PageLoadHelper.PAGE_SIZE, PageLoadHelper.PAGE_SIZE, classId);
    }

    public int getPageNum() {
        // Reports page 1 until the view has created the helper.
        return loadHelper == null ? 1 : loadHelper.getPageNum();
    }

    public PageLoadHelper getLoadHelper() {
        return loadHelper;
    }

    public BoradDetailAdapter getAdapter() {
        return adapter;
    }
}
