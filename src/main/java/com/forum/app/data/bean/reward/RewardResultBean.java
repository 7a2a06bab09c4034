package com.forum.app.data.bean.reward;

/** The answer to a reward: state 1 done, 2 the user has no bound phone, 3 the rewarded user has none. */
public class RewardResultBean {
    public int state;
    public String msg;
}
