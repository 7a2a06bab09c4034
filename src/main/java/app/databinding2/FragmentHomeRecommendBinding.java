/*
 * A typed holder for the fragment_home_recommend layout. It holds a top row of images, a
 * RecyclerView inside a SmartRefreshLayout, and two alternative panels, rlEmpty and rlError, with
 * a retry text and a tip text. The factories inflate or bind that layout with the default or a
 * given binding component and cast to this type. Callers show or hide the list and the panels
 * themselves, because the binding has no variable or expression that would do it.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.appcenter.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The fields are all views that the constructor sets once. Nothing here changes visibility, so
 * switching between the list, rlEmpty and rlError is up to the caller.
 */
public abstract class FragmentHomeRecommendBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivTop;
    @NonNull
    public final ImageView ivRank;
    @NonNull
    public final RelativeLayout rlTop;
    @NonNull
    public final ImageView ivHot;
    @NonNull
    public final ImageView ivNew;
    @NonNull
    public final ImageView ivMore;
    @NonNull
    public final RecyclerView rvList;
    /**
     * The refresh container around rvList. Pull-to-refresh and load-more listeners are attached by
     * the caller to this field.
     */
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final RelativeLayout rlEmpty;
    @NonNull
    public final RelativeLayout rlError;
    @NonNull
    public final TextView tvRetry;
    @NonNull
    public final TextView tvTip;

    /**
     * Every argument is stored exactly as given. ivTop and ivRank share a type, so the argument
     * order alone decides which view each field refers to.
     */
    public FragmentHomeRecommendBinding(Object _bindingComponent, View _root,
                              int _localFieldCount,
                              ImageView ivTop,
                              ImageView ivRank,
                              RelativeLayout rlTop,
                              ImageView ivHot,
                              ImageView ivNew,
                              ImageView ivMore,
                              RecyclerView rvList,
                              SmartRefreshLayout refreshLayout,
                              RelativeLayout rlEmpty,
                              RelativeLayout rlError,
                              TextView tvRetry,
                              TextView tvTip) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivTop = ivTop;
        this.ivRank = ivRank;
        this.rlTop = rlTop;
        this.ivHot = ivHot;
        this.ivNew = ivNew;
        this.ivMore = ivMore;
        this.rvList = rvList;
        this.refreshLayout = refreshLayout;
        this.rlEmpty = rlEmpty;
        this.rlError = rlError;
        this.tvRetry = tvRetry;
        this.tvTip = tvTip;
    }

    @NonNull
    public static FragmentHomeRecommendBinding inflateView(@NonNull LayoutInflater inflater) {
        // This inflates with no parent and no attachment, which gives a detached tree whose root
        // has no resolved layout params.
        return inflateView(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentHomeRecommendBinding inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When root is non-null and attachToRoot is false, root is used only to build the layout
        // params of the inflated root.
        return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentHomeRecommendBinding bindView(@NonNull View view) {
        // The view must come from fragment_home_recommend. The result's fields then point at that
        // view's children.
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentHomeRecommendBinding bindView(@NonNull View view, @Nullable Object bindingComponent) {
        return (FragmentHomeRecommendBinding) bind(bindingComponent, view, R.layout.fragment_home_recommend);
    }

    @Deprecated
    @NonNull
    public static FragmentHomeRecommendBinding inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                           boolean attachToRoot, @Nullable Object bindingComponent) {
        // The layout id is fixed to fragment_home_recommend. A null bindingComponent means no
        // custom binding adapters component is used.
        return (FragmentHomeRecommendBinding) inflateInternal(inflater, R.layout.fragment_home_recommend, root,
                attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static FragmentHomeRecommendBinding inflateView(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // This is the two-argument deprecated form, equal to calling the four-argument form with
        // null and false.
        return (FragmentHomeRecommendBinding) inflateInternal(inflater, R.layout.fragment_home_recommend, null, false, bindingComponent);
    }
}
