package com.torvenix.pellanix.forum.bean;

/** 版块待审核消息数：帖子、评论和回复 */
public class AuditBean {
    public int postNum;
    public int commentNum;
    public int replyCommentNum;
}
