package com.torvenix.pellanix.basecommons.eventbus.gamevideo;

/** Where a video and its cover are uploaded: the buckets and the object paths the game-video service hands out. */
public class GVUploadInfo {
    private String videoBucket;
    private String videoUploadPath;
    private String imagesBucket;
    private String imagesUploadPath;

    public String getVideoBucket() {
        return videoBucket;
    }

    public String getVideoUploadPath() {
        return videoUploadPath;
    }

    public String getImagesBucket() {
        return imagesBucket;
    }

    public String getImagesUploadPath() {
        return imagesUploadPath;
    }
}
