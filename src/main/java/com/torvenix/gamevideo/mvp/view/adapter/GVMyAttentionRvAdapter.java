package com.torvenix.gamevideo.mvp.view.adapter;

import android.content.Context;

import com.torvenix.gamevideo.bean.GVFansBean;

import java.util.List;

/**
 * Rows of a follows list: the same rows as the fans list.
 */
public class GVMyAttentionRvAdapter extends MyFansRvAdapter {
    public GVMyAttentionRvAdapter(Context context, List<GVFansBean> list) {
        super(context, list);
    }
}
