package com.torvenix.pellanix.forum.bean;

/**
 * A post's picture as the picture strip reads it: its address and its placeholder colour.
 */
public interface ImagePattern {
    String getImage_url();

    String getPatterColor();
}
