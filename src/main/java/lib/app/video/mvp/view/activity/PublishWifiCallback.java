package lib.app.video.mvp.view.activity;

import com.torvenix.gamevideo.mvp.view.activity.VideoReleaseActivity;
import com.torvenix.gamevideo.weiget.dialog.WifiCheckDialog;

/** The release screen's question off Wi-Fi: go on publishing, or pause and keep the video as a draft. */
public class PublishWifiCallback implements WifiCheckDialog.Callback {
    private final VideoReleaseActivity activity;

    public PublishWifiCallback(VideoReleaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void rightClick() {
        activity.publishVideo();
    }

    @Override
    public void leftClick() {
        activity.saveDraftButton.performClick();
    }
}
