package com.torvenix.pellanix.forum.bean;

import java.io.Serializable;

/** 帖子的标题图（头衔）：用户的一个头衔图片。 */
public class TitleInfo implements Serializable {
    public String url;
    /** 头衔的 id 和是否佩戴（1 佩戴），见于个性装扮的头衔列表。 */
    public String id;
    public int is_use;
}
