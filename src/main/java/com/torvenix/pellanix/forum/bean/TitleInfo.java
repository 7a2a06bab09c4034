package com.torvenix.pellanix.forum.bean;

import java.io.Serializable;

/** 帖子的标题图（头衔）：用户的一个头衔图片。 */
public class TitleInfo implements Serializable {
    public String url;
}
