/*
 * Abstract binding for webview_mult_window that exposes its action bar, SmartRefreshLayout and
 * WebView as final fields. ActivityBmWebviewBindingImpl holds an instance of it as the included
 * child of activity_bm_webview, so these views are also reachable through that parent's
 * webviewMultWindow field. The static factories inflate the layout via
 * ViewDataBinding.inflateInternal or bind an existing view via ViewDataBinding.bind. The shorter
 * forms pass DataBindingUtil's default component to the deprecated ones.
 */
package webview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.torvenix.pellanix.webmodule.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.smtt.sdk.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class WebviewMultWindowBinding extends ViewDataBinding {
    @NonNull
    public final BamenActionBar actionBar;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final WebView tbsWebview;

    /**
     * The three views arrive already cast by the subclass; nothing is checked here, and the fields
     * cannot be reassigned afterwards.
     */
    public WebviewMultWindowBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    BamenActionBar actionBar, SmartRefreshLayout refreshLayout, WebView tbsWebview) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionBar = actionBar;
        this.refreshLayout = refreshLayout;
        this.tbsWebview = tbsWebview;
    }

    @NonNull
    public static WebviewMultWindowBinding inflateView(@NonNull LayoutInflater inflater) {
        return inflateView(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static WebviewMultWindowBinding inflateView(@NonNull LayoutInflater inflater,
                                                       @Nullable Object _bindingComponent) {
        // Returns a detached tree, because the parent is null and attachToRoot is false.
        return (WebviewMultWindowBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.webview_mult_window, null, false, _bindingComponent);
    }

    @NonNull
    public static WebviewMultWindowBinding inflateViewInGroup(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateViewInGroup(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static WebviewMultWindowBinding inflateViewInGroup(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        // A non-null root supplies layout params to the inflated root even when attachToRoot is
        // false.
        return (WebviewMultWindowBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.webview_mult_window, root, attachToRoot, _bindingComponent);
    }

    public static WebviewMultWindowBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static WebviewMultWindowBinding bindView(@NonNull View view,
                                                    @Nullable Object _bindingComponent) {
        // Binds an already inflated webview_mult_window view instead of inflating a new one.
        return (WebviewMultWindowBinding) androidx.databinding.ViewDataBinding.bind(_bindingComponent, view, R.layout.webview_mult_window);
    }
}
