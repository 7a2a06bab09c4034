package lib.app.gamevideo.mvp.view.fragment;

/** Whether the user allowed videos to play without Wi-Fi (asked once, kept while the app runs). */
public final class PlayConfig {
    public static boolean wifiAllowed;

    private PlayConfig() {
    }
}
