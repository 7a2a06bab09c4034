package app.forum.core.data.model.bean;

import com.torvenix.pellanix.forum.bean.Comment;

import java.util.List;

/**
 * One page of a post's comments: the comments, how many of them the page holds, the post's
 * comment total, and, when the page was asked for around one comment, that comment's list
 * position and the offset of the page that follows.
 */
public class CommentPage {
    public List<Comment> comments;
    public int size;
    public String total;
    public int position;
    public int next_offset;
}
