package com.torvenix.gamevideo.mvp.contract;

import com.torvenix.gamevideo.bean.GVShangMoreBean;

import java.util.List;

/**
 * The reward records of one video or comment, a page at a time; the list is null when the request
 * failed.
 */
public interface ShangMoreContract {
    interface View {
        void showRecords(List<GVShangMoreBean> data);
    }

    interface Presenter {
        void loadRecords(String foreignId, String rewardType, String rewardUserId, int pageStart, int pageMax);
    }
}
