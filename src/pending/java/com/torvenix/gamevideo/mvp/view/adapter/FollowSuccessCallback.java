/*
 * After a successful follow request, moves the author's id from the adapter's unfollowed map to
 * its followed map, marks the bean followed, hides the follow icon and sends the adapter's follow
 * event. A failed request changes nothing here.
 */
package com.torvenix.gamevideo.mvp.view.adapter;

import android.view.View;

import com.torvenix.pellanix.gamevideo.R;

import shared.app.video.callback.HttpCallback;
import shared.app.video.constant.FollowStatus;

class FollowSuccessCallback implements HttpCallback {
    private final FollowConsumer consumer;

    FollowSuccessCallback(FollowConsumer consumer) {
        this.consumer = consumer;
    }

    @Override
    public void onSuccess(Object data) {
        if (consumer.adapter.unfollowedUserIds.containsKey(consumer.bean.getVideo_user_id())) {
            consumer.adapter.unfollowedUserIds.remove(consumer.bean.getVideo_user_id());
        }
        consumer.adapter.followedUserIds.put(consumer.bean.getVideo_user_id(), "");
        consumer.bean.setIs_follow(FollowStatus.YES);


        // The icon is hidden once the author is followed, and its drawable is switched to the
        // followed image.
        consumer.holder.authorFollowIcon.setVisibility(View.GONE);
        consumer.holder.authorFollowIcon.setImageResource(R.drawable.gamevideo_home_gz_ed);

        // True marks a follow; the position is the one captured when the item was bound.
        VideoDetailsAdapter.sendGzEventFor(consumer.adapter, true, consumer.bean.getVideo_user_id(), consumer.position);

    }

    @Override
    public void onFailure(String reason) {
    }
}
