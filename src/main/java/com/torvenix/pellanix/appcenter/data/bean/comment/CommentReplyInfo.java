/*
 * Holds a comment with its detail fields as a mutable bean, along with officeReply,
 * officeReplyContent and a replyList of CommentReplyListInfo. It borrows CommentCount and Title
 * from CommentListInfo but declares its own CommentFile and UserInfo; CommentReplyListInfo reuses
 * this UserInfo for its author. Every field has a getter, and every field except officeReply also
 * has a setter.
 */
package com.torvenix.pellanix.appcenter.data.bean.comment;

import com.torvenix.pellanix.bean.CommentRewardBean;
import java.util.List;

/** A comment with its details: who wrote it, its text, score, pictures and the official reply. */
public class CommentReplyInfo {
    private int id;
    /** 1 when the reply comes from customer service. */
    private int officeReply;
    /**
     * Kept as long here, though CommentReplyListInfo declares userId as Int.
     */
    private long userId;
    private String content;
    private float score;
    private int praise;
    private int tag;
    private int whetherBiu;
    private int lightState;
    private String auditState;
    private String ipAddr;
    private CommentListInfo.CommentCount commentCount;
    private CommentRewardBean commentReward;
    /**
     * Elements are the nested CommentFile below, not CommentListInfo.CommentFile, so a picture
     * list from a list comment cannot be reused here without copying each item.
     */
    private List<CommentFile> commentFileList;
    /**
     * This is the nested UserInfo below, which CommentReplyListInfo also uses, so changing its
     * fields affects replies too.
     */
    private UserInfo userInfo;
    /**
     * A long here, unlike the String createTime of CommentListInfo, so the two cannot be compared
     * without parsing.
     */
    private long createTime;
    /**
     * Nothing in this class ties this text to officeReply; either can be set without the other,
     * and an absent text stays null.
     */
    private String officeReplyContent;
    /**
     * This is the lowest level of replies, as CommentReplyListInfo holds no list of its own.
     */
    private List<CommentReplyListInfo> replyList;

    /**
     * Returns the stored list itself, so edits made through it change this comment; it is null if
     * never set.
     */
    public List<CommentReplyListInfo> getReplyList() {
        return replyList;
    }

    public void setReplyList(List<CommentReplyListInfo> replyList) {
        this.replyList = replyList;
    }

    /**
     * With no setter, officeReply keeps whatever value was placed in the field, which is 0 when
     * absent, so a reply built in code reads as not coming from customer service.
     */
    public int getOfficeReply() {
        return officeReply;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public float getScore() {
        return score;
    }

    public void setScore(float score) {
        this.score = score;
    }

    public int getPraise() {
        return praise;
    }

    public void setPraise(int praise) {
        this.praise = praise;
    }

    public int getTag() {
        return tag;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    public int getWhetherBiu() {
        return whetherBiu;
    }

    public void setWhetherBiu(int whetherBiu) {
        this.whetherBiu = whetherBiu;
    }

    public int getLightState() {
        return lightState;
    }

    public void setLightState(int lightState) {
        this.lightState = lightState;
    }

    public String getAuditState() {
        return auditState;
    }

    public void setAuditState(String auditState) {
        this.auditState = auditState;
    }

    public String getIpAddr() {
        return ipAddr;
    }

    public void setIpAddr(String ipAddr) {
        this.ipAddr = ipAddr;
    }

    public CommentListInfo.CommentCount getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(CommentListInfo.CommentCount commentCount) {
        this.commentCount = commentCount;
    }

    public CommentRewardBean getCommentReward() {
        return commentReward;
    }

    public void setCommentReward(CommentRewardBean commentReward) {
        this.commentReward = commentReward;
    }

    public List<CommentFile> getCommentFileList() {
        return commentFileList;
    }

    public void setCommentFileList(List<CommentFile> commentFileList) {
        this.commentFileList = commentFileList;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getOfficeReplyContent() {
        return officeReplyContent;
    }

    public void setOfficeReplyContent(String officeReplyContent) {
        this.officeReplyContent = officeReplyContent;
    }

    /** A picture of a comment. */
    public static class CommentFile {
        /**
         * The int type code sits beside the url, unlike the url-only CommentFileListInfo used by
         * CommentReplyListInfo.
         */
        private int type;
        private String url;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /** Who wrote the comment. */
    public static class UserInfo {
        private String userName;
        private String headUrl;
        private int vipLevel;
        /**
         * Titles reuse CommentListInfo.UserInfo.Title, so both author classes hold the same title
         * class.
         */
        private List<CommentListInfo.UserInfo.Title> titles;

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getHeadUrl() {
            return headUrl;
        }

        public void setHeadUrl(String headUrl) {
            this.headUrl = headUrl;
        }

        public int getVipLevel() {
            return vipLevel;
        }

        public void setVipLevel(int vipLevel) {
            this.vipLevel = vipLevel;
        }

        public List<CommentListInfo.UserInfo.Title> getTitles() {
            return titles;
        }

        public void setTitles(List<CommentListInfo.UserInfo.Title> titles) {
            this.titles = titles;
        }
    }
}
