/*
 * A serializable tag inside a post; status defaults to 0, the app type, until it is set.
 */
package com.torvenix.pellanix.forum.bean;

import java.io.Serializable;

/** 帖子里插入的标签：id、名称和类型（status 0 应用，1 @用户，2 帖子） */
public class ForumApp implements Serializable {
    public String app_id;
    public String name;
    public int status;
}
