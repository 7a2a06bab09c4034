package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.annotations.p0_2;
import app.annotations.r0_2;

import com.google.android.material.appbar.AppBarLayout;
import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.basecommons.view.CustomLottieView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binding for fragment_game_short_video; holds three separate lists and two bare divider views.
 */
public abstract class GameShortVideoBinding extends ViewDataBinding {

    /**
     * Both View parameters after the widgets are plain dividers; keep their positions in step with
     * the concrete subclass.
     */
    public GameShortVideoBinding(Object obj, View view, int i, AppBarLayout appBarLayout, ImageView imageView, CustomLottieView customLottieView, ImageView imageView2, TextView textView, RecyclerView recyclerView, RecyclerView recyclerView2, SmartRefreshLayout smartRefreshLayout, View view2, RelativeLayout relativeLayout, LinearLayoutCompat linearLayoutCompat, RecyclerView recyclerView3, TextView textView2, View view3) {
        super(obj, view, i);
        this.appBar=appBarLayout;
        this.coverImage=imageView;
        // Custom Lottie view, so its animation is driven by code outside this binding.
        this.loadingView=customLottieView;
        this.backImage=imageView2;
        this.titleText=textView;
        this.videoList=recyclerView;
        this.commentList=recyclerView2;
        // The refresh layout wraps content; callers register refresh and load callbacks on it
        // directly.
        this.refreshLayout=smartRefreshLayout;
        this.divider=view2;
        this.headerLayout=relativeLayout;
        this.footerLayout=linearLayoutCompat;
        this.recommendList=recyclerView3;
        this.emptyText=textView2;
        this.bottomDivider=view3;
    }

    @p0_2
    public final AppBarLayout appBar;
    @p0_2
    public final ImageView coverImage;
    @p0_2
    public final CustomLottieView loadingView;
    @p0_2
    public final ImageView backImage;
    @p0_2
    public final TextView titleText;
    @p0_2
    public final RecyclerView videoList;
    @p0_2
    public final RecyclerView commentList;
    @p0_2
    public final SmartRefreshLayout refreshLayout;
    @p0_2
    public final View divider;
    @p0_2
    public final RelativeLayout headerLayout;
    @p0_2
    public final LinearLayoutCompat footerLayout;
    @p0_2
    public final RecyclerView recommendList;
    @p0_2
    public final TextView emptyText;
    @p0_2
    public final View bottomDivider;
    @p0_2
    public static GameShortVideoBinding inflateView(@p0_2 LayoutInflater inflater) {
        return inflateView(inflater, DataBindingUtil.getDefaultComponent());
    }
    @p0_2
    public static GameShortVideoBinding inflateView(@p0_2 LayoutInflater inflater,
      @r0_2 ViewGroup root, boolean attachToRoot) {
      return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @p0_2
    @Deprecated
    public static GameShortVideoBinding inflateView(@p0_2 LayoutInflater inflater,
      @r0_2 ViewGroup root, boolean attachToRoot, @r0_2 Object component) {
      // Inflation goes through the base class so the concrete binding for this layout is created
      // and returned.
      return (GameShortVideoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_game_short_video, root, attachToRoot, component);
    }
    @p0_2
    @Deprecated
    public static GameShortVideoBinding inflateView(@p0_2 LayoutInflater inflater,
      @r0_2 Object component) {
      // Detached inflation; the caller owns attaching the root view.
      return (GameShortVideoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_game_short_video, null, false, component);
    }
    public static GameShortVideoBinding bindView(@p0_2 View view) {
      return bindView(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static GameShortVideoBinding bindView(@p0_2 View view,
      @r0_2 Object component) {
      // Fails unless the view was inflated from fragment_game_short_video.
      return (GameShortVideoBinding)ViewDataBinding.bind(component, view, R.layout.fragment_game_short_video);
    }}
