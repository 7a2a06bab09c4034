package com.torvenix.gamevideo.weiget.like;

/** A tap on a like button: it is liked, or the like was taken back. */
public interface OnLikeListener {
    void liked(LikeButton likeButton);

    void unLiked(LikeButton likeButton);
}
