package com.torvenix.pellanix.basecommons.eventbus.gamevideo;

/**
 * Where a video and its cover are uploaded: the object storage's endpoint and credentials, the
 * buckets and the object paths the game-video service hands out.
 */
public class GVUploadInfo {
    private String videoBucket;
    private String videoUploadPath;
    private String imagesBucket;
    private String imagesUploadPath;
    private String endpoint;
    private String accessKeyId;
    private String accessKeySecret;
    private String securityToken;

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

    public String getEndpoint() {
        return endpoint;
    }

    public String getAccessKeyId() {
        return accessKeyId;
    }

    public String getAccessKeySecret() {
        return accessKeySecret;
    }

    public String getSecurityToken() {
        return securityToken;
    }
}
