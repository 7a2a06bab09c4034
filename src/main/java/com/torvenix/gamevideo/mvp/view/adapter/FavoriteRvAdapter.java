/*
 * Adapter that binds favorite video items into cards and forwards taps to the inherited listener,
 * each tagged with one of the TYPE_ codes. bindItem fills the text, counts, images, like icon, and
 * a title prefixed with a clickable app name. It then sizes the card to the video's aspect ratio.
 * commentViews maps each bound position, as a string, to that row's comment counter, so a
 * ReleaseCommentEvent can update the visible row. Because holders are recycled, that map is
 * rewritten on every bind.
 */
package com.torvenix.gamevideo.mvp.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvenix.pellanix.gamevideo.R;
import com.torvenix.gamevideo.bean.GVFavoriteBean;
import com.torvenix.gamevideo.event.ReleaseCommentEvent;
import com.torvenix.gamevideo.mvp.view.activity.PlayerHomeActivityForum;
import com.torvenix.gamevideo.weiget.PlayTextureView;
import com.torvenix.gamevideo.weiget.RoundBackgroundColorSpan;
import com.torvenix.gamevideo.weiget.VideoTouchView;

import de.hdodenhof.circleimageview.CircleImageView;

import app.modules.common.account.user.AppIdHelper;
import app.download3.SystemUserCache;
import app.util2.DateUtils;
import lib.core.commons.utils.common.ImageLoadHelper;
import app.platform.video.mvp.view.adapter.base.BaseVideoAdapter;
import app.util.DensityUtils;
import screen.ScreenUtils;
import com.bumptech.glide.Glide;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import org.greenrobot.eventbus.Subscribe;

public class FavoriteRvAdapter extends BaseVideoAdapter<GVFavoriteBean, FavoriteRvAdapter.MyHolder> {
    /**
     * Action codes passed to onItemAction. TYPE_PLAY is sent both by the pause image and by a tap
     * on the video view.
     */
    public static final int TYPE_LIKE = 10001;
    public static final int TYPE_COMMENT = 10002;
    public static final int TYPE_REWARD = 10003;
    public static final int TYPE_FULLSCREEN = 10005;
    public static final int TYPE_PLAY = 10008;
    public static final int TYPE_GAME = 10009;
    /**
     * Stays null with the two-argument constructor. In that case the avatar check compares against
     * the cached user id alone, unless the bean's own user id is also null.
     */
    public String userId;

    public FavoriteRvAdapter(Context context, List<GVFavoriteBean> list, String userId) {
        super(R.layout.adapter_favorite_item, list, context);
        this.userId = userId;
    }

    public FavoriteRvAdapter(Context context, List<GVFavoriteBean> list) {
        super(R.layout.adapter_favorite_item, list, context);
    }

    /**
     * Keys are list positions as strings. Each TextView is held under at most one key, because
     * bindItem removes it before putting it again.
     */
    public ConcurrentHashMap<String, TextView> commentViews = new ConcurrentHashMap<>();

    public ConcurrentHashMap<String, TextView> getCommentViews() {
        return commentViews;
    }

    @Subscribe
    public void setCommentNum(ReleaseCommentEvent event) {
        // Does nothing if no view is recorded for the event's position.
        TextView view = commentViews.get(String.valueOf(event.getPosition()));
        if (view != null) {
            view.setText(String.valueOf(event.getCommentNum()));
        }
    }

