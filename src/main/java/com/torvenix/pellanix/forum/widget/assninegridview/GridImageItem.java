package com.torvenix.pellanix.forum.widget.assninegridview;

import java.io.Serializable;

/**
 * One picture of a nine-grid: its address and the size it is shown at (used when it stands alone).
 */
public class GridImageItem implements Serializable {
    public String url;
    public int width;
    public int height;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
