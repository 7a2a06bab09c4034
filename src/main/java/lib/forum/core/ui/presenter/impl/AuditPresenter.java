/*
 * Builds each request from RequestParams' common string params plus its own fields, runs it on the
 * io scheduler and answers the AuditView on the main thread. Every subscription is kept in one
 * CompositeDisposable so detachView can drop any answer still pending; since clear, unlike
 * dispose, leaves the container usable, the presenter can start new requests afterwards. Only
 * audit belongs to AuditListener; the list and count loads are called directly.
 */
package lib.forum.core.ui.presenter.impl;

import android.content.Context;
import android.text.TextUtils;

import com.torvenix.pellanix.basecommons.bean.GVDataObject;
import com.torvenix.pellanix.forum.bean.AuditBean;

import java.util.Map;

import app.forum.core.data.api.ForumApi;
import app.forum.core.presenter.audit.listener.AuditListener;
import app.util.RequestParams;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import lib.forum.core.ui.view.AuditView;

/**
 * The audit list's requests for one page (posts "1", replies "2" or comments "3"): a page of the
 * items waiting for audit, the board's audit counts, and a moderator's decision on one item.
 */
public class AuditPresenter implements AuditListener {
    private final Context context;
    private final AuditView view;
    private final CompositeDisposable requests = new CompositeDisposable();

    public AuditPresenter(Context context, AuditView view) {
        this.context = context;
        this.view = view;
    }

    /**
     * The board id is added only when non-empty, so a null or empty forumId sends no b_forum_id at
     * all.
     */
    private Map<String, String> params(String forumId) {
        Map<String, String> params = RequestParams.getStringParams(context);
        if (!TextUtils.isEmpty(forumId)) {
            params.put("b_forum_id", forumId);
        }
        return params;
    }

    /** A page with items goes to showAuditList; an empty or failed page reports onLoadStatus. */
    public void loadAuditList(String type, int offset, int limit, String forumId) {
        Map<String, String> params = params(forumId);
        params.put("type", type);
        params.put("offset", String.valueOf(offset));
        params.put("limit", String.valueOf(limit));
        requests.add(ForumApi.getInstance().loadAuditList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((GVDataObject<AuditBean> answer) -> {
                    AuditBean bean = answer.getData();
                    // A page counts as content only with state "1" and a non-empty item list.
                    if ("1".equals(answer.getState()) && bean != null && bean.data != null && !bean.data.isEmpty()) {
                        view.showAuditList(bean);
                    } else if ("1".equals(answer.getState()) && offset == 0) {
                        view.onLoadStatus(1001);
                    } else {
                        view.onLoadStatus(1002);
                    }
                }, e -> view.onLoadStatus(1002)));
    }

    /** The board's audit counts (the same request as the board's audit badge). */
    public void loadAuditInfo(String forumId) {
        requests.add(ForumApi.getInstance().loadAuditMessage(params(forumId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(answer -> {
                    // Counts are shown only for state "1" with data; any other answer, errors
                    // included, leaves the view untouched.
                    if ("1".equals(answer.getState()) && answer.getData() != null) {
                        view.showAuditData(answer.getData());
                    }
                }, e -> { }));
    }

    @Override
    public void audit(String id, String type, String state) {
        // Unlike the two loads, this request carries no b_forum_id.
        Map<String, String> params = RequestParams.getStringParams(context);
        params.put("id", id);
        params.put("type", type);
        params.put("audit_state", state);
        // The answer goes to showMessage whatever its state, so the view judges success; a failure
        // passes the throwable's message, which may be null.
        requests.add(ForumApi.getInstance().handleAudit(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(view::showMessage, e -> view.showError(e.getMessage())));
    }

    /**
     * Disposes pending requests so no answer reaches a view that is gone.
     */
    public void detachView() {
        requests.clear();
    }
}
