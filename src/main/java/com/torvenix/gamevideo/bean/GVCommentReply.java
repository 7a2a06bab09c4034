/*
 * Carries one reply as parsed; only the praise count and praise flag have setters, so a like can
 * update the shown row in place.
 */
package com.torvenix.gamevideo.bean;

/** A reply under a video's comment: who wrote it, to which comment, its text and praise. */
public class GVCommentReply {
    private int id;
    /**
     * The reply's own id is an int while its comment_id, which points at the parent comment, is a
     * string.
     */
    private String comment_id;
    private String user_id;
    private String user_nick;
    private String content;
    private int praise_num;
    private String is_praise;

    public int getId() {
        return id;
    }

    public String getComment_id() {
        return comment_id;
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
     * praise_num and is_praise change together on a like, and nothing here keeps the two in step.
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
}
