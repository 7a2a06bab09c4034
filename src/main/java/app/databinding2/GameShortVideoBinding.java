/*
 * Abstract binding for the fragment_game_short_video layout with no bindable variables. It only
 * gives typed access to fourteen views, among them an app bar, cover and back images, a loading
 * animation view, three RecyclerViews and a refresh layout. The constructor copies each view
 * argument into a final field in parameter order. The static inflateView and bindView methods
 * create or attach an instance for that layout, using the default data binding component unless
 * one is given.
 */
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


import com.google.android.material.appbar.AppBarLayout;
import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.basecommons.view.CustomLottieView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

public abstract class GameShortVideoBinding extends ViewDataBinding {

    /**
     * Several parameters share a type, so only their position tells them apart. The first
     * RecyclerView becomes videoList, the second commentList and the third recommendList; view2
     * becomes divider and view3 becomes bottomDivider.
     */
    public GameShortVideoBinding(Object obj, View view, int i, AppBarLayout appBarLayout, ImageView imageView, CustomLottieView customLottieView, ImageView imageView2, TextView textView, RecyclerView recyclerView, RecyclerView recyclerView2, SmartRefreshLayout smartRefreshLayout, View view2, RelativeLayout relativeLayout, LinearLayoutCompat linearLayoutCompat, RecyclerView recyclerView3, TextView textView2, View view3) {
        // The int i goes to ViewDataBinding as the number of observable local fields.
        super(obj, view, i);
        this.appBar=appBarLayout;
        this.coverImage=imageView;
        this.loadingView=customLottieView;
        this.backImage=imageView2;
        this.titleText=textView;
        this.videoList=recyclerView;
        this.commentList=recyclerView2;
        this.refreshLayout=smartRefreshLayout;
        this.divider=view2;
        this.headerLayout=relativeLayout;
        this.footerLayout=linearLayoutCompat;
        this.recommendList=recyclerView3;
        this.emptyText=textView2;
        this.bottomDivider=view3;
    }

    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final ImageView coverImage;
    @NonNull
    public final CustomLottieView loadingView;
    @NonNull
    public final ImageView backImage;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final RecyclerView videoList;
    @NonNull
    public final RecyclerView commentList;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final View divider;
    @NonNull
    public final RelativeLayout headerLayout;
    @NonNull
    public final LinearLayoutCompat footerLayout;
    @NonNull
    public final RecyclerView recommendList;
    @NonNull
    public final TextView emptyText;
    @NonNull
    public final View bottomDivider;
    @NonNull
    public static GameShortVideoBinding inflateView(@NonNull LayoutInflater inflater) {
        // Delegates to the deprecated two-argument overload with the default component, so the
        // inflated view has no parent.
        return inflateView(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static GameShortVideoBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
      // attachToRoot true adds the new view to root; false uses root only for layout parameters.
      return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static GameShortVideoBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
      // The component argument may be null; the layout id is fixed to fragment_game_short_video.
      return (GameShortVideoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_game_short_video, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static GameShortVideoBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
      // Same as the four-argument form with root null and attachToRoot false.
      return (GameShortVideoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_game_short_video, null, false, component);
    }
    public static GameShortVideoBinding bindView(@NonNull View view) {
      // Binds a view tree that already exists instead of inflating one, using the default
      // component.
      return bindView(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static GameShortVideoBinding bindView(@NonNull View view,
      @Nullable Object component) {
      // The view must come from fragment_game_short_video for the result to be this binding type.
      return (GameShortVideoBinding)ViewDataBinding.bind(component, view, R.layout.fragment_game_short_video);
    }}
