/*
 * Holds the title_list answer that ForumApi.loadTitles returns, with both title lists under data.
 */
package app.forum.core.data.bean.entity;

import com.torvenix.pellanix.forum.bean.TitleInfo;

import java.util.ArrayList;

/** 头衔列表：用户拥有的头衔和最新的头衔。 */
public class TitleListResult {
    public Data data;

    public static class Data {
        public ArrayList<TitleInfo> ownTitles;
        public ArrayList<TitleInfo> newTitles;
    }
}
