/*
 * Handles a tap on an item's follow icon by recording a statistics event and choosing, from the
 * bean's current follow flag, between a follow and an unfollow request sent through the adapter's
 * request helper. The matching success callback reads this consumer's fields to update the
 * adapter's id maps, the bean and the icon.
 */
package com.torvenix.gamevideo.mvp.view.adapter;

import androidx.annotation.NonNull;

import com.torvenix.gamevideo.bean.GVUserBHInfo;
import com.torvenix.gamevideo.bean.GameVideoHomeBean;

import io.reactivex.functions.Consumer;
import shared.app.base.common.utils.StatisticsHelper;
import shared.app.video.constant.FollowStatus;
import app.util.PublicParams;

import java.util.Map;

class FollowConsumer implements Consumer<Object> {
    final VideoDetailsAdapter adapter;
    final GameVideoHomeBean bean;
    final GVUserBHInfo info;
    final VideoDetailsAdapter.MyViewHolder holder;
    final int position;

    FollowConsumer(VideoDetailsAdapter adapter, GameVideoHomeBean bean, GVUserBHInfo info, VideoDetailsAdapter.MyViewHolder holder, int position) {
        this.adapter = adapter;
        this.bean = bean;
        this.info = info;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void accept(@NonNull Object o) throws Exception {
        StatisticsHelper.onEvent(VideoDetailsAdapter.getContext(adapter), "短视频页面", "关注");
        String is_follow = bean.getIs_follow();
        final Map<String, String> params = PublicParams.getStringParams(VideoDetailsAdapter.getContext(adapter));
        params.put("by_user_id", String.valueOf(bean.getVideo_user_id()));
        // A flag equal to neither FollowStatus.NO nor FollowStatus.YES sends no request and
        // changes nothing.
        if (FollowStatus.NO.equals(is_follow)) {
            // The behaviour record is changed before the request is sent, so it records the tap
            // whatever the request returns.
            info.setIs_follow("1");//用户关注了该用户
            // Flag 1 asks to follow and flag 2 to unfollow; by_user_id names the video's author.
            params.put("flag", "1");
            adapter.requestHelper.sendFollowRequest(params, new FollowSuccessCallback(this));
        } else if (FollowStatus.YES.equals(is_follow)) {
            info.setIs_follow("0");//用户取消关注了该用户
            params.put("flag", "2");
            adapter.requestHelper.sendFollowRequest(params, new UnfollowSuccessCallback(this));
        }
    }
}
