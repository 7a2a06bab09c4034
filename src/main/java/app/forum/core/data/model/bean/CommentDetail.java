package app.forum.core.data.model.bean;

import com.torvenix.pellanix.forum.bean.Comment;
import com.torvenix.pellanix.forum.bean.ReplyComment;

import java.util.List;

/** One comment with its replies (the comment screen's data). */
public class CommentDetail {
    public Comment comment;
    public List<ReplyComment> list;
}
