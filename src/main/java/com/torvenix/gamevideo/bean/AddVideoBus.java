package com.torvenix.gamevideo.bean;

/** A local video picked for release: its copies (compressed, trimmed), the original, its cover, length in seconds, size and frame size. */
public class AddVideoBus {
    public String compressPath;
    public String tailorPath;
    public String videoPath;
    public String imagePath;
    public long duration;
    public long size;
    public int width;
    public int height;
}
