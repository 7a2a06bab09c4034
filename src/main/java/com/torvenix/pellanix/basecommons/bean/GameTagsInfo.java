/*
 * Holds one tag id with its list of tags through getter/setter pairs; the setter keeps the list
 * reference it is given, and the list may be null.
 */
package com.torvenix.pellanix.basecommons.bean;

import java.io.Serializable;
import java.util.List;

/** The tags of a game. */
public class GameTagsInfo {
    /**
     * The outer class is not Serializable while TagListBean is, so only single tags, not a whole
     * GameTagsInfo, can be written with Java serialization.
     */
    private int tagId;
    private List<TagListBean> tagList;

    public int getTagId() {
        return tagId;
    }

    public void setTagId(int tagId) {
        this.tagId = tagId;
    }

    public List<TagListBean> getTagList() {
        return tagList;
    }

    public void setTagList(List<TagListBean> tagList) {
        this.tagList = tagList;
    }

    /** A tag. */
    public static class TagListBean implements Serializable {
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
