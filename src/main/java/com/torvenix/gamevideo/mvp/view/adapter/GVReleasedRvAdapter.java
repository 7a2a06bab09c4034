/*
 * Binds rows of released videos: each GVReleasedBean is drawn into a MyHolder and its card sized
 * by setCardLayoutSize. Counts are shortened by formatCount, the title is followed by a smaller,
 * recolored relative time, and every tappable area is forwarded to the inherited listener as
 * onItemAction with an ACTION_ code. bindItem records each row's comment-count view in countViews
 * under its list position. setCommentNum later writes a new count into that view through the same
 * key, so a row must be bound before its count can be updated.
 */
package com.torvenix.gamevideo.mvp.view.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvenix.pellanix.gamevideo.R;
import com.torvenix.gamevideo.bean.GVReleasedBean;
import com.torvenix.gamevideo.event.ReleaseCommentEvent;
import com.torvenix.gamevideo.weiget.PlayTextureView;
import com.torvenix.gamevideo.weiget.VideoTouchView;

import com.bumptech.glide.Glide;
import app.modules.common.account.user.AppIdHelper;
import app.util2.DateUtils;
import app.platform.video.mvp.view.adapter.base.BaseVideoAdapter;
import app.util.DensityUtils;
import screen.ScreenUtils;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class GVReleasedRvAdapter extends BaseVideoAdapter<GVReleasedBean, GVReleasedRvAdapter.MyHolder> {
    /**
     * Codes handed to listener.onItemAction; ACTION_COVER_CLICK is sent from the full-screen
     * image, not the cover.
     */
    public static final int ACTION_COMMENT_CLICK = 10004;
    public static final int ACTION_APP_CLICK = 10005;
    public static final int ACTION_PRAISE_CLICK = 10006;
    public static final int ACTION_SHARE_CLICK = 10007;
    public static final int ACTION_VIDEO_CLICK = 10008;
    public static final int ACTION_COVER_CLICK = 10009;
    public static final int ACTION_REWARD_CLICK = 10010;

    /**
     * Maps getData().indexOf(item), as a decimal string, to that row's comment-count TextView;
     * entries are only added or replaced, never removed.
     */
    public ConcurrentHashMap<String, TextView> countViews = new ConcurrentHashMap<>();

    public GVReleasedRvAdapter(Context context, List<GVReleasedBean> data) {
        super(R.layout.adapter_released_item, data, context);
    }

    /**
     * Runs on every bind and resets each view from this item: size, counts, like state, images,
     * title and all click listeners, which capture this item and holder.
     */
    @Override
    public void bindItem(MyHolder holder, GVReleasedBean item) {
        // Width and height go through AppIdHelper.parseInt with 0 as the second argument and reach
        // setCardLayoutSize unchanged.
        setCardLayoutSize(holder, AppIdHelper.parseInt(item.getWidth(), 0),
                AppIdHelper.parseInt(item.getHeight(), 0));

        holder.appNameText.setText(item.getApp_name());

        holder.playNumText.setText(formatCount(item.getPlay_num()));

        holder.praiseNumText.setText(formatCount(item.getLike_num()));

        holder.commentNumText.setText(formatCount(item.getComment_num()));

        holder.rewardNumText.setText(formatCount(item.getBm_dou_num()));

        // The share count is set through BaseViewHolder's lookup by view id and shown as given,
        // without formatCount.
        holder.setText(R.id.tv_gv_common_item_share, item.getShare_num());


        // Only "1" shows the liked drawable, and any other value shows the not-liked one, the
        // reverse default of GVMySearchResultAdapter, where only "0" means not liked.
        if (item.getIs_like().equals("1")) {
            holder.praiseImage.setBackground(mContext.getResources().getDrawable(R.drawable.ic_gv_like_yes));
        } else {
            holder.praiseImage.setBackground(mContext.getResources().getDrawable(R.drawable.gv_follow_like));

        }

        // Storing the view lets setCommentNum change this position's count without a rebind; equal
        // beans share the first index returned by indexOf.
        countViews.put(String.valueOf(getData().indexOf(item)), holder.commentNumText);

        Glide.with(mContext).load(item.getVideo_cover_img()).into(holder.coverImage);
        Glide.with(mContext).load(item.getApp_icon()).into(holder.appIcon);

        // The title occupies [0, titlelength) and the time string the next timeleng characters. If
        // formatRelativeTime returns two characters, timelength holds four with the tabs, so after
        // a five-character title both spans cover 5 to 9.
        int titlelength = item.getTitle().length();
        //时间戳转化为时间差形式字符串
        DateUtils.parseDateTimeCached(item.getCreate_time());
        String timelength = "\t\t" + DateUtils.formatRelativeTime(item.getCreate_time());
        int timeleng = timelength.length();
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        stringBuilder.append(item.getTitle());
        stringBuilder.append(timelength);
        // AbsoluteSizeSpan takes pixels, so 12dp is converted first. The size span is
        // INCLUSIVE_INCLUSIVE and would grow over text typed at either end, while the color span
        // grows only at its start.
        AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(DensityUtils.dp2px(mContext, 12.0F));
        stringBuilder.setSpan(absoluteSizeSpan, titlelength, timeleng + titlelength, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        stringBuilder.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.gamevideo_txt_909090)), titlelength, timeleng + titlelength, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        holder.titleText.setText(stringBuilder);

        // Each area forwards to listener only when one is set; the adapter itself does nothing
        // else on these taps.
        holder.appLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemAction(item, holder, ACTION_APP_CLICK);
                }
            }
        });
        // The pause image and the video view both send ACTION_VIDEO_CLICK, so the receiver cannot
        // tell these two taps apart.
        holder.pauseImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemAction(item, holder, ACTION_VIDEO_CLICK);
                }
            }
        });

        holder.fullscreenImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemAction(item, holder, ACTION_COVER_CLICK);
                }
            }
        });

        holder.commentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemAction(item, holder, ACTION_COMMENT_CLICK);
                }
            }
        });
        //视频播放暂停
        holder.videoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemAction(item, holder, ACTION_VIDEO_CLICK);
                }
            }
        });

        //打赏事件
        holder.rewardLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemAction(item, holder, ACTION_REWARD_CLICK);
                }
            }
        });

        //点赞事件点击
        holder.praiseLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemAction(item, holder, ACTION_PRAISE_CLICK);
                }
            }
        });
    }

    //设置视频宽高
    public void setCardLayoutSize(MyHolder holder, int videoWidth, int videoHeihgt) {
        //视频比例
        float videoRatio = videoWidth * 1f / videoHeihgt;
        // Same sizing as GVMySearchResultAdapter.setCardLayoutSize, using mContext. A ratio at or
        // above the screen's fixes the width (half the screen for portrait, full width minus 14dp
        // per side for landscape) and derives the height. A narrower ratio fixes the height: the
        // screen width, or screen height plus status bar when isFullScreen is true. A 1080 by 1920
        // video on a 1080 by 1920 screen gets 540 by 960.
        int width = ScreenUtils.getScreenWidth();
        int height = ScreenUtils.getScreenHeight() + DensityUtils.INSTANCE.getStatusBarHeight(mContext);
        //屏幕比例
        float displayRatio = (ScreenUtils.getScreenWidth() * 1f) / ScreenUtils.getScreenHeight();
        ViewGroup.LayoutParams vlp = holder.cardParent.getLayoutParams();
        if (videoRatio >= displayRatio) {
            //如果是竖屏视频,宽度为屏幕的一半
            if (videoWidth > videoHeihgt) {
                vlp.width = width - (int) DensityUtils.dp2px(mContext, 14f) * 2;
            } else {
                vlp.width = width / 2;
            }
            vlp.height = (int) (vlp.width / videoRatio);
        } else {
            //适配全面屏
            if (!ScreenUtils.isFullScreen()) {
                //如果是竖屏视频,宽度为屏幕的1/3
                vlp.height = width;
                if (videoWidth > videoHeihgt) {
                    vlp.width = (int) (vlp.height * videoRatio);
                } else {
                    // The cast comes before the division by 3, so with height 1080 and ratio 0.45,
                    // 1080 / 0.45 = 2400 becomes 800.
                    vlp.width = (int) (vlp.height / videoRatio) / 3;
                }
            } else {
                vlp.height = height;
                if (videoWidth > videoHeihgt) {
                    vlp.width = (int) (vlp.height * videoRatio);
                } else {
                    // Width is height times ratio, halved: a 2000-pixel height and 0.45 ratio give
                    // 450.
                    vlp.width = (int) (vlp.height * videoRatio) / 2;
                }
            }

        }
        // setLayoutParams makes the card lay out again with the new size.
        holder.cardParent.setLayoutParams(vlp);
    }

    /**
     * Same rule as in GVMySearchResultAdapter: 9999 gives "9999" and 25000 gives "2.5w", with the
     * decimal mark taken from the default locale.
     */
    public String formatCount(float count) {
        if (count < 10000) {
            return String.valueOf((int) count);
        } else {
            return String.format("%.1f", count / 10000f) + "w";
        }
    }

    /**
     * Writes the raw comment count rather than formatCount's form, so 12000 shows as "12000". The
     * event's position must have been bound at least once, because get returns null for a key
     * never stored.
     */
    public void setCommentNum(ReleaseCommentEvent event) {
        countViews.get(String.valueOf(event.getPosition())).setText(String.valueOf(event.getCommentNum()));
    }

    /**
     * Looks up every child view once per holder; bindItem and setCardLayoutSize then only read
     * these fields.
     */
    public class MyHolder extends BaseViewHolder {


        public VideoTouchView touchView;
        public LinearLayout appLayout;
        public ImageView appIcon;
        public RelativeLayout playLayout;
        public ImageView pauseImage, praiseImage, coverImage, fullscreenImage;
        public PlayTextureView videoView;
        public RelativeLayout praiseLayout, commentLayout, rewardLayout;

        public TextView titleText, appNameText, playNumText, praiseNumText, commentNumText,
                rewardNumText;
        public CardView cardParent;
        public RelativeLayout headLayout, footerLayout;

        public MyHolder(View view) {
            super(view);

            praiseImage = view.findViewById(R.id.img_gv_released_item_praisenum);
            touchView = view.findViewById(R.id.gv_release_TouchView);
            appLayout = view.findViewById(R.id.ll_gv_release_item_app);
            appIcon = view.findViewById(R.id.img_gv_released_item_appicon);
            playLayout = view.findViewById(R.id.rl_gv_released_item_play);
            pauseImage = view.findViewById(R.id.img_gv_released_item_pause);
            coverImage = view.findViewById(R.id.img_gv_released_item_cover);
            fullscreenImage = view.findViewById(R.id.img_gv_released_item_quanping);
            videoView = view.findViewById(R.id.img_gv_released_item_video);
            praiseLayout = view.findViewById(R.id.rl_gv_released_item_praisenum);
            commentLayout = view.findViewById(R.id.rl_gv_released_item_commentnum);
            rewardLayout = view.findViewById(R.id.rl_gv_released_item_rewardnum);
            titleText = view.findViewById(R.id.tv_gv_released_item_title);
            appNameText = view.findViewById(R.id.tv_gv_released_item_appname);
            playNumText = view.findViewById(R.id.tv_gv_released_item_playnum);
            praiseNumText = view.findViewById(R.id.tv_gv_released_item_praisenum);
            commentNumText = view.findViewById(R.id.tv_gv_released_item_commentnum);
            rewardNumText = view.findViewById(R.id.tv_gv_released_item_rewardnum);
            cardParent = view.findViewById(R.id.paly_careview_parent);
        }
    }
}
