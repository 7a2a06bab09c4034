/*
 * Binds search-result video rows: each GVSearchVideoBean is drawn into a MyHolder whose views are
 * looked up once. setCardLayoutSize sizes the row's card to the video's aspect ratio, and
 * formatCount shortens its counts. bindItem is the per-row entry point and ends by calling
 * bindClickListeners. Those listeners forward taps to the inherited listener as onItemAction with
 * one of the ACTION_ codes; the avatar area is the exception and opens a user page itself.
 * countViews is shared state mapping each bound position to its reward-count view, so a count can
 * change later without a rebind.
 */
package com.torvenix.gamevideo.mvp.view.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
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
import com.torvenix.gamevideo.bean.GVSearchVideoBean;
import com.torvenix.gamevideo.mvp.view.activity.PlayerHomeActivityForum;
import com.torvenix.gamevideo.weiget.PlayTextureView;
import com.torvenix.gamevideo.weiget.RoundBackgroundColorSpan;

import de.hdodenhof.circleimageview.CircleImageView;

import com.bumptech.glide.Glide;
import app.download3.SystemUserCache;
import app.modules.common.account.user.AppIdHelper;
import lib.core.commons.utils.common.ImageLoadHelper;
import app.platform.video.mvp.view.adapter.base.BaseVideoAdapter;
import app.util.DensityUtils;
import screen.ScreenUtils;

import com.jakewharton.rxbinding2.view.RxView;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

public class GVMySearchResultAdapter extends BaseVideoAdapter<GVSearchVideoBean, GVMySearchResultAdapter.MyHolder> {

    /**
     * Codes handed to listener.onItemAction so the receiver can tell which part of the row was
     * tapped; 10004, 10008 and 10010 have the same values as the same-named codes in
     * GVReleasedRvAdapter.
     */
    public static final int ACTION_ITEM_CLICK = 10001;
    public static final int ACTION_HEAD_CLICK = 10002;
    public static final int ACTION_THIRD_CLICK = 10003;
    public static final int ACTION_VIDEO_CLICK = 10008;

    public static final int ACTION_SPAN_CLICK = 10009;

    public static final int ACTION_REWARD_CLICK = 10010;

    public static final int ACTION_COMMENT_CLICK = 10004;


    /**
     * Kept from the constructor and used for image loading, resources, screen sizing and starting
     * the user page.
     */
    public Context context;

    /**
     * Maps a list position, as a decimal string, to that row's reward-count TextView. This lets a
     * caller update the count in place without rebinding the row. A recycled holder is kept only
     * under the position it is currently bound to.
     */
    public ConcurrentHashMap<String, TextView> getCountViews() {
        return countViews;
    }

    /**
     * Keyed by getData().indexOf(item), so a bean not found in the list is stored under "-1", and
     * of two equal beans only the first index is used.
     */
    public ConcurrentHashMap<String, TextView> countViews = new ConcurrentHashMap<>();

    public GVMySearchResultAdapter(Context context, List<GVSearchVideoBean> data) {
        super(R.layout.adapter_search_result_item, data, context);
        this.context = context;
    }