    @Override
    public void bindItem(MyHolder myHolder, GVFavoriteBean bean) {
        // Drops the recycled holder's counter from its old position first. For example, if a
        // holder moves from row 2 to row 9, key "2" is removed and "9" is added, so an event for
        // row 2 no longer changes row 9.
        commentViews.values().remove(myHolder.commentNumText);
        // indexOf matches by equals, so a bean that is not in the data is stored under "-1".
        // Duplicate beans all map to the first index.
        commentViews.put(String.valueOf(getData().indexOf(bean)), myHolder.commentNumText);
        // parseInt with fallback 0 is used here, and the call further down reuses these values.
        int width = AppIdHelper.parseInt(bean.getWidth(), 0);
        int height = AppIdHelper.parseInt(bean.getHeight(), 0);
        setImageSize(myHolder, width, height);
        myHolder.titleText.setText(bean.getTitle());
        // formatCount turns 12345 into "1.2w" and 9999 into "9999".
        myHolder.likeNumText.setText(formatCount((float) bean.getLike_num()));
        myHolder.commentNumText.setText(formatCount((float) bean.getComment_num()));
        myHolder.rewardNumText.setText(formatCount((float) bean.getBm_dou_num()));
        myHolder.usernameText.setText(bean.getUser_nick());
        myHolder.timeText.setText(bean.getCreate_time());
        // The relative time text replaces the raw create_time set just above.
        myHolder.timeText.setText(DateUtils.formatRelativeTime(bean.getCreate_time()));
        Glide.with(mContext).load(bean.getVideo_cover_img()).into(myHolder.coverImage);
        myHolder.coverImage.setVisibility(View.VISIBLE);
        myHolder.setText(R.id.tv_gv_common_item_share, bean.getShare_num());
        String frameUrl = "";
        // frameUrl stays empty when there is no head frame, which sends it to the INVISIBLE
        // branch. INVISIBLE keeps the frame's layout space.
        if (bean.getHead_frame() != null){ frameUrl = bean.getHead_frame().getUrl(); }
        if (TextUtils.isEmpty(frameUrl)) {
            myHolder.headFrame.setVisibility(View.INVISIBLE);
        } else {
            myHolder.headFrame.setVisibility(View.VISIBLE);
            ImageLoadHelper.loadImage(mContext, frameUrl, 0, R.drawable.__picker_default_weixin, R.drawable.__picker_ic_broken_image_black_48dp, myHolder.headFrame);
        }
        ImageLoadHelper.loadImage(mContext, bean.getHead_url(), 0, R.drawable.__picker_default_weixin, R.drawable.__picker_ic_broken_image_black_48dp, myHolder.headImage);
        // Only the exact string "1" counts as liked. Any other value shows the not-liked icon.
        if (bean.getIs_like().equals("1")) {
            myHolder.likeImage.setBackground(mContext.getResources().getDrawable((R.drawable.ic_gv_like_yes)));
        } else { myHolder.likeImage.setBackground(mContext.getResources().getDrawable(R.drawable.gv_follow_like)); }
        // 游戏跳转
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // The app name is prepended to the title, and all three spans cover only its characters.
        // For example, "Foo" plus "Bar" gives "FooBar" with the spans on 0..3.
        builder.append(bean.getApp_name());
        builder.append(bean.getTitle());
        int length = bean.getApp_name().length();
        builder.setSpan(new StyleSpan(Typeface.BOLD), 0, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.setSpan(new RoundBackgroundColorSpan(mContext, Color.parseColor("#F67B29"),
                Color.parseColor("#ffffff")), 0, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // A tap on the app-name span reports TYPE_GAME with this bean and holder.
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (listener != null) {
                    listener.onItemAction(bean, myHolder, TYPE_GAME);
                }
            }
        };
        builder.setSpan(clickableSpan, 0, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        myHolder.titleText.setText(builder);
        // ClickableSpan receives taps only when the TextView uses LinkMovementMethod.
        myHolder.titleText.setMovementMethod(LinkMovementMethod.getInstance());
        setImageSize(myHolder, width, height);
        bindClickListeners(myHolder, bean);
        myHolder.headLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on your own avatar does nothing. Anyone else's avatar opens their home
                // page with their userId as an extra.
                if (TextUtils.equals(bean.getUser_id(), userId) || TextUtils.equals(bean.getUser_id(), String.valueOf(SystemUserCache.getInstance().userId))) {

                } else {
                    mContext.startActivity(new Intent(mContext, PlayerHomeActivityForum.class).putExtra("userId", bean.getUser_id()));
                }
            }
        });
    }

    /**
     * Each click checks the listener at tap time, so a listener set after binding still receives
     * events.
     */
    public void bindClickListeners(final MyHolder holder, final GVFavoriteBean bean) {
        holder.pauseImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onItemAction(bean, holder, TYPE_PLAY);
                }
            }
        });
        holder.likeNumLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onItemAction(bean, holder, TYPE_LIKE);
                }
            }
        });
        holder.fullscreenImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onItemAction(bean, holder, TYPE_FULLSCREEN);
                }
            }
        });
        holder.commentNumLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onItemAction(bean, holder, TYPE_COMMENT);
                }
            }
        });
        holder.rewardNumLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onItemAction(bean, holder, TYPE_REWARD);
                }
            }
        });
        holder.videoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onItemAction(bean, holder, TYPE_PLAY);
                }
            }
        });
    }

    /**
     * Fits the card to the video. Take a 1080x2340 screen, so screenWindow is about 0.46, at
     * density 3. A 1920x1080 video (ratio 1.78) gets a width of 1080-84=996 and a height of
     * 996/1.78≈560. A 720x1280 video (ratio 0.5625) gets 540 by 960. A ratio below screenWindow
     * takes the else branch.
     */
    public void setImageSize(FavoriteRvAdapter.MyHolder holder, int videWidth, int videoHeight) {
        // When only the height is 0, the ratio is Infinity: it takes the first branch, and the
        // height becomes 0. When both are 0, the ratio is NaN: each comparison fails, so the else
        // branch runs and the width becomes 0.
        float videoRatio = videWidth * 1.0f / videoHeight;  //视频宽高比例
        int windowWidth = ScreenUtils.getScreenWidth();
        // Adds the status bar height to the screen height. screenWindow below uses the plain
        // screen height instead.
        int deviceHeight = ScreenUtils.getScreenHeight() + DensityUtils.INSTANCE.getStatusBarHeight(mContext);

        float screenWindow = (ScreenUtils.getScreenWidth() * 1.0f) / ScreenUtils.getScreenHeight(); // 屏幕窗口比例
        ViewGroup.LayoutParams layoutParams = holder.cardParent.getLayoutParams();
        if (videoRatio >= screenWindow) {
            if (videWidth > videoHeight) {
                layoutParams.width = windowWidth - DensityUtils.dp2px(mContext, 14f) * 2;
            } else {
                layoutParams.width = windowWidth / 2;
            }
            layoutParams.height = (int) (layoutParams.width / videoRatio);
        } else {
            if (ScreenUtils.isFullScreenDevice()){
                layoutParams.height = deviceHeight;
                if (videWidth > videoHeight) {
                    layoutParams.width = (int) (deviceHeight * videoRatio);
                } else {
                    layoutParams.width = (int) (deviceHeight * videoRatio) / 2;
                }
            }else {
                layoutParams.height = windowWidth;
                if (videWidth > videoHeight) { // 横视频
                    layoutParams.width = (int) (windowWidth * videoRatio);
                } else {
                    // A portrait video on a non-full-screen device divides by the ratio. For
                    // example, a 1080 width and a ratio of 0.4 give 1080/0.4/3 = 900.
                    layoutParams.width = (int) (windowWidth / videoRatio) / 3;
                }
            }
        }
        holder.cardParent.setLayoutParams(layoutParams);
    }

    public String formatCount(float count) {
        // Counts below 10000, including negative ones, are shown whole. The cast truncates any
        // fraction.
        if (count < 10000) {
            return String.valueOf((int) count);
        } else {
            count /= 10000;
            // String.format uses the default locale, so the decimal separator follows the device's
            // settings.
            return String.format("%.1f", count) + "w";
        }
    }

    public class MyHolder extends BaseViewHolder {
        public ImageView headFrame;
        public TextView commentNumText;
        public TextView rewardNumText;
        public RelativeLayout rewardNumLayout;
        public RelativeLayout commentNumLayout;
        public VideoTouchView touchView;
        public CircleImageView headImage;
        public TextView timeText;
        public RelativeLayout playLayout;
        public ImageView pauseImage;
        public ImageView coverImage;
        public PlayTextureView videoView;
        public TextView usernameText;
        public RelativeLayout headLayout;
        public RelativeLayout likeNumLayout;
        public ImageView likeImage;
        public TextView likeNumText;
        public TextView titleText;
        public ImageView fullscreenImage;
        public CardView cardParent;
        public TextView extraText;
        public RelativeLayout shareLayout;

        /**
         * Looks up every child view once, when the holder is created. bindItem and
         * bindClickListeners then reuse these fields on each rebind.
         */
        public MyHolder(View itemView) {
            super(itemView);
            headFrame = itemView.findViewById(R.id.img_gv_favorite_item_headframe);
            rewardNumLayout = itemView.findViewById(R.id.rl_gv_favorite_item_rewardnum);
            commentNumLayout = itemView.findViewById(R.id.rl_gv_favorite_item_commentnum);
            touchView = itemView.findViewById(R.id.gv_favorite_TouchView);
            headImage = itemView.findViewById(R.id.img_gv_favorite_item_head);
            timeText = itemView.findViewById(R.id.tv_gv_favorite_item_time);
            playLayout = itemView.findViewById(R.id.rl_gv_favorite_item_play);
            pauseImage = itemView.findViewById(R.id.img_gv_favorite_item_pause);
            coverImage = itemView.findViewById(R.id.img_gv_favorite_item_cover);
            fullscreenImage = itemView.findViewById(R.id.img_gv_favorite_item_quanping);
            videoView = itemView.findViewById(R.id.img_gv_favorited_item_video);
            usernameText = itemView.findViewById(R.id.tv_gv_favorite_item_username);
            headLayout = itemView.findViewById(R.id.rl_gv_favorite_item_head);
            likeNumLayout = itemView.findViewById(R.id.rl_gv_favorite_item_likenum);
            likeImage = itemView.findViewById(R.id.img_gv_favorite_item_likenum);
            titleText = itemView.findViewById(R.id.tv_gv_favorite_item_title);
            likeNumText = itemView.findViewById(R.id.tv_gv_favorite_item_likenum);
            commentNumText = itemView.findViewById(R.id.tv_gv_favorite_item_commentnum);
            rewardNumText = itemView.findViewById(R.id.tv_gv_favorite_item_rewardnum);
            cardParent = itemView.findViewById(R.id.paly_careview_parent);
            shareLayout = itemView.findViewById(R.id.rl_gv_common_item_share);
        }
    }

}
