package app.forum.base.view.reply.callback;

/** Hears what is done from a comment's menu. */
public interface CommentActionCallback {
    /** The user confirmed deleting the comment or reply commentId (requestCode names which). */
    void onDeleteComment(int requestCode, String commentId);
}
