/*
 * Holds the reported comment as four private fields, each with a getter and setter that store and
 * return the value unchanged; the strings and the list start as null until set.
 */
package com.torvenix.pellanix.appcenter.data.bean.comment;

import java.util.List;

/** The comment being reported: its author's avatar and nickname, its text and pictures. */
public class ReportDetailsInfo {
    private String avatar;
    private String nickname;
    private String content;
    /**
     * Pictures use the url-only CommentFileListInfo, so report items carry no type code, unlike
     * CommentFile entries.
     */
    private List<CommentFileListInfo> commentFiles;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<CommentFileListInfo> getCommentFiles() {
        return commentFiles;
    }

    public void setCommentFiles(List<CommentFileListInfo> commentFiles) {
        this.commentFiles = commentFiles;
    }
}
