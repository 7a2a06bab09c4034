/*
 * Keeps a liked flag that each tap flips; the tap then shows the drawable stored for the new state
 * and tells the listener which way it went. Each drawable setter shows its drawable at once only
 * when it matches the current flag.
 */
package com.torvenix.gamevideo.weiget.like;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * A heart that a tap turns on or off; the listener hears which. Its picture is the one last set for
 * the state it shows.
 */
public class LikeButton extends AppCompatImageView {
    private boolean liked;
    private OnLikeListener onLikeListener;
    private int likeDrawableRes;
    private int unlikeDrawableRes;

    public LikeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> {
            // Flipped before the listener is called, so isLiked inside liked or unLiked already
            // returns the new state.
            liked = !liked;
            int res = liked ? likeDrawableRes : unlikeDrawableRes;
            // 0 means that drawable was never set, and the image then stays as it was.
            if (res != 0) {
                setImageResource(res);
            }
            if (onLikeListener != null) {
                if (liked) {
                    onLikeListener.liked(this);
                } else {
                    onLikeListener.unLiked(this);
                }
            }
        });
    }

    /**
     * Changes the flag only: the picture is not redrawn and the listener is not told, so setting
     * the drawables after this makes the picture match.
     */
    public void setLiked(boolean liked) {
        this.liked = liked;
    }

    public boolean isLiked() {
        return liked;
    }

    public void setLikeDrawableRes(int res) {
        likeDrawableRes = res;
        if (liked) {
            setImageResource(res);
        }
    }

    public void setUnlikeDrawableRes(int res) {
        unlikeDrawableRes = res;
        if (!liked) {
            setImageResource(res);
        }
    }

    public void setOnLikeListener(OnLikeListener onLikeListener) {
        this.onLikeListener = onLikeListener;
    }
}
