package com.torvenix.pellanix.forum.widget.assninegridview;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.torvenix.pellanix.forum.viewbigimage.BmBigImageActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The usual nine-grid adapter: a tap on a picture opens the big-picture viewer at that picture.
 */
public class GridImageAdapter extends NineGridImageAdapter {
    public GridImageAdapter(Context context, List<GridImageItem> imageInfo) {
        super(context, imageInfo);
    }

    @Override
    protected void onImageClick(Context context, AssNineGridView nineGridView, int index, List<GridImageItem> infoList) {
        ArrayList<String> urls = new ArrayList<>();
        for (GridImageItem item : infoList) {
            urls.add(item.url);
        }
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("imageuri", urls);
        bundle.putInt("code", index);
        bundle.putInt("selet", 2);
        Intent intent = new Intent(context, BmBigImageActivity.class).putExtras(bundle);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
