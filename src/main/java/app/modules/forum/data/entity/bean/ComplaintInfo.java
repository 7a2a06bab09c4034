package app.modules.forum.data.entity.bean;

import com.torvenix.pellanix.forum.bean.ForumImage;

import java.util.List;

/**
 * The answer to the complaint screen's first request: the reported author, the reported content
 * (post, reply or sub-reply, by the screen's "flag"), its pictures and the reasons to choose from.
 */
public class ComplaintInfo {
    public int state;
    public String msg;
    public Data data;

    public static class Data {
        public String userId;
        public String nickname;
        public String headUrl;
        public String postContent;
        public String replyContent;
        public String subReplyContent;
        public List<ForumImage> imgList;
        public List<ComplaintReason> reasonList;
    }
}
