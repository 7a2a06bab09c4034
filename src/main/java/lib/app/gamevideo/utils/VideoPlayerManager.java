/*
 * One lazily made MediaPlayer is shared by every call: a caller sets the data source, gives it a
 * surface through setVideoView or setSurfaceTexture, then calls startPlayback, after which
 * preparation ends in playback and onStart. The player and the surface are both kept in fields and
 * freed together by release, after which the next call builds a fresh player. A failure in setting
 * the source or preparing is reported as onStop and not thrown.
 */
package lib.app.gamevideo.utils;

import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.view.Surface;
import android.view.TextureView;

import com.torvenix.gamevideo.weiget.PlayTextureView;

/**
 * Plays one video of a list at a time with the system MediaPlayer, drawing on the row's
 * PlayTextureView, and tells its listener when playback starts and completes.
 */
public class VideoPlayerManager {

    /** Playback events of the video that plays. */
    public interface PlayerListener {
        void onComplete();

        void onRotate(int orientation);

        void onStart();

        void onStop();

        void onProgress(long time);
    }

    private MediaPlayer player;
    private PlayerListener listener;
    private PlayTextureView videoView;
    private Surface surface;

    /**
     * Each call makes a new, independent manager; no instance is shared.
     */
    public static VideoPlayerManager create() {
        return new VideoPlayerManager();
    }

    /**
     * Created on first use, with the prepared listener starting playback at once and the
     * completion listener forwarding to the current listener, which is read when the event comes,
     * so setPlayerListener may be called later.
     */
    private MediaPlayer player() {
        if (player == null) {
            player = new MediaPlayer();
            player.setOnPreparedListener(mp -> {
                mp.start();
                if (listener != null) {
                    listener.onStart();
                }
            });
            player.setOnCompletionListener(mp -> {
                if (listener != null) {
                    listener.onComplete();
                }
            });
        }
        return player;
    }

    public void setPlayerListener(PlayerListener listener) {
        this.listener = listener;
    }

    public boolean isPlaying() {
        return player != null && player.isPlaying();
    }

    public void pause() {
        if (isPlaying()) {
            player.pause();
        }
    }

    public void resume() {
        if (player != null && !player.isPlaying()) {
            player.start();
        }
    }

    public void reset() {
        // Calls player() and not the field, so reset also creates a player if none exists; the
        // player then needs a new data source before startPlayback.
        player().reset();
    }

    public void release() {
        if (player != null) {
            player.release();
            player = null;
        }
        if (surface != null) {
            surface.release();
            surface = null;
        }
    }

    public void setDataSource(String url) {
        try {
            player().setDataSource(url);
        } catch (Exception e) {
            if (listener != null) {
                listener.onStop();
            }
        }
    }

    public void setVolume(float volume) {
        player().setVolume(volume, volume);
    }

    /** The TextureView the video is drawn on, to move it to another row. */
    public TextureView getTextureView() {
        return videoView == null ? null : videoView.getTextureView();
    }

    public void setVideoView(PlayTextureView view) {
        videoView = view;
        TextureView textureView = view.getTextureView();
        if (textureView != null) {
            // The listener hears only of a texture that becomes available after it is set; one
            // that is already available must be passed to setSurfaceTexture directly.
            textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
                @Override
                public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
                    setSurfaceTexture(texture);
                }

                @Override
                public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
                }

                @Override
                public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
                    // Returning true lets the TextureView release the SurfaceTexture itself.
                    return true;
                }

                @Override
                public void onSurfaceTextureUpdated(SurfaceTexture texture) {
                }
            });
        }
    }

    public void setSurfaceTexture(SurfaceTexture texture) {
        if (texture == null) {
            return;
        }
        Surface previous = surface;
        // The new surface is set on the player before the old one is released, so the player never
        // holds a released surface.
        surface = new Surface(texture);
        player().setSurface(surface);
        if (previous != null) {
            previous.release();
        }
    }

    public void startPlayback() {
        try {
            player().prepareAsync();
        } catch (IllegalStateException e) {
            if (listener != null) {
                listener.onStop();
            }
        }
    }
}
