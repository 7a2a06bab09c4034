/*
 * Holds the head_list answer that ForumApi.loadHeadList returns, with both frame lists under data.
 */
package app.forum.core.data.bean.head;

import java.util.List;

/** 头像挂件列表：用户拥有的挂件和最新的挂件。 */
public class HeadListBean {
    public Data data;

    public static class Data {
        public List<HeadInfo> ownHeads;
        public List<HeadInfo> newHeads;
    }

    /** 一个头像挂件；is_use 为 1 时正在佩戴。 */
    public static class HeadInfo {
        public String id;
        public String url;
        /**
         * An int, unlike id and url, so compare it with 1, not "1".
         */
        public int is_use;
    }
}
