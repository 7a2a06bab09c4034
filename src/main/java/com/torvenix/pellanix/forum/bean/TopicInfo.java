package com.torvenix.pellanix.forum.bean;


import java.io.Serializable;
import java.util.ArrayList;

/**
 * Java serialization of this object also walks the title, video, app and image lists and
 * user_head_frame, so those classes must be serializable too.
 */
public class TopicInfo implements Serializable {
    public String id;//帖子表id
    public String b_forum_id;//论坛版块id
    public String b_user_id;//用户id
    public String audit_state;//审核状态
    public String audit_state_value;//审核状态描述
    public String lock_state;//锁定状态
    public String b_forum_name;//版块名称
    public String b_forum_head_img_url;//版块头像
    public String b_game_id;//游戏id
    public String user_nick;//用户昵称
    public String head_url;//用户头像
    public String new_head_url;
    public FrameImage user_head_frame;//头像挂件
    public String post_name;//帖子标题
    public String post_content;//帖子内容
    public String post_content_introduction;//帖子内容简介
    public int upvote_num;//点赞数量
    public String comment_num;//评论数量
    public String collection;//收藏数量
    public String browse_num;//浏览数量
    public String virtual_browse_num;//展示浏览数量
    public int video_play_num;//播放次数
    public String top_state;//置顶状态
    public String essence_state;//是否精华
    public String selected_state;//是否是帖子精选
    public String create_or_reply_state;//是否创建成功,或者有新回复
    public String upvote_state;//点赞状态
    public String follow_state;//关注状态
    public String user_state;//用户状态
    public String create_time;//帖子发表时间
    public String reply_time;//帖子最新回复时间
    public String share_url;//分享链接
    public int bamen_dou_num;
    public String bamen_user_id;
    public String ip_location;//用户ip归属地
    public ArrayList<TitleInfo> list_title_img;//	标题图
    public int list_title_img_size;//标题图数量
    public ArrayList<ForumVideo> list_b_video;//视频
    public ArrayList<ForumApp> list_b_app;//应用
    public ArrayList<ForumImage> list_b_img;//图片
    public String list_b_app_size;//应用数量
    public int list_b_img_size;//图片数量

    /**
     * 判断是否视频正在播放
     */
    public boolean isVideoPlaying;
    public long videoStartTime;//记录开始时间



    public ArrayList<ForumImage> getList_b_img() {
        return list_b_img;
    }

    /**
     * 获取图片列表中实现了 ImagePattern 的元素
     */
    public ArrayList<ImagePattern> getNewList_b_img() {
        // list_b_img must be non-null or this throws. ForumImage implements ImagePattern, so every non-null
        // element is kept in its original order. Null entries fail instanceof and are dropped.
        ArrayList<ImagePattern> list = new ArrayList<>();
        // The size is read once, so the list must not change while the loop runs.
        int size = list_b_img.size();
        for (int i = 0; i < size; i++) {
            if (list_b_img.get(i) instanceof ImagePattern) {
                list.add(list_b_img.get(i));
            }
        }
        return list;
    }
}
