/*
 * A page of posts; size is a separate int and is not derived from the length of data.
 */
package com.torvenix.pellanix.forum.bean;

import java.util.ArrayList;

/** 一页帖子：条数和帖子列表 */
public class TopicListInfo {
    public int size;
    public ArrayList<TopicInfo> data;
}
