package com.torvenix.gamevideo.event;

/** Posted when a video has been reported: the list position the report screen was opened for. */
public class ReportEvent {
    private String position;

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }
}
