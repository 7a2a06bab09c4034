/*
 * Defines the typed view holder for the earn-beans center screen layout. It exposes that layout's
 * views, plus two included layouts as nested bindings, through final fields, and holds two
 * bindable variables: a click handler and a sign-in state. A concrete subclass implements the
 * setters and the binding logic. Callers get an instance only through the static inflate and bind
 * factories, and all of them pass this layout's resource id to the data binding library. The
 * getters only read back whatever the subclass last stored.
 */
package app.databinding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import app.signin.SignInState;
import app.vip.ClickHandler;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.torvenix.pellanix.usercenter.R;

/**
 * Each view field is assigned exactly once, in the constructor, from views a subclass has already
 * located, so none can be swapped later.
 */
public abstract class ActivityEarnBeansCenterBinding extends ViewDataBinding {
    @NonNull
    public final BamenActionBar actionBar;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final LinearLayout leftPanel;

    @NonNull
    public final LinearLayout rightPanel;

    /**
     * Holds the binding object of an included layout rather than a plain view; EarnBeansBinding is
     * one concrete subclass of its type.
     */
    @NonNull
    public final TaskWatchVideoBinding earnBeansInclude;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final TaskCenterHeadBinding toolbarInclude;

    @NonNull
    public final RecyclerView listView;

    @NonNull
    public final RecyclerView secondListView;

    @NonNull
    public final RecyclerView thirdListView;

    @NonNull
    public final TextView titleText;

    /**
     * Read back unchanged by getClickHandler, so it stays null until the subclass's setter stores
     * a value.
     */
    @Bindable
    public ClickHandler mClickHandler;

    @Bindable
    public SignInState mVoucherItem;

    public ActivityEarnBeansCenterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , BamenActionBar actionBar, ImageView icon, LinearLayout container, LinearLayout leftPanel
        , LinearLayout rightPanel, TaskWatchVideoBinding earnBeansInclude, ScrollView scrollView
        , TaskCenterHeadBinding toolbarInclude, RecyclerView listView, RecyclerView secondListView
        , RecyclerView thirdListView, TextView titleText) {
        // The superclass records the binding component, the root view and how many observable
        // local fields the subclass tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.actionBar = actionBar;
        this.icon = icon;
        this.container = container;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.earnBeansInclude = earnBeansInclude;
        this.scrollView = scrollView;
        this.toolbarInclude = toolbarInclude;
        this.listView = listView;
        this.secondListView = secondListView;
        this.thirdListView = thirdListView;
        this.titleText = titleText;
    }

    /**
     * Abstract: the concrete binding decides how the value is stored and when the views refresh;
     * the annotation allows null.
     */
    public abstract void setVoucherItem(@Nullable SignInState voucherItem);

    @Nullable
    public SignInState getVoucherItem() {
        return mVoucherItem;
    }

    public abstract void setClickHandler(@Nullable ClickHandler clickHandler);

    @Nullable
    public ClickHandler getClickHandler() {
        return mClickHandler;
    }

    @NonNull
    public static ActivityEarnBeansCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards to the four-argument overload, supplying DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityEarnBeansCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates by resource id and lets the library pick the concrete subclass;
        // with attachToRoot true the view is added to root, otherwise root only supplies layout
        // parameters.
        return (ActivityEarnBeansCenterBinding)ViewDataBinding.<ActivityEarnBeansCenterBinding>inflateInternal(inflater, R.layout.activity_earn_beans_center, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityEarnBeansCenterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityEarnBeansCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes a null root and attachToRoot false, so the returned view is detached and the
        // caller must add it to a parent itself.
        return (ActivityEarnBeansCenterBinding)ViewDataBinding.<ActivityEarnBeansCenterBinding>inflateInternal(inflater, R.layout.activity_earn_beans_center, null, false, bindingComponent);
    }
    public static ActivityEarnBeansCenterBinding bind(@NonNull View view) {
        // Uses the default component and requires a view that was inflated from this layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityEarnBeansCenterBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Resolves the concrete binding for an already inflated view through the library, keyed by
        // this layout's resource id.
        return (ActivityEarnBeansCenterBinding)bind(bindingComponent, view, R.layout.activity_earn_beans_center);
    }
}
