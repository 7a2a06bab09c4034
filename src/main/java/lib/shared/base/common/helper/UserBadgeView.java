/*
 * Each constructor pulls the list_title_img list out of its bean, or null when the bean is null,
 * and hands it to show, so the object does all its work in the constructor and keeps nothing
 * afterwards. show rebuilds the container from scratch on every call, which suits reused list
 * rows: old pictures are removed before new ones are added.
 */
package lib.shared.base.common.helper;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.torvenix.pellanix.forum.bean.BoardInfosBean;
import com.torvenix.pellanix.forum.bean.RewardRecordinfos;
import com.torvenix.pellanix.forum.bean.ReplyComment;
import com.torvenix.pellanix.forum.bean.TitleInfo;
import com.torvenix.pellanix.forum.bean.TopicInfo;

import app.modules.forum.data.entity.bean.DressUpInfo;

import java.util.List;

import app.util.DensityUtils;
import app.util.ImageLoader;

/**
 * Fills a row with a user's title pictures (头衔), one small picture each; the row is hidden when
 * the user has none.
 */
public class UserBadgeView {

    public UserBadgeView(Context context, RewardRecordinfos info, LinearLayout container) {
        show(context, info == null ? null : info.list_title_img, container);
    }

    public UserBadgeView(Context context, TopicInfo topic, LinearLayout container) {
        show(context, topic == null ? null : topic.list_title_img, container);
    }

    public UserBadgeView(Context context, BoardInfosBean.DataEntity.ListModeratorEntity moderator, LinearLayout container) {
        show(context, moderator == null ? null : moderator.list_title_img, container);
    }

    public UserBadgeView(Context context, ReplyComment reply, LinearLayout container) {
        show(context, reply == null ? null : reply.list_title_img, container);
    }

    public UserBadgeView(Context context, DressUpInfo.User user, LinearLayout container) {
        show(context, user == null ? null : user.list_title_img, container);
    }

    public UserBadgeView(Context context, List<TitleInfo> titles, LinearLayout container) {
        show(context, titles, container);
    }

    private static void show(Context context, List<TitleInfo> titles, LinearLayout container) {
        // A null container does nothing at all, not even clearing.
        if (container == null) {
            return;
        }
        // Clearing first keeps a reused row from stacking another user's titles onto the old ones.
        container.removeAllViews();
        // Sizes are given in dp and converted for the screen: 16 dp tall and 4 dp apart, which on
        // a screen of density 2 is 32 and 8 pixels.
        int height = DensityUtils.dp2px(context, 16f);
        int gap = DensityUtils.dp2px(context, 4f);
        if (titles != null) {
            for (TitleInfo title : titles) {
                // Null entries and entries without a url are skipped and leave no gap.
                if (title == null || TextUtils.isEmpty(title.url)) {
                    continue;
                }
                ImageView image = new ImageView(context);
                // A fixed height with wrap width and adjustViewBounds lets each picture keep its
                // aspect ratio.
                image.setAdjustViewBounds(true);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, height);
                params.rightMargin = gap;
                container.addView(image, params);
                ImageLoader.loadImage(context, title.url, image);
            }
        }
        // Visibility follows the pictures actually added, so a list holding only entries without
        // urls hides the row too.
        container.setVisibility(container.getChildCount() > 0 ? View.VISIBLE : View.GONE);
    }
}
