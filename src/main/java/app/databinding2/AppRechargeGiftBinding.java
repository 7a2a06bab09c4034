/*
 * Binds the fragment_app_recharge_gift layout, exposing its RecyclerView and a bindable
 * AppRechargeGiftVM model. Inflating and binding all funnel through the deprecated overloads that
 * take a component, and the shorter ones fill that in with DataBindingUtil.getDefaultComponent().
 * The model sits in a public field, is read back by getModel and is set through the abstract
 * setModel that a concrete subclass implements.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import app.comment.AppRechargeGiftVM;

import com.torvenix.pellanix.appcenter.R;

public abstract class AppRechargeGiftBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Null until assigned; getModel returns exactly what this field holds.
     */
    @Bindable
    public AppRechargeGiftVM model;

    public AppRechargeGiftBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    public static AppRechargeGiftBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public AppRechargeGiftVM getModel() {
        return model;
    }

    /**
     * Declared abstract, so every call reaches a concrete subclass's implementation.
     */
    public abstract void setModel(@Nullable AppRechargeGiftVM viewmodel);

    @NonNull
    public static AppRechargeGiftBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AppRechargeGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, layout parameters declared on the layout's root element are not applied
        // to the returned view.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_app_recharge_gift, null, false, component);
    }

    @NonNull
    public static AppRechargeGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AppRechargeGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the inflated layout is added to root; when false, root only
        // supplies layout parameters for the returned view.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_app_recharge_gift, root, attachToRoot, component);
    }

    @Deprecated
    public static AppRechargeGiftBinding bindView(@NonNull View view, @Nullable Object component) {
        return ((AppRechargeGiftBinding)ViewDataBinding.bind(component, view, R.layout.fragment_app_recharge_gift));
    }
}
