// Stand-in for XPopup's ImageDownloadTarget: a Glide target that receives an image as a file.
package com.lxj.xpopup.util;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;

import java.io.File;

public abstract class ImageDownloadTarget extends CustomTarget<File> {
    @Override
    public void onLoadCleared(Drawable placeholder) {
    }
}
