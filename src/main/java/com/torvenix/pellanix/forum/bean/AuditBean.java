package com.torvenix.pellanix.forum.bean;

import java.util.ArrayList;

/** 版块待审核消息数：帖子、评论和回复 */
public class AuditBean {
    public int postNum;
    public int commentNum;
    public int replyCommentNum;
    /** A page of the audit list (forum/audit_list). */
    public ArrayList<AuditInfo> data;
}
