package com.torvenix.gamevideo.weiget;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.TextureView;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Holds the TextureView a video is drawn on, centred and fitted to the video's size. A playing
 * video's TextureView can be moved into it, or a fresh one made for a new playback.
 */
public class PlayTextureView extends FrameLayout {
    private TextureView textureView;
    private int videoWidth;
    private int videoHeight;

    public PlayTextureView(Context context) {
        super(context);
    }

    public PlayTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Puts a new, empty TextureView in place of the one held. */
    public void resetTextureView() {
        resetTextureView(new TextureView(getContext()));
    }

    /** Moves the given TextureView (one a player already draws on) into this view. */
    public void resetTextureView(TextureView view) {
        removeAllViews();
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        textureView = view;
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        fitVideo();
    }

    public TextureView getTextureView() {
        return textureView;
    }

    public SurfaceTexture getSurfaceTexture() {
        return textureView == null ? null : textureView.getSurfaceTexture();
    }

    public void setVideoSize(int width, int height) {
        videoWidth = width;
        videoHeight = height;
        fitVideo();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitVideo();
    }

    private void fitVideo() {
        if (textureView == null || videoWidth <= 0 || videoHeight <= 0 || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        float scale = Math.min(getWidth() * 1f / videoWidth, getHeight() * 1f / videoHeight);
        LayoutParams params = new LayoutParams((int) (videoWidth * scale), (int) (videoHeight * scale), Gravity.CENTER);
        post(() -> textureView.setLayoutParams(params));
    }
}
