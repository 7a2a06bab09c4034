package com.torvenix.gamevideo.bean;

/** The game picked to go with a video. */
public class GVSearchBus {
    private String id;
    private String name;

    public GVSearchBus(String name, String id) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
