package com.torvenix.pellanix.forum.bean;

import java.io.Serializable;

/** One forum board as the server lists it. */
public class BForumInfo implements Serializable {
    public String id;
    public String forum_name;
    public String head_img_url;
    public String forum_all_speak_num;
    public String forum_introduction;
}
