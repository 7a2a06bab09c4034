/*
 * Reacts to events from the stream that the adapter attaches to a video's texture view. It records
 * a statistics event and shows a GVInterestDialog. Only confirming that dialog, through
 * NotInterestedCallback, sends the not-interested report for this bean and position.
 */
package com.torvenix.gamevideo.mvp.view.adapter;

import com.torvenix.gamevideo.bean.GameVideoHomeBean;
import com.torvenix.gamevideo.weiget.dialog.GVInterestDialog;

import io.reactivex.functions.Consumer;
import shared.app.base.common.utils.StatisticsHelper;

class NotInterestedConsumer implements Consumer<Object> {
    final VideoDetailsAdapter adapter;
    final GameVideoHomeBean bean;

    final int position;

    NotInterestedConsumer(VideoDetailsAdapter adapter, GameVideoHomeBean bean, int position) {
        this.adapter = adapter;
        this.bean = bean;
        this.position = position;
    }

    @Override
    public void accept(Object o) throws Exception {
        StatisticsHelper.onEvent(VideoDetailsAdapter.getContext(adapter),"短视频页面","不感兴趣");
        final GVInterestDialog gvInterestDialog = new GVInterestDialog(VideoDetailsAdapter.getContext(adapter), new NotInterestedCallback(this));
        gvInterestDialog.show();
    }
}
