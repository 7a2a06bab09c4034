package com.torvenix.gamevideo.mvp.view.adapter;

import android.content.Context;

import com.torvenix.gamevideo.bean.GVHotOrdComments;

import java.util.List;

import shared.app.video.mvp.contracts.comment.CommentPresenter;

/** All of a video's comments, a page at a time; its rows are the hot list's. */
public class GVCommentAllAdapter extends GVCommentHotAdapter {

    public GVCommentAllAdapter(Context context, List<GVHotOrdComments> data, CommentPresenter presenter) {
        super(context, data, presenter);
    }
}
