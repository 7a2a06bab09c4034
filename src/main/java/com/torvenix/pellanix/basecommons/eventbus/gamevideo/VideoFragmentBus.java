package com.torvenix.pellanix.basecommons.eventbus.gamevideo;

/** Tells the video lists of an upload that goes on in the background: its cover, progress and key. */
public class VideoFragmentBus {
    public int type;
    private String imagePath;
    private int progress;
    private String identification;

    public VideoFragmentBus(int type) {
        this.type = type;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public String getIdentification() {
        return identification;
    }

    public void setIdentification(String identification) {
        this.identification = identification;
    }
}
