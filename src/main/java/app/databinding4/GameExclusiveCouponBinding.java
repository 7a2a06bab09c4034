/*
 * Gives typed access to the root LinearLayoutCompat, the RecyclerView and the SmartRefreshLayout
 * of the fragment_game_exclusive_coupon layout, for a screen that shows a refreshable list. Its
 * inflate and bind factories all end in ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with that single layout id. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). No bindable variables are declared, so no view here is
 * updated by a binding pass.
 */
package app.databinding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvenix.pellanix.usercenter.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class GameExclusiveCouponBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayoutCompat rootLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * The view arguments come from the concrete binding built by the library; _localFieldCount is
     * passed straight to ViewDataBinding.
     */
    public GameExclusiveCouponBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayoutCompat rootLayout, RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    @NonNull
    public static GameExclusiveCouponBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot false, root only supplies layout parameters for the inflated view; true
     * also adds the view to root.
     */
    @NonNull
    public static GameExclusiveCouponBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static GameExclusiveCouponBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<GameExclusiveCouponBinding>inflateInternal(inflater, R.layout.fragment_game_exclusive_coupon, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates with no parent, so the returned root view gets no layout parameters from a
     * container until it is added to one.
     */
    @Deprecated
    @NonNull
    public static GameExclusiveCouponBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        return ViewDataBinding.<GameExclusiveCouponBinding>inflateInternal(inflater, R.layout.fragment_game_exclusive_coupon, null, false, bindingComponent);
    }

    public static GameExclusiveCouponBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static GameExclusiveCouponBinding bind(@NonNull View view,
        @Nullable Object bindingComponent) {
        return (GameExclusiveCouponBinding)bind(bindingComponent, view, R.layout.fragment_game_exclusive_coupon);
    }
}
