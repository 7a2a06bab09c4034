/*
 * Holds one comment and what is shown with it as a mutable bean, with a plain getter and setter
 * for each top-level field. Its nested types are reused by the other comment beans: CommentCount
 * appears in CommentReplyInfo and CommentReplyListInfo, and Title appears in
 * CommentReplyInfo.UserInfo. CommentFile and UserInfo here are separate classes from
 * CommentReplyInfo's nested ones of the same names.
 */
package com.torvenix.pellanix.appcenter.data.bean.comment;

import com.torvenix.pellanix.basecommons.bean.AppCornerMarkEntity;
import com.torvenix.pellanix.bean.CommentRewardBean;
import java.util.List;

/** A comment of a list: who wrote it, its text, score and pictures, what it is about, and its replies. */
public class CommentListInfo {
    private int id;
    /**
     * Stored as long, while CommentReplyListInfo keeps userId as Int, so moving an id from this
     * class into a reply needs a conversion that loses values above Int range.
     */
    private long userId;
    private String content;
    /**
     * The score is a float kept as received; no range is enforced here, and an absent score reads
     * as 0.0.
     */
    private float score;
    private int praise;
    private int tag;
    private int whetherBiu;
    private int lightState;
    private String auditState;
    private String ipAddr;
    /**
     * CommentCount is declared in this class but shared with CommentReplyInfo and
     * CommentReplyListInfo, so changing its fields changes all three shapes.
     */
    private CommentCount commentCount;
    private CommentRewardBean commentReward;
    /**
     * Elements are this class's CommentFile, a different class from CommentReplyInfo.CommentFile
     * even though the fields match. The two lists cannot be assigned to each other, and pictures
     * must be copied item by item.
     */
    private List<CommentFile> commentFileList;
    private UserInfo userInfo;
    /**
     * The time arrives here as text, whereas CommentReplyInfo and CommentReplyListInfo store
     * createTime as a long, so sorting or formatting across the types needs a parse step for this
     * one.
     */
    private String createTime;
    /**
     * targetId and targetType together name what the comment is about. The name, icon and jumpUrl
     * after them are kept as given and are not checked against the id.
     */
    private int targetId;
    private int targetType;
    private String targetName;
    private String targetIcon;
    private String jumpUrl;
    private List<AppCornerMarkEntity> appCornerMarks;
    /**
     * This is the first level of replies. Each CommentReplyInfo carries its own replyList of
     * CommentReplyListInfo, and that class has no list, so nesting stops two levels below a
     * comment.
     */
    private List<CommentReplyInfo> replyList;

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

    public CommentCount getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(CommentCount commentCount) {
        this.commentCount = commentCount;
    }

    public CommentRewardBean getCommentReward() {
        return commentReward;
    }

    public void setCommentReward(CommentRewardBean commentReward) {
        this.commentReward = commentReward;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it show up in this
     * comment; it is null when never set.
     */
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

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getTargetId() {
        return targetId;
    }

    public void setTargetId(int targetId) {
        this.targetId = targetId;
    }

    public int getTargetType() {
        return targetType;
    }

    public void setTargetType(int targetType) {
        this.targetType = targetType;
    }

    public String getTargetName() {
        return targetName;
    }

    public void setTargetName(String targetName) {
        this.targetName = targetName;
    }

    public String getTargetIcon() {
        return targetIcon;
    }

    public void setTargetIcon(String targetIcon) {
        this.targetIcon = targetIcon;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public List<AppCornerMarkEntity> getAppCornerMarks() {
        return appCornerMarks;
    }

    public void setAppCornerMarks(List<AppCornerMarkEntity> appCornerMarks) {
        this.appCornerMarks = appCornerMarks;
    }

    public List<CommentReplyInfo> getReplyList() {
        return replyList;
    }

    public void setReplyList(List<CommentReplyInfo> replyList) {
        this.replyList = replyList;
    }

    /** A picture of a comment. */
    /** The comment's counts: praises and replies. */
    public static class CommentCount {
        private int praiseCount;
        private int replyCount;

        public int getPraiseCount() {
            return praiseCount;
        }

        /**
         * Only praiseCount has a setter, so code that updates counts in place can change praises
         * but leaves replyCount as it was received.
         */
        public void setPraiseCount(int praiseCount) {
            this.praiseCount = praiseCount;
        }

        public int getReplyCount() {
            return replyCount;
        }
    }

    /**
     * A picture entry with an int type code beside its url; unlike CommentFileListInfo, it carries
     * the type.
     */
    public static class CommentFile {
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
         * Title is declared here and also used by CommentReplyInfo.UserInfo, so the titles of both
         * author classes share one class.
         */
        private List<Title> titles;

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

        public List<Title> getTitles() {
            return titles;
        }

        public void setTitles(List<Title> titles) {
            this.titles = titles;
        }

        /** A title the user holds. */
        public static class Title {
            private String fullImg;
            private String jumpUrl;

            public String getFullImg() {
                return fullImg;
            }

            public void setFullImg(String fullImg) {
                this.fullImg = fullImg;
            }

            public String getJumpUrl() {
                return jumpUrl;
            }

            public void setJumpUrl(String jumpUrl) {
                this.jumpUrl = jumpUrl;
            }
        }
    }
}
