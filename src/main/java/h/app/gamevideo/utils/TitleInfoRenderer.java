package h.app.gamevideo.utils;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.torvenix.gamevideo.bean.TitleInfos;

import java.util.List;

import app.util.DensityUtils;
import app.util.ImageLoader;

/**
 * Fills a row with a game-video user's title pictures (头衔), one small picture each; the row is
 * hidden when the user has none.
 */
public class TitleInfoRenderer {

    public TitleInfoRenderer(Context context, LinearLayout container, List<TitleInfos> titles) {
        if (container == null) {
            return;
        }
        container.removeAllViews();
        int height = DensityUtils.dp2px(context, 16f);
        int gap = DensityUtils.dp2px(context, 4f);
        if (titles != null) {
            for (TitleInfos title : titles) {
                if (title == null || TextUtils.isEmpty(title.getUrl())) {
                    continue;
                }
                ImageView image = new ImageView(context);
                image.setAdjustViewBounds(true);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, height);
                params.leftMargin = gap;
                container.addView(image, params);
                ImageLoader.loadImage(context, title.getUrl(), image);
            }
        }
        container.setVisibility(container.getChildCount() > 0 ? View.VISIBLE : View.GONE);
    }

    /** The feed's form: its first argument is empty in every call. */
    public TitleInfoRenderer(String unused, Context context, List<TitleInfos> titles, LinearLayout container) {
        this(context, container, titles);
    }
}