    /**
     * Each call installs fresh listeners that capture the current item and helper, so a recycled
     * holder reports taps for the row it now shows. CheckResult is suppressed because the
     * Disposable returned by subscribe is not kept.
     */
    @SuppressLint("CheckResult")
    public void bindClickListeners(MyHolder helper, GVSearchVideoBean item) {
        // throttleFirst lets the first tap through and drops further taps in the next 2 seconds,
        // so a quick double tap on the like image sends only one ACTION_HEAD_CLICK.
        RxView.clicks(helper.likeImage).throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(o -> {
                    if (listener != null) {
                        listener.onItemAction(item, helper, ACTION_HEAD_CLICK);
                    }
                });
        helper.fullscreenImage.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemAction(item, helper, ACTION_ITEM_CLICK);
            }
        });

        helper.videoView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemAction(item, helper, ACTION_VIDEO_CLICK);
            }
        });

        helper.rewardLayout.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemAction(item, helper, ACTION_REWARD_CLICK);
            }
        });
        helper.commentLayout.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemAction(item, helper, ACTION_COMMENT_CLICK);
            }
        });

        //跳转到头像主页
        helper.headLayout.setOnClickListener(view -> {
            // The signed-in user's id is turned into a string before comparing it with the video
            // owner's id. When they match, tapping the avatar does nothing; otherwise
            // PlayerHomeActivityForum opens with the owner's id in the "userId" extra.
            if (TextUtils.equals(String.valueOf(SystemUserCache.getInstance().userId), item.getVideo_user_id())) {
                return;
            }
            context.startActivity(new Intent(context, PlayerHomeActivityForum.class).putExtra("userId", item.getVideo_user_id()));
        });
    }


    /**
     * Sizes the card first, then fills avatar, cover, texts and like state, builds the tappable
     * title and wires listeners last. Every step runs on each bind, since a recycled holder may
     * still show another row's data.
     */
    @Override
    public void bindItem(MyHolder helper, GVSearchVideoBean item) {

        // Width and height arrive as strings and go through AppIdHelper.parseInt with 576 and 1024
        // as the second argument; a 576 by 1024 video has ratio 0.5625.
        setCardLayoutSize(helper, AppIdHelper.parseInt(item.getWidth(), 576),
                AppIdHelper.parseInt(item.getHeight(), 1024));
        // A missing head frame object is handled like an empty URL; INVISIBLE rather than GONE
        // keeps the frame's space so the avatar does not shift.
        String avatarFrameUrl = item.getHead_frame() == null ? "" : item.getHead_frame().getUrl();
        if (TextUtils.isEmpty(avatarFrameUrl)) {
            helper.headFrameImage.setVisibility(View.INVISIBLE);
        } else {
            helper.headFrameImage.setVisibility(View.VISIBLE);
            ImageLoadHelper.Companion.displayImage(context, avatarFrameUrl, 0, R.drawable.__picker_default_weixin, R.drawable.__picker_ic_broken_image_black_48dp, helper.headFrameImage);
        }
        Glide.with(context).load(item.getVideo_head_url()).into(helper.headImage);
        Glide.with(context).load(item.getVideo_cover_img()).into(helper.coverImage);
        while (countViews.values().remove(helper.rewardNumText)) ;
        countViews.put(String.valueOf(getData().indexOf(item)), helper.rewardNumText);
        helper.usernameText.setText(item.getVideo_user_nick());
        helper.timeText.setText(item.getCreate_time());
        helper.likeNumText.setText(formatCount(item.getLike_num()));

        helper.commentNumText.setText(formatCount(item.getComment_num()));
        helper.rewardNumText.setText(formatCount(item.getBm_dou_num()));
        helper.playNumText.setText(formatCount(item.getPlay_num()));
        // The share count is set through BaseViewHolder's lookup by view id and shown as given,
        // without formatCount.
        helper.setText(R.id.tv_gv_common_item_share, item.getShare_num());

        // Only the value "0" shows the not-liked drawable; any other value shows the liked one.
        if (item.getIs_praise().equals("0")) {
            helper.likeImage.setBackground(context.getResources().getDrawable(R.drawable.gv_follow_like));
        } else {
            helper.likeImage.setBackground(context.getResources().getDrawable(R.drawable.ic_gv_like_yes));
        }

        // App name and title are joined with no separator, and the name's range gets bold, a
        // rounded background and a click span. For app name "Abc" and title "Hello", all three
        // spans cover characters 0 to 3 of "AbcHello".
        SpannableStringBuilder sb = new SpannableStringBuilder();
        sb.append(item.getApp_name());
        sb.append(item.getTitle());

        // 设置文字
        int appnameLenth = item.getApp_name().length();
        // INCLUSIVE_EXCLUSIVE means text inserted at the start of the name would take the style,
        // while text inserted at its end would not.
        sb.setSpan(new StyleSpan(Typeface.BOLD), 0, appnameLenth, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        sb.setSpan(new RoundBackgroundColorSpan(context, Color.parseColor("#F67B29"), Color.parseColor("#ffffff")), 0, appnameLenth, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        sb.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (listener != null) {
                    listener.onItemAction(item, helper, ACTION_SPAN_CLICK);
                }
            }
        }, 0, appnameLenth, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        helper.titleText.setText(sb);
        // Without LinkMovementMethod the ClickableSpan gets no taps, so ACTION_SPAN_CLICK would
        // never be sent.
        helper.titleText.setMovementMethod(LinkMovementMethod.getInstance());

        bindClickListeners(helper, item);

    }


    /**
     * Below 10000 the fraction is cut off, so 9999.9 gives "9999". From 10000 up the value is
     * shown in units of ten thousand with one rounded decimal and a "w" suffix: 12345 gives "1.2w"
     * and 15678 gives "1.6w". String.format uses the default locale, so the decimal mark may be a
     * comma.
     */
    public String formatCount(float count) {
        if (count < 10000) {
            return String.valueOf((int) count);
        } else {
            return String.format("%.1f", count / 10000f) + "w";
        }
    }

    //设置视频宽高
    public void setCardLayoutSize(MyHolder holder, int videoWidth, int videoHeihgt) {
        //视频比例
        float videoRatio = videoWidth * 1f / videoHeihgt;
        // Sizes cardParent by comparing the video's width/height ratio with the screen's. On a
        // 1080 by 1920 screen (ratio 0.5625), a 576 by 1024 video has an equal ratio and takes the
        // first branch as portrait: width 540, height 540 / 0.5625 = 960.
        int width = ScreenUtils.getScreenWidth();
        // Adds the status bar to the screen height; only the full-screen branch below reads this
        // value.
        int height = ScreenUtils.getScreenHeight() + DensityUtils.INSTANCE.getStatusBarHeight(context);
        //屏幕比例
        float displayRatio = (ScreenUtils.getScreenWidth() * 1f) / ScreenUtils.getScreenHeight();
        ViewGroup.LayoutParams vlp = holder.cardParent.getLayoutParams();
        // A landscape 1920 by 1080 video (ratio about 1.78) spans the screen width less 14dp on
        // each side; if 14dp is 42px, that is 996 wide and about 560 high. The cast binds before
        // the multiply, so the px value is truncated, then doubled.
        if (videoRatio >= displayRatio) {
            //如果是竖屏视频,宽度为屏幕的一半
            if (videoWidth > videoHeihgt) {
                vlp.width = width - (int) DensityUtils.dp2px(context, 14f) * 2;
            } else {
                vlp.width = width / 2;
            }
            vlp.height = (int) (vlp.width / videoRatio);
        } else {
            //适配全面屏
            if (!ScreenUtils.isFullScreen()) {
                //如果是竖屏视频,宽度为屏幕的1/3
                vlp.height = width;
                // Videos narrower than the screen ratio land here with height set to the screen
                // width. For a 720 by 1600 video (ratio 0.45) on a 1080-wide screen, the portrait
                // width is (int)(1080 / 0.45) / 3 = 2400 / 3 = 800. A wider-than-tall video
                // reaches this branch only when the screen ratio itself exceeds 1.
                if (videoWidth > videoHeihgt) {
                    vlp.width = (int) (vlp.height * videoRatio);
                } else {
                    vlp.width = (int) (vlp.height / videoRatio) / 3;
                }
            } else {
                // When isFullScreen is true, height is screen height plus status bar, and a
                // portrait video gets half of height times ratio: a combined height of 2000 with
                // ratio 0.45 gives 900 / 2 = 450.
                vlp.height = height;
                if (videoWidth > videoHeihgt) {
                    vlp.width = (int) (vlp.height * videoRatio);
                } else {
                    vlp.width = (int) (vlp.height * videoRatio) / 2;
                }
            }

        }
        // Setting the params back is what makes the card lay out again at the new size.
        holder.cardParent.setLayoutParams(vlp);
    }

    /**
     * Looks up every child view once per holder, so bindItem and bindClickListeners only read
     * these fields.
     */
    public class MyHolder extends BaseViewHolder {

        public CardView videoCard;
        public ImageView headFrameImage;
        public CircleImageView headImage;
        public TextView timeText;
        public RelativeLayout playLayout;
        public ImageView pauseImage, coverImage, fullscreenImage;
        public PlayTextureView videoView;

        public TextView usernameText;
        public RelativeLayout headLayout;
        public RelativeLayout likeLayout;
        public ImageView likeImage;
        public TextView titleText, likeNumText, commentNumText, rewardNumText, playNumText;
        public ImageView playNumImage;
        public CardView cardParent;
        public RelativeLayout rewardLayout;
        public RelativeLayout commentLayout;

        public MyHolder(View view) {
            super(view);
            headFrameImage = view.findViewById(R.id.img_gv_search_headframe);
            headImage = view.findViewById(R.id.img_gv_search_item_head);
            timeText = view.findViewById(R.id.tv_gv_search_item_time);
            playLayout = view.findViewById(R.id.rl_gv_search_item_play);
            pauseImage = view.findViewById(R.id.img_gv_search_item_pause);
            coverImage = view.findViewById(R.id.img_gv_search_item_cover);
            fullscreenImage = view.findViewById(R.id.img_gv_search_item_quanping);
            videoView = view.findViewById(R.id.img_gv_searchd_item_video);
            usernameText = view.findViewById(R.id.tv_gv_search_item_username);
            headLayout = view.findViewById(R.id.rl_gv_search_item_head);
            likeLayout = view.findViewById(R.id.rl_gv_search_item_likenum);
            likeImage = view.findViewById(R.id.img_gv_search_item_likenum);
            titleText = view.findViewById(R.id.tv_gv_search_item_title);
            likeNumText = view.findViewById(R.id.tv_gv_search_item_likenum);
            commentNumText = view.findViewById(R.id.tv_gv_search_item_commentnum);
            rewardNumText = view.findViewById(R.id.tv_gv_search_item_rewardnum);
            playNumText = view.findViewById(R.id.tv_gv_search_item_playnum);
            playNumImage = view.findViewById(R.id.img_gv_search_item_playnum);
            cardParent = view.findViewById(R.id.paly_careview_parent);
            rewardLayout = view.findViewById(R.id.rl_gv_search_item_rewardnum);
            commentLayout = view.findViewById(R.id.rl_gv_search_item_commentnum);
        }
    }
}
