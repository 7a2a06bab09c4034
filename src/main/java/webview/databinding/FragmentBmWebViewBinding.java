/*
 * Abstract binding for fragment_bm_web_view that exposes three views: a FrameLayout content
 * container, the root LinearLayout and a WebView. It declares no bindable variables. The static
 * factories inflate the layout through ViewDataBinding.inflateInternal or attach to an existing
 * view through ViewDataBinding.bind. Each shorter form delegates to its deprecated counterpart
 * with DataBindingUtil's default component, and every factory casts the result to this type.
 */
package webview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.webmodule.R;
import com.tencent.smtt.sdk.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class FragmentBmWebViewBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout layoutContent;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final WebView tbsWebview;

    /**
     * The subclass passes views it located in the inflated tree; all three fields are final and
     * set only here.
     */
    public FragmentBmWebViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    FrameLayout layoutContent, LinearLayout rootLayout, WebView tbsWebview) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutContent = layoutContent;
        this.rootLayout = rootLayout;
        this.tbsWebview = tbsWebview;
    }

    @NonNull
    public static FragmentBmWebViewBinding inflateView(@NonNull LayoutInflater inflater) {
        return inflateView(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentBmWebViewBinding inflateView(@NonNull LayoutInflater inflater,
                                                       @Nullable Object _bindingComponent) {
        // With a null parent and attachToRoot false, the returned root belongs to no view group,
        // so the caller must add it.
        return (FragmentBmWebViewBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_bm_web_view, null, false, _bindingComponent);
    }

    @NonNull
    public static FragmentBmWebViewBinding inflateViewInGroup(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateViewInGroup(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentBmWebViewBinding inflateViewInGroup(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        // When attachToRoot is true, the inflated root is added to the given parent during
        // inflation; otherwise the parent only supplies layout params.
        return (FragmentBmWebViewBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_bm_web_view, root, attachToRoot, _bindingComponent);
    }

    public static FragmentBmWebViewBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentBmWebViewBinding bindView(@NonNull View view,
                                                    @Nullable Object _bindingComponent) {
        // Reuses a view that is already inflated; the layout id tells data binding which binding
        // type to build for it.
        return (FragmentBmWebViewBinding) androidx.databinding.ViewDataBinding.bind(_bindingComponent, view, R.layout.fragment_bm_web_view);
    }
}
