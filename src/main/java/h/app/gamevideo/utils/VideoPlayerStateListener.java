/*
 * Maps each play-state change of the player onto the visibility of three overlay views that the
 * caller owns; states not listed in the switch leave the views as they were.
 */
package h.app.gamevideo.utils;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import xyz.doikki.videoplayer.player.BaseVideoView;
import xyz.doikki.videoplayer.player.VideoView;

/**
 * Shows a player's state on its overlay: the loader while it prepares or buffers, the cover until
 * the first frame, the play icon while paused.
 */
public class VideoPlayerStateListener extends BaseVideoView.SimpleOnStateChangeListener {
    private final ImageView coverImage;
    private final ImageView playButton;
    private final ProgressBar loadingView;

    public VideoPlayerStateListener(ImageView coverImage, ImageView playButton, ProgressBar loadingView) {
        this.coverImage = coverImage;
        this.playButton = playButton;
        this.loadingView = loadingView;
    }

    @Override
    public void onPlayStateChanged(int playState) {
        switch (playState) {
            case VideoView.STATE_PREPARING:
            case VideoView.STATE_BUFFERING:
                // Only the loader is shown; the cover and play icon keep their state, so on a
                // first start the cover stays up under the loader.
                loadingView.setVisibility(View.VISIBLE);
                break;
            case VideoView.STATE_PLAYING:
            case VideoView.STATE_BUFFERED:
                loadingView.setVisibility(View.GONE);
                coverImage.setVisibility(View.GONE);
                playButton.setVisibility(View.GONE);
                break;
            // Pausing shows the icon but leaves the loader alone.
            case VideoView.STATE_PAUSED:
                playButton.setVisibility(View.VISIBLE);
                break;
            // An error only hides the loader; the cover and play icon are not touched.
            case VideoView.STATE_ERROR:
                loadingView.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }
}
