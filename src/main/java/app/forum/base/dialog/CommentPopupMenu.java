package app.forum.base.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.pellanix.forum.ui.ComplaintActivity;
import com.torvenix.pellanix.forum.bean.ReplyComment;

import app.forum.base.view.reply.callback.CommentActionCallback;

/**
 * A comment's or reply's menu, shown by the button that opened it: menu type 1003 deletes (after
 * the confirm text), 1005 reports it on the complaint screen. What the setters give may come after
 * show(); the entry reads it when it is used.
 */
public class CommentPopupMenu extends Dialog {
    private final Context context;
    private final CommentActionCallback callback;
    /** The comment (a ReplyComment) or its id (a String). */
    private final Object target;
    private final TextView entry;
    private int requestCode;
    private String confirmText;
    private ReplyComment reply;
    private ReplyComment parentReply;
    private String reportFlag;
    private String reportId;

    /** mode "1": the comment itself; "0": a reply to it. */
    public CommentPopupMenu(Context context, CommentActionCallback callback, Object target, String mode) {
        super(context);
        this.context = context;
        this.callback = callback;
        this.target = target;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        entry = new TextView(context);
        int padding = (int) (14 * context.getResources().getDisplayMetrics().density);
        entry.setPadding(padding * 2, padding, padding * 2, padding);
        setContentView(entry);
    }

    public void show(View anchor, int menuType) {
        requestCode = menuType;
        if (menuType == 1005) {
            entry.setText("举报");
            entry.setOnClickListener(v -> {
                dismiss();
                Intent intent = new Intent(context, ComplaintActivity.class);
                intent.putExtra("flag", reportFlag);
                intent.putExtra("b_id", reportId);
                context.startActivity(intent);
            });
        } else {
            entry.setText("删除");
            entry.setOnClickListener(v -> {
                dismiss();
                new AlertDialog.Builder(context)
                        .setMessage(confirmText)
                        .setNegativeButton("取消", null)
                        .setPositiveButton("删除", (d, w) -> {
                            if (callback != null) {
                                callback.onDeleteComment(requestCode, targetId());
                            }
                        })
                        .show();
            });
        }
        if (getWindow() != null) {
            getWindow().setGravity(Gravity.TOP | Gravity.END);
        }
        show();
    }

    private String targetId() {
        if (reply != null) {
            return reply.id;
        }
        return target instanceof ReplyComment ? ((ReplyComment) target).id : (String) target;
    }

    public void setConfirmText(String confirmText) {
        this.confirmText = confirmText;
    }

    public void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }

    public void setReply(ReplyComment reply) {
        this.reply = reply;
    }

    public void setParentReply(ReplyComment parentReply) {
        this.parentReply = parentReply;
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        entry.setText(title);
    }

    /** What is reported: the target id and its kind (flag); commentFlag stays with the caller. */
    public void setReportInfo(String commentFlag, String targetId, String flag) {
        reportId = targetId;
        reportFlag = flag;
    }
}
