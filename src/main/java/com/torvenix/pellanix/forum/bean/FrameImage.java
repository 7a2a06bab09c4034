/*
 * Serializable, so it can travel inside beans that carry avatars, such as RewardRecordinfos and
 * ReplyComment.
 */
package com.torvenix.pellanix.forum.bean;

import java.io.Serializable;

/** 头像挂件：挂件图片的地址 */
public class FrameImage implements Serializable {
    public String url;
}
