package app.forum.core.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pellanix.forum.ui.AddDiscussActivity;
import com.torvenix.pellanix.forum.bean.TopicInfo;

import app.forum.core.ui.presenter.impl.TopicPresenter;

/**
 * The post screen's menu of what may be done to the post: the author edits or deletes it, others
 * report it, managers pin, mark, select or lock it; everyone may jump to a page of comments.
 * Entries come in as they are added, also while the menu shows.
 */
public class TopicActionDialog extends Dialog {
    /** a: an entry was used; b: the jump-to-page entry was used. */
    public interface OnActionListener {
        void onAction();

        void onJumpPage();
    }

    private final Activity activity;
    private final TopicPresenter presenter;
    private final TopicInfo topic;
    private final LinearLayout entries;
    private OnActionListener listener;
    private boolean hasJumpPage;
    private String complaintId;
    private String complaintFlag;

    /** mode "0" is the author's or a reader's menu, "1" a manager's. */
    public TopicActionDialog(Activity activity, TopicPresenter presenter, TopicInfo topic, String mode) {
        super(activity);
        this.activity = activity;
        this.presenter = presenter;
        this.topic = topic;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        entries = new LinearLayout(activity);
        entries.setOrientation(LinearLayout.VERTICAL);
        setContentView(entries);
    }

    public void setOnActionListener(OnActionListener listener) {
        this.listener = listener;
    }

    /** Shows the menu by the button that opened it. */
    public void showAt(View anchor, int menuType) {
        if (getWindow() != null) {
            getWindow().setGravity(Gravity.TOP | Gravity.END);
        }
        show();
    }

    private void addEntry(String title, Runnable action) {
        TextView entry = new TextView(activity);
        int padding = (int) (14 * activity.getResources().getDisplayMetrics().density);
        entry.setPadding(padding * 2, padding, padding * 2, padding);
        entry.setText(title);
        entry.setOnClickListener(v -> {
            dismiss();
            action.run();
            if (listener != null) {
                listener.onAction();
            }
        });
        entries.addView(entry);
    }

    /** The author edits the post in the composer, which answers requestCode. */
    public void addEdit(int requestCode, String forumId, String forumName) {
        addEntry("编辑", () -> {
            Intent intent = new Intent(activity, AddDiscussActivity.class);
            intent.putExtra("isLoadDraft", false);
            intent.putExtra("forumId", forumId);
            intent.putExtra("forumName", forumName);
            intent.putExtra("topic", topic);
            activity.startActivityForResult(intent, requestCode);
        });
    }

    /** Deletes the post once the user confirms confirmText. */
    public void addDelete(String confirmText) {
        addEntry("删除", () -> new AlertDialog.Builder(activity)
                .setMessage(confirmText)
                .setNegativeButton("取消", null)
                .setPositiveButton("删除", (d, w) -> presenter.deletePost(topic.id))
                .show());
    }

    public void addComplaint(String title) {
        addEntry(title, () -> {
            Intent intent = new Intent().setClassName(activity, "com.pellanix.forum.ui.ComplaintActivity");
            intent.putExtra("flag", complaintFlag);
            intent.putExtra("b_id", complaintId);
            activity.startActivity(intent);
        });
    }

    /**
     * What the complaint entry reports: the target id and its kind (flag "2" a post). The
     * complaint screen reads only these two; commentFlag stays with the caller's version.
     */
    public void setComplaintTarget(String commentFlag, String targetId, String flag) {
        complaintId = targetId;
        complaintFlag = flag;
    }

    /** Jump to a page of comments (once, however often it is asked for). */
    public void addJumpPage() {
        if (hasJumpPage) {
            return;
        }
        hasJumpPage = true;
        addEntry("跳页", () -> {
            if (listener != null) {
                listener.onJumpPage();
            }
        });
    }

    /** Locks the post, or unlocks a locked one. */
    public void addLock() {
        boolean locked = "1".equals(topic.lock_state);
        addEntry(locked ? "解除锁定" : "锁定", () -> presenter.managePost(topic.id, "lock", locked ? "0" : "1"));
    }

    /** Pins, marks as essence and selects the post, or takes each back. */
    public void addManage(String topState, String essenceState, String selectedState, String forumId, String forumName) {
        addSwitch("top", topState, "置顶", "取消置顶");
        addSwitch("essence", essenceState, "加精", "取消加精");
        addSwitch("selected", selectedState, "精选", "取消精选");
    }

    private void addSwitch(String action, String state, String setTitle, String clearTitle) {
        boolean set = "1".equals(state);
        addEntry(set ? clearTitle : setTitle, () -> presenter.managePost(topic.id, action, set ? "0" : "1"));
    }
}
