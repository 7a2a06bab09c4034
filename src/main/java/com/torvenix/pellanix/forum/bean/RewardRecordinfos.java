package com.torvenix.pellanix.forum.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One reward (打赏) on a post or reply: who gave it, how many beans, the words and the giver's
 * avatar, frame and titles.
 */
public class RewardRecordinfos implements Serializable {
    public String user_nick;
    public int bamen_dou_num;
    public String reward_words;
    public String new_head_url;
    public FrameImage user_head_frame;
    public ArrayList<TitleInfo> list_title_img;
}
