/*
 * Mixes server fields with two local playback fields; the local ones stay false and 0 until the
 * player sets them.
 */
package com.torvenix.pellanix.forum.bean;

import java.io.Serializable;

/** 帖子里的视频：地址、封面、名称，以及本地记着的播放状态和开始播放的时间（秒） */
public class ForumVideo implements Serializable {
    public String b_video_url;
    public String b_img_url;
    public String b_video_name;
    public boolean isVideoPlaying;
    public long videoStartTime;
}
