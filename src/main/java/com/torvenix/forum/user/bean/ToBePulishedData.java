package com.torvenix.forum.user.bean;

/**
 * A video of the user's that waits to be published: its board, its game, title, cover and video,
 * when it was sent, and its audit state ("3" refused, with the reason in audit_explain).
 */
public class ToBePulishedData {
    private String forum_id;
    private String forum_name;
    private int app_id;
    private String app_name;
    private String target_id;
    private String title;
    private String create_time;
    private String audit_state;
    private String audit_explain;
    private VideoDataBean video_data;

    public String getForum_id() {
        return forum_id;
    }

    public String getForum_name() {
        return forum_name;
    }

    public int getApp_id() {
        return app_id;
    }

    public String getApp_name() {
        return app_name;
    }

    public String getTarget_id() {
        return target_id;
    }

    public String getTitle() {
        return title;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getAudit_state() {
        return audit_state;
    }

    public String getAudit_explain() {
        return audit_explain;
    }

    public VideoDataBean getVideo_data() {
        return video_data;
    }

    public static class VideoDataBean {
        private String img_url;
        private String video_url;

        public String getImg_url() {
            return img_url;
        }

        public String getVideo_url() {
            return video_url;
        }
    }
}
