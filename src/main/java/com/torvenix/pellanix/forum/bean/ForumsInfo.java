/*
 * Wraps a board's details under data; each list is an ArrayList and stays null, not empty, until
 * it is assigned.
 */
package com.torvenix.pellanix.forum.bean;

import java.util.ArrayList;

/** 版块详情：版块本身、置顶帖、版主和栏目 */
public class ForumsInfo {
    public DataEntity data;

    public static class DataEntity {
        public BForumInfo b_forum;
        public ArrayList<TopicInfo> list_top_post;
        public ArrayList<ForumUser> userCenterDataList;
        public ArrayList<ClassListInfo> class_list;
    }
}
