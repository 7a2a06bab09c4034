package com.torvenix.gamevideo.weiget.caijian;

/** Limits of the videos that may be released. */
public final class FinalConstants {
    /** The largest video, in MB. */
    public static final int VIDEOSIZE = 100;

    private FinalConstants() {
    }
}
