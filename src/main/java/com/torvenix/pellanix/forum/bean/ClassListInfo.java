/*
 * Has getters only; nothing in this class assigns its three string fields, so they keep whatever
 * value they are given from outside the class, and null otherwise.
 */
package com.torvenix.pellanix.forum.bean;

import java.io.Serializable;

/** 版块下的一个栏目：id、名称和筛选方式 */
public class ClassListInfo implements Serializable {
    private String class_id;
    private String class_name;
    private String choice_type;

    public String getClass_id() {
        return class_id;
    }

    public String getClass_name() {
        return class_name;
    }

    public String getChoice_type() {
        return choice_type;
    }
}
