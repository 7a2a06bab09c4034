package com.torvenix.pellanix.appcenter.data.bean.comment;

/** The comment service's answer whether the user has scored the target: state 0 not yet. */
public class ScoreInfo {
    public int state;
}
