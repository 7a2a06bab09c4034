/*
 * A serializable holder for one moderator's avatar URL, which is null when unset.
 */
package com.torvenix.pellanix.forum.bean;

import java.io.Serializable;

/** 版主：头像地址 */
public class ForumUser implements Serializable {
    public String new_head_url;
}
