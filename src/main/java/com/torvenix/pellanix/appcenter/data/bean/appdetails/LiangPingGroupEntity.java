package com.torvenix.pellanix.appcenter.data.bean.appdetails;

/** The comment service's lighting identity of the user: state 1 may light comments. */
public class LiangPingGroupEntity {
    public int state;
}
