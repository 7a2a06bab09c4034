package com.torvenix.pellanix.forum.bean;

import java.util.ArrayList;
import java.util.List;

/** A board's introduction page: its name, picture, post count, introduction and moderators. */
public class BoardInfosBean {
    public int state;
    public String msg;
    public DataEntity data;

    public static class DataEntity {
        public String forum_name;
        public String head_img_url;
        public String forum_all_speak_num;
        public String forum_introduction;
        public List<ListModeratorEntity> list_moderator;

        /** One moderator of the board. */
        public static class ListModeratorEntity {
            public long bamen_user_id;
            public String user_nick;
            public String new_head_url;
            public FrameImage user_head_frame;
            public String post_num;
            public ArrayList<TitleInfo> list_title_img;
        }
    }
}
