package com.torvenix.pellanix.forum.bean;

import java.util.List;

/**
 * The reward dialog's data: whom the reward goes to, the user's beans, the cap, the five preset
 * levels with their hint words, and the latest rewards.
 */
public class RewardBean {
    public int state;
    public String msg;
    public DataEntity data;

    public static class DataEntity {
        public UserCenterDataEntity userCenterData;
        public int reward_user_num;
        public int lastBamenDouNum;
        public int max_dou;
        public List<ListBRewardDefaultDouEntity> list_b_reward_default_dou;
        public List<ListShowRewardRecordShortEntity> list_Show_reward_record_short;
        public int size_list_Show_reward_record_short;

        /** The user the reward goes to. */
        public static class UserCenterDataEntity extends RewardRecordinfos {
            public String ba_men_id;
        }

        /** One preset level: its beans, its range and its ";"-separated hint words. */
        public static class ListBRewardDefaultDouEntity {
            public int dou_num;
            public int min_num;
            public int max_num;
            public String default_words;
        }

        /** One of the latest rewards. */
        public static class ListShowRewardRecordShortEntity extends RewardRecordinfos {
        }
    }
}
