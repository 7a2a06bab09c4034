package com.torvenix.forum.bean;

/** A pinned post shown above a form (its id and title); tapping it opens the post. */
public class StickyNotesBean {
    private int id;
    private String post_name;

    public int getId() {
        return id;
    }

    public String getPost_name() {
        return post_name;
    }
}
