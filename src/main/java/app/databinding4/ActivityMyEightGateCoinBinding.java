/*
 * Defines the typed view holder for this coin screen's layout. It exposes an action bar, a button,
 * an image, four text views and a divider as final fields, plus one bindable view model whose
 * setter a concrete subclass implements. Instances come only from the static inflate and bind
 * factories. Each factory hands this layout's resource id to the data binding library, and the
 * overloads without a component argument use DataBindingUtil's default component.
 */
package app.databinding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.torvenix.pellanix.usercenter.R;
import usercenter.vm.EightGateCoinViewModel;

/**
 * The view fields are final and set only in the constructor, so they keep pointing at the views
 * found when the binding was built.
 */
public abstract class ActivityMyEightGateCoinBinding extends ViewDataBinding {
    @NonNull
    public final BamenActionBar actionBar;

    @NonNull
    public final AppCompatButton button;

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final AppCompatTextView valueText;

    @NonNull
    public final AppCompatTextView actionText;

    /**
     * Typed as a plain View, so only generic View methods are available on it without a cast.
     */
    @NonNull
    public final View divider;

    /**
     * Holds what the subclass's setViewModel stores; getViewModel returns it as is, so it is null
     * before that call.
     */
    @Bindable
    public EightGateCoinViewModel mViewModel;

    public ActivityMyEightGateCoinBinding(Object _bindingComponent, View _root,
        int _localFieldCount, BamenActionBar actionBar, AppCompatButton button,
        AppCompatImageView imageView, AppCompatTextView titleText, AppCompatTextView subtitleText,
        AppCompatTextView valueText, AppCompatTextView actionText, View divider) {
        // Records the component, the root and the number of observable local fields the subclass
        // declares.
        super(_bindingComponent, _root, _localFieldCount);
        this.actionBar = actionBar;
        this.button = button;
        this.imageView = imageView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.actionText = actionText;
        this.divider = divider;
    }

    /**
     * Implemented by the concrete binding; the annotation allows null.
     */
    public abstract void setViewModel(@Nullable EightGateCoinViewModel viewModel);

    @Nullable
    public EightGateCoinViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityMyEightGateCoinBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityMyEightGateCoinBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // When attachToRoot is false, root only supplies layout parameters and the view is not
        // added to it.
        return (ActivityMyEightGateCoinBinding)ViewDataBinding.<ActivityMyEightGateCoinBinding>inflateInternal(inflater, R.layout.activity_my_eight_gate_coin, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityMyEightGateCoinBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityMyEightGateCoinBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        // Inflates with no parent, so the caller must attach the returned root view itself.
        return (ActivityMyEightGateCoinBinding)ViewDataBinding.<ActivityMyEightGateCoinBinding>inflateInternal(inflater, R.layout.activity_my_eight_gate_coin, null, false, bindingComponent);
    }

    public static ActivityMyEightGateCoinBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMyEightGateCoinBinding bind(@NonNull View view,
        @Nullable Object bindingComponent) {
        // The view must have been inflated from this layout for the library to resolve the
        // matching binding class.
        return (ActivityMyEightGateCoinBinding)bind(bindingComponent, view, R.layout.activity_my_eight_gate_coin);
    }
}
