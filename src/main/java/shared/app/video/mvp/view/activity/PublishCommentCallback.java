package shared.app.video.mvp.view.activity;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.torvenix.gamevideo.mvp.view.activity.GVCommentActivity;
import com.torvenix.pellanix.basecommons.bean.GVDataObject;

import app.util.ToastUtils;
import shared.app.video.callback.RequestCallback;

/**
 * A new comment on the video was published: the lists load again from the first page, and the
 * input, the emoji panel and the keyboard are cleared. On failure only the progress dialog goes.
 */
public class PublishCommentCallback implements RequestCallback<GVDataObject> {
    private final GVCommentActivity activity;

    public PublishCommentCallback(GVCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(GVDataObject body) {
        ToastUtils.show(activity, body.getMsg());
        activity.allAdapter.setList(null);
        activity.hotAdapter.setList(null);
        activity.inputEdit.setText("");
        activity.commentSubmitted = true;
        activity.presenter.loadComments(activity.videoId, 0, activity.pageSize);
        if (activity.emojiPager.isShown()) {
            activity.emojiPager.setVisibility(View.GONE);
            activity.emojiIndicator.setVisibility(View.GONE);
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
        }
        activity.dismissDialog();
    }

    @Override
    public void onFailure(String error) {
        activity.dismissDialog();
    }
}
