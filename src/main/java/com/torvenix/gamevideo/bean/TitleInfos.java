package com.torvenix.gamevideo.bean;

/** One title picture (头衔) of a user: its address and size. */
public class TitleInfos {
    private String url;
    private String height;
    private String weight;

    public TitleInfos(String url, String height, String weight) {
        this.url = url;
        this.height = height;
        this.weight = weight;
    }

    public String getUrl() { return url; }
    public String getHeight() { return height; }
    public String getWeight() { return weight; }
}
