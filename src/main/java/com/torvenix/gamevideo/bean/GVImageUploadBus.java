package com.torvenix.gamevideo.bean;

/** The end of a cover image's upload. */
public class GVImageUploadBus {
    public boolean isUploadSuccess;

    public GVImageUploadBus(boolean isUploadSuccess) {
        this.isUploadSuccess = isUploadSuccess;
    }
}
