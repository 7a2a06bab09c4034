/*
 * After a successful unfollow request, does the reverse of FollowSuccessCallback: adds the
 * author's id to the unfollowed map, drops it from the followed map, marks the bean not followed,
 * shows the follow icon again and sends the follow event with false. A failed request changes
 * nothing here.
 */
package com.torvenix.gamevideo.mvp.view.adapter;

import android.view.View;

import com.torvenix.pellanix.gamevideo.R;

import shared.app.video.callback.HttpCallback;
import shared.app.video.constant.FollowStatus;

class UnfollowSuccessCallback implements HttpCallback {
    private final FollowConsumer consumer;

    UnfollowSuccessCallback(FollowConsumer consumer) {
        this.consumer = consumer;
    }

    @Override
    public void onSuccess(Object data) {
        consumer.adapter.unfollowedUserIds.put(consumer.bean.getVideo_user_id(), "");
        if (consumer.adapter.followedUserIds.containsKey(consumer.bean.getVideo_user_id())) {
            consumer.adapter.followedUserIds.remove(consumer.bean.getVideo_user_id());
        }
        consumer.bean.setIs_follow(FollowStatus.NO);

        consumer.holder.authorFollowIcon.setVisibility(View.VISIBLE);
        consumer.holder.authorFollowIcon.setImageResource(R.drawable.gamevideo_home_gz);

        VideoDetailsAdapter.sendGzEventFor(consumer.adapter, false, consumer.bean.getVideo_user_id(), consumer.position);
    }

    @Override
    public void onFailure(String reason) {
    }
}
