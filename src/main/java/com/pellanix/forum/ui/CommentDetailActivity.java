/*
 * Loads one comment's detail by the "b_comment_id" extra and shows the comment text above its
 * replies, switching among list, empty, offline and load-failure views. The base activity's
 * onCreate sets the layout from getLayoutId and the title from getPageTitle, then calls initViews,
 * which wires the list and pull-to-refresh and starts the first load. Each load's subscription is
 * kept in a CompositeDisposable that is cleared in onDestroy. The retry methods and a successful
 * delete all end in a fresh load.
 */
package com.pellanix.forum.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.pellanix.forum.base.BaseAppCompatActivity;
import com.pellanix.forum.ui.adapter.CommentReplierAdapter;
import com.pellanix.forum.widget.recyclerview.ContentStatusView;
import com.pellanix.forum.widget.recyclerview.refresh.PageSwipeRefreshLayout;
import com.torvenix.pellanix.basecommons.bean.GVDataObject;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.torvenix.pellanix.forum.R;
import com.torvenix.pellanix.forum.widget.rv.PageRecyclerView;

import java.util.Map;

import app.download3.NetworkState;
import app.forum.base.view.reply.callback.CommentActionCallback;
import app.forum.core.data.api.ForumApi;
import app.forum.core.data.model.bean.CommentDetail;
import app.util.RequestParams;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/** A comment ("b_comment_id") with its replies, which may be rewarded, deleted or reported. */
public class CommentDetailActivity extends BaseAppCompatActivity implements CommentActionCallback {
    public PageSwipeRefreshLayout swipeRefreshLayout;
    public PageRecyclerView forum_recycle;
    public ContentStatusView csv;
    public TextView reply_submit;
    public TextView reply_to_content;
    public TextView tv_post_content;
    public BamenActionBar actionBar;
    public LinearLayout offline;
    public LinearLayout loadlose;
    public LinearLayout emptyView;
    public TextView mTvCommentEmptyHint;
    public FrameLayout bottomOptRoot;
    public RelativeLayout rl_see_post;
    public View mViewReplyDown;

    public String commentId;
    public CommentReplierAdapter adapter;
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public int getLayoutId() {
        return R.layout.dz_layout_comment_detail;
    }

    @Override
    public String getPageTitle() {
        return getString(R.string.dz_comment_detail);
    }

    @Override
    public void initViews() {
        // A missing extra leaves commentId null, which load sends as "".
        commentId = getIntent().getStringExtra("b_comment_id");
        adapter = new CommentReplierAdapter(this, this);
        forum_recycle.setLayoutManager(new LinearLayoutManager(this));
        forum_recycle.setAdapter(adapter);
        // Pull to refresh reruns load; setRefreshing(false) in show and showFailure ends the
        // spinner.
        swipeRefreshLayout.setOnRefreshListener(this::load);
        load();
    }

    public void load() {
        Map<String, String> params = RequestParams.getStringParams(this);
        params.put("b_comment_id", commentId == null ? "" : commentId);
        disposables.add(ForumApi.getInstance().loadCommentDetail(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::show, e -> showFailure()));
    }

    @Override
    public void onDestroy() {
        // Clearing disposes pending loads so no answer reaches this activity's views after it is
        // destroyed.
        disposables.clear();
        super.onDestroy();
    }

    private void show(GVDataObject<CommentDetail> result) {
        swipeRefreshLayout.setRefreshing(false);
        CommentDetail detail = result.getData();
        // The state must be the string "1" and data must be present; anything else, for example
        // state "0", shows the failure views.
        if (!"1".equals(result.getState()) || detail == null) {
            showFailure();
            return;
        }
        offline.setVisibility(View.GONE);
        loadlose.setVisibility(View.GONE);
        if (detail.comment != null) {
            tv_post_content.setText(detail.comment.comment_content);
        }
        // A null list is passed to the adapter as is and counts as empty below.
        adapter.setData(detail.list);
        adapter.notifyDataSetChanged();
        boolean empty = detail.list == null || detail.list.isEmpty();
        emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
        // An empty list hides the list area and shows emptyView; for example zero replies shows
        // the empty page even though the comment text was set.
        swipeRefreshLayout.setVisibility(empty ? View.GONE : View.VISIBLE);
    }

    private void showFailure() {
        swipeRefreshLayout.setRefreshing(false);
        swipeRefreshLayout.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);
        // The failure view is picked by connectivity at the time of failure: offline when not
        // connected, loadlose when connected.
        boolean connected = NetworkState.isNetworkConnected();
        offline.setVisibility(connected ? View.GONE : View.VISIBLE);
        loadlose.setVisibility(connected ? View.VISIBLE : View.GONE);
    }

    /**
     * Each retry hides its own view and reloads; the list stays hidden until a load comes back
     * with replies.
     */
    public void onRetryforOnffile() {
        offline.setVisibility(View.GONE);
        load();
    }

    public void onRetryforLoadLose() {
        loadlose.setVisibility(View.GONE);
        load();
    }

    public void onRetryforEmpty() {
        emptyView.setVisibility(View.GONE);
        load();
    }

    @Override
    public void onDeleteComment(int requestCode, String id) {
        Map<String, String> params = RequestParams.getStringParams(this);
        params.put("b_comment_id", id == null ? "" : id);
        // After a delete succeeds, the whole detail is loaded again instead of the row being
        // removed locally; a failed delete shows the failure views.
        ForumApi.getInstance().deleteComment(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(msg -> load(), e -> showFailure());
    }
}
