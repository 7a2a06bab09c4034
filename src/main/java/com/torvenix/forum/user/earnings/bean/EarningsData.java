/*
 * A response envelope of state and msg around a DataBean that carries the two bean totals.
 */
package com.torvenix.forum.user.earnings.bean;

/** The user's income totals: beans from short videos and from rewards. */
public class EarningsData {
    private String state;
    private String msg;
    private DataBean data;

    public String getState() {
        return state;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Both totals stay strings as sent, so a reader must parse them before any arithmetic.
         */
        private String video_profit_dou;
        private String reward_dou;

        public String getVideo_profit_dou() {
            return video_profit_dou;
        }

        public String getReward_dou() {
            return reward_dou;
        }
    }
}
