// Stand-in for XPopup's XPopupImageLoader: how the image viewer gets its images.
package com.lxj.xpopup.interfaces;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import java.io.File;

import com.lxj.xpopup.core.ImageViewerPopupView;
import com.lxj.xpopup.photoview.PhotoView;

public interface XPopupImageLoader {
    /** Loads the image shown while the viewer opens, from the view that was tapped (may be null). */
    void loadSnapshot(Object uri, PhotoView snapshot, ImageView srcView);

    /** The image as a file (for saving); called off the main thread. */
    File getImageFile(Context context, Object uri);

    /** Builds the page view for one image. */
    View loadImage(int position, Object uri, ImageViewerPopupView popupView, PhotoView snapshot, ProgressBar progressBar);
}
