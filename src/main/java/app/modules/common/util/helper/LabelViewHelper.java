package app.modules.common.util.helper;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.util.DensityUtils;
import app.util.ImageLoader;

/** Builds the small label images shown in a row under a user's name. */
public final class LabelViewHelper {
    private LabelViewHelper() {
    }

    /** An image 18dp high with a 4dp gap on its right, loading {@code url}. */
    public static ImageView createImageView(Context context, String url) {
        ImageView imageView = new ImageView(context);
        int height = DensityUtils.INSTANCE.dp2px(context, 18f);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, height);
        params.rightMargin = DensityUtils.INSTANCE.dp2px(context, 4f);
        imageView.setLayoutParams(params);
        imageView.setAdjustViewBounds(true);
        ImageLoader.INSTANCE.loadImage(context, url, imageView);
        return imageView;
    }
}
