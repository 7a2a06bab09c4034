package com.torvenix.gamevideo.bean;

/** An upload's progress in percent, for the upload with this key. */
public class VideoUploadBus {
    private String identification;
    private int progress;

    public VideoUploadBus(String identification, int progress) {
        this.identification = identification;
        this.progress = progress;
    }

    public String getIdentification() {
        return identification;
    }

    public int getProgress() {
        return progress;
    }
}
