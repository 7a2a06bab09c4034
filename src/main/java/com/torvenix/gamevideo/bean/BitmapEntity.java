package com.torvenix.gamevideo.bean;

import android.graphics.Bitmap;

/** A video on the device: title, path, size in bytes, its thumbnail's path, length in milliseconds and a decoded frame (or null). */
public class BitmapEntity {
    private String name;
    private String uri;
    private long size;
    private String uri_thumb;
    private long duration;
    private Bitmap bitmap;

    public BitmapEntity(String name, String uri, long size, String uri_thumb, long duration, Bitmap bitmap) {
        this.name = name;
        this.uri = uri;
        this.size = size;
        this.uri_thumb = uri_thumb;
        this.duration = duration;
        this.bitmap = bitmap;
    }

    public String getName() {
        return name;
    }

    public String getUri() {
        return uri;
    }

    public long getSize() {
        return size;
    }

    public String getUri_thumb() {
        return uri_thumb;
    }

    public long getDuration() {
        return duration;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
