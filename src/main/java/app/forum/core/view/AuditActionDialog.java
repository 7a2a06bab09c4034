package app.forum.core.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;

import app.forum.core.ui.presenter.impl.TopicPresenter;

/** A board owner's decision on a post waiting for audit: pass it or refuse it. */
public class AuditActionDialog {
    private final Activity activity;
    private final TopicPresenter presenter;
    private final String topicId;

    /** mode "1": the post itself is audited. */
    public AuditActionDialog(Activity activity, TopicPresenter presenter, String topicId, String mode) {
        this.activity = activity;
        this.presenter = presenter;
        this.topicId = topicId;
    }

    public void showAt(View anchor) {
        new AlertDialog.Builder(activity)
                .setItems(new String[]{"审核通过", "审核不通过"}, (d, which) ->
                        presenter.auditPost(topicId, which == 0 ? "0" : "2"))
                .show();
    }
}
