/*
 * Abstract binding for the activity_bm_webview layout. It exposes a FrameLayout, the nested
 * WebviewMultWindowBinding of the included multi-window layout, and a bindable WebViewVM field.
 * The static factories either inflate the layout through ViewDataBinding.inflateInternal or attach
 * to an already inflated view through ViewDataBinding.bind. Each shorter form delegates to its
 * deprecated counterpart with DataBindingUtil's default component. The concrete subclass supplies
 * setViewModel and the binding logic.
 */
package webview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.webmodule.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import webview.vm.WebViewVM;

public abstract class ActivityBmWebviewBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final WebviewMultWindowBinding webviewMultWindow;
    /**
     * Holds the view model last given to setViewModel; getViewModel returns it as is, which is
     * null until one is set.
     */
    @androidx.databinding.Bindable
    public WebViewVM viewModel;

    /**
     * Receives views the subclass has already located and cast; _localFieldCount is how many
     * observed child fields the base class tracks (the subclass passes 1, for the included
     * binding).
     */
    public ActivityBmWebviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    FrameLayout frameLayout, WebviewMultWindowBinding webviewMultWindow) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameLayout = frameLayout;
        this.webviewMultWindow = webviewMultWindow;
    }

    public abstract void setViewModel(@Nullable WebViewVM viewModel);

    @Nullable
    public WebViewVM getViewModel() {
        return viewModel;
    }

    @NonNull
    public static ActivityBmWebviewBinding inflateView(@NonNull LayoutInflater inflater) {
        return inflateView(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityBmWebviewBinding inflateView(@NonNull LayoutInflater inflater,
                                                       @Nullable Object _bindingComponent) {
        // A null parent with attachToRoot false means the returned binding's root is detached and
        // must be added to a container by the caller.
        return (ActivityBmWebviewBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_bm_webview, null, false, _bindingComponent);
    }

    @NonNull
    public static ActivityBmWebviewBinding inflateViewInGroup(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateViewInGroup(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityBmWebviewBinding inflateViewInGroup(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        return (ActivityBmWebviewBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_bm_webview, root, attachToRoot, _bindingComponent);
    }

    public static ActivityBmWebviewBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityBmWebviewBinding bindView(@NonNull View view,
                                                    @Nullable Object _bindingComponent) {
        // Builds the binding for an existing view instead of inflating a new one; the layout id
        // selects which binding type is created.
        return (ActivityBmWebviewBinding) androidx.databinding.ViewDataBinding.bind(_bindingComponent, view, R.layout.activity_bm_webview);
    }
}
