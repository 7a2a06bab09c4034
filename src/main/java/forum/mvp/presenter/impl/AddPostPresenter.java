/*
 * Sends the reply composer's two requests through ForumApi on the io scheduler and answers the
 * view on the main thread. getUploadLimit passes the limits on when the state is "1" with data,
 * and otherwise hands the server's message to showFailure. submit checks the HTML with HtmlUtils,
 * normalizes it and posts the comment. onSubmitted then hides the loading and reports success or
 * the server's message.
 */
package forum.mvp.presenter.impl;

import android.content.Context;
import android.text.TextUtils;

import com.torvenix.pellanix.basecommons.bean.GVDataObject;
import com.torvenix.pellanix.basecommons.bean.MsgInfo;

import java.util.Map;

import app.forum.core.data.api.ForumApi;
import app.util.RequestParams;
import forum.data.bean.upload.UploadLimitInfo;
import forum.html.HtmlUtils;
import forum.mvp.contract.AddPostView;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The reply composer's requests: the picture size limits, and the reply itself (a new one on the
 * post, or the comment it edits). A reply with no text, picture or app is refused.
 */
public class AddPostPresenter {
    public static final String EMPTY_MESSAGE = "请输入回复内容";

    private final Context context;
    private final AddPostView view;

    public AddPostPresenter(Context context, AddPostView view) {
        this.context = context;
        this.view = view;
    }

    public void getUploadLimit() {
        ForumApi.getInstance().loadUploadLimit(RequestParams.getStringParams(context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onUploadLimit, e -> view.showFailure(e.getMessage()));
    }

    private void onUploadLimit(GVDataObject<UploadLimitInfo> result) {
        // This answer's state is compared as the string "1", unlike the reply answer's int state.
        if ("1".equals(result.getState()) && result.getData() != null) {
            view.showUploadLimit(result.getData());
        } else {
            view.showFailure(result.getMsg());
        }
    }

    /** commentId "" sends a new reply to the post postId; another id edits that comment. */
    public void submit(String commentId, String postId, String html) {
        // Blank means no picture or app tag and no visible text once normalized. A reply of only
        // spaces or line breaks is refused here, before any request.
        if (HtmlUtils.isBlank(html)) {
            view.showError(EMPTY_MESSAGE);
            return;
        }
        Map<String, String> params = RequestParams.getStringParams(context);
        // A null postId is sent as an empty value, so the key is always present.
        params.put("b_post_id", postId == null ? "" : postId);
        params.put("comment_content", HtmlUtils.normalize(html));
        // A null or empty commentId leaves b_comment_id out of the request.
        if (!TextUtils.isEmpty(commentId)) {
            params.put("b_comment_id", commentId);
        }
        ForumApi.getInstance().addComment(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onSubmitted, e -> { view.hideLoading(); view.showError(e.getMessage()); });
    }

    private void onSubmitted(MsgInfo msg) {
        view.hideLoading();
        if (msg.state == 1) {
            view.replySuccess();
        } else {
            view.showError(msg.msg);
        }
    }
}
