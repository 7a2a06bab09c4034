package com.torvenix.pellanix.forum.widget.assninegridview;

import android.content.Context;
import android.widget.ImageView;

import java.util.List;

/**
 * Feeds an {@link AssNineGridView}: the pictures it shows and what a tap on one does.
 */
public abstract class NineGridImageAdapter {
    protected final Context context;
    private List<GridImageItem> imageInfo;

    public NineGridImageAdapter(Context context, List<GridImageItem> imageInfo) {
        this.context = context;
        this.imageInfo = imageInfo;
    }

    public List<GridImageItem> getImageInfo() {
        return imageInfo;
    }

    public void setImageInfoList(List<GridImageItem> imageInfo) {
        this.imageInfo = imageInfo;
    }

    /** The view of one cell; a plain centre-cropped image by default. */
    protected ImageView generateImageView(Context context) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    protected abstract void onImageClick(Context context, AssNineGridView nineGridView, int index, List<GridImageItem> infoList);
}
