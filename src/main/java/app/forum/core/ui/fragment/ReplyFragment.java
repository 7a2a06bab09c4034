/*
 * Shows a reply dialog for the post given as "topicId", keeping unsent text as a row in the local
 * AuditReplyTable keyed by post id. onCreateView reads the argument and the DAO, then fills the
 * box from any draft. send posts the trimmed text. On the success state it marks the reply sent,
 * deletes the draft, asks a TopicActivityForum host to refresh its comments and dismisses.
 * onDismiss then saves, updates or deletes the draft, unless the reply was sent.
 */
package app.forum.core.ui.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.pellanix.forum.ui.TopicActivityForum;
import com.pellanix.greendaolib.bean.AuditReplyTable;
import com.pellanix.greendaolib.db.AuditReplyTableDao;
import com.pellanix.greendaolib.db.BamenDBManager;
import com.torvenix.pellanix.forum.R;

import java.util.Map;

import app.common.lib.forum.Constants;
import app.forum.core.data.api.ForumApi;
import app.util.RequestParams;
import app.util.ToastUtils;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The reply box of a post ("topicId"): what is typed and not sent stays as the post's reply
 * draft, and comes back the next time the box opens. A sent reply reloads the post's comments.
 */
public class ReplyFragment extends DialogFragment {
    private EditText contentEdit;
    private AuditReplyTableDao draftDao;
    private String topicId;
    /**
     * Set only on a successful send, so the dismiss that follows doesn't write the sent text back
     * as a draft.
     */
    private boolean sent;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dz_fragment_reply, container, false);
        contentEdit = view.findViewById(R.id.et_reply_content);
        // Without arguments the id stays null, which turns off both draft lookup and draft saving.
        topicId = getArguments() == null ? null : getArguments().getString("topicId");
        draftDao = BamenDBManager.getInstance().getDaoSession().getAuditReplyTableDao();
        AuditReplyTable draft = draft();
        if (draft != null) {
            contentEdit.setText(draft.getReply_content());
        }
        view.findViewById(R.id.tv_reply_send).setOnClickListener(v -> send());
        return view;
    }

    private AuditReplyTable draft() {
        if (TextUtils.isEmpty(topicId)) {
            return null;
        }
        // greenDAO's unique() returns null when no row matches. onDismiss keeps one row per post
        // by updating an existing draft rather than adding another.
        return draftDao.queryBuilder().where(AuditReplyTableDao.Properties.B_post_id.eq(topicId)).unique();
    }

    private void send() {
        // Text that is only whitespace trims to empty, shows the hint toast and sends nothing.
        String content = contentEdit.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtils.show(getContext(), getString(R.string.dz_reply_empty_hint));
            return;
        }
        Map<String, String> params = RequestParams.getStringParams(getContext());
        params.put("b_post_id", topicId);
        params.put("comment_content", content);
        ForumApi.getInstance().addComment(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(msgInfo -> {
                    ToastUtils.show(getContext(), msgInfo.msg);
                    // The answer's numeric state is compared with the success constant parsed as
                    // an int. Any other state leaves the dialog open with the server's message
                    // shown.
                    if (msgInfo.state == Integer.parseInt(Constants.STATE_SUCCESS)) {
                        sent = true;
                        AuditReplyTable draft = draft();
                        if (draft != null) {
                            draftDao.delete(draft);
                        }
                        if (getActivity() instanceof TopicActivityForum) {
                            ((TopicActivityForum) getActivity()).refreshComments();
                        }
                        dismiss();
                    }
                }, e -> ToastUtils.show(getContext(), "社区服务异常，请稍后尝试"));
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Skips when the reply was sent, when the view or DAO was never created, or when there is
        // no post id.
        if (sent || contentEdit == null || draftDao == null || TextUtils.isEmpty(topicId)) {
            return;
        }
        // The untrimmed text is stored, so the draft comes back exactly as typed; only the
        // emptiness check trims.
        String content = contentEdit.getText().toString();
        AuditReplyTable draft = draft();
        if (TextUtils.isEmpty(content.trim())) {
            if (draft != null) {
                draftDao.delete(draft);
            }
        } else {
            if (draft == null) {
                // insertOrReplace then covers both the new row and the edited one.
                draft = new AuditReplyTable(null, topicId, content);
            } else {
                draft.setReply_content(content);
            }
            draftDao.insertOrReplace(draft);
        }
    }
}
