/*
 * Runs when the not-interested dialog is confirmed, reporting the bound video id with value "1"
 * and its item position through the adapter's request helper.
 */
package com.torvenix.gamevideo.mvp.view.adapter;

import com.torvenix.gamevideo.weiget.dialog.GVInterestDialog;

class NotInterestedCallback implements GVInterestDialog.Callback {
    private final NotInterestedConsumer consumer;

    NotInterestedCallback(NotInterestedConsumer consumer) {
        this.consumer = consumer;
    }

    @Override
    public void click() {
        consumer.adapter.requestHelper.reportNotInterested(consumer.bean.getId(), "1", consumer.position);
    }
}
