// Stand-in for XPopup's listener of a large image shown in a SubsamplingScaleImageView: hides the progress bar
// when the image is ready, fits a long image to the width, and shows the error image when loading fails.
package com.lxj.xpopup.util;

import android.view.View;
import android.widget.ProgressBar;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import java.io.File;

public class LargeImageEventListener extends SubsamplingScaleImageView.DefaultOnImageEventListener {
    private final SubsamplingScaleImageView view;
    private final ProgressBar progressBar;
    private final int errorImage;
    private final boolean longImage;

    public LargeImageEventListener(SubsamplingScaleImageView view, ProgressBar progressBar, int errorImage, boolean longImage, File file) {
        this.view = view;
        this.progressBar = progressBar;
        this.errorImage = errorImage;
        this.longImage = longImage;
    }

    @Override
    public void onReady() {
        progressBar.setVisibility(View.GONE);
        if (longImage && view.getSWidth() > 0) {
            float widthScale = (float) view.getWidth() / view.getSWidth();
            view.setMinScale(widthScale);
            view.setScaleAndCenter(widthScale, new android.graphics.PointF(view.getSWidth() / 2f, 0));
        }
    }

    @Override
    public void onImageLoadError(Exception e) {
        progressBar.setVisibility(View.GONE);
        if (errorImage != 0) {
            view.setImage(ImageSource.resource(errorImage));
        }
    }
}
