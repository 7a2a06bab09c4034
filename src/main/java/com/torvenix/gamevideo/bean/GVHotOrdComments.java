/*
 * One comment with its replies as GVCommentReply objects; as with a reply, only the praise count
 * and flag can change after parsing.
 */
package com.torvenix.gamevideo.bean;

import java.util.List;

/** A comment on a video, in the hot or the ordinary list, with its replies. */
public class GVHotOrdComments {
    private int id;
    private String user_id;
    private String user_nick;
    private String content;
    private int praise_num;
    private String is_praise;
    /**
     * Each reply keeps its own praise count and flag, so a like on the comment leaves its replies
     * untouched.
     */
    private List<GVCommentReply> replys;

    public int getId() {
        return id;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getUser_nick() {
        return user_nick;
    }

    public String getContent() {
        return content;
    }

    public int getPraise_num() {
        return praise_num;
    }

    /**
     * Set together with is_praise when the user praises the comment; the setter does no checks.
     */
    public void setPraise_num(int praise_num) {
        this.praise_num = praise_num;
    }

    public String getIs_praise() {
        return is_praise;
    }

    public void setIs_praise(String is_praise) {
        this.is_praise = is_praise;
    }

    public List<GVCommentReply> getReplys() {
        return replys;
    }
}
