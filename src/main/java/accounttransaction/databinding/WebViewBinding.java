/*
 * Gives typed access to the root linear layout, its content frame and the nested-scroll web view
 * of the web-view fragment layout, with static inflate and bind entry points for that layout.
 * Overloads lacking a component argument look up DataBindingUtil's default component and forward
 * to the deprecated variants, which pass R.layout.fragment_web_view to ViewDataBinding. The fields
 * are final and set once in the constructor from views a subclass has already located.
 */
package accounttransaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.torvenix.pellanix.accounttransaction.R;
import com.torvenix.pellanix.webmodule.utils.NestedScrollWebView;

public abstract class WebViewBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final NestedScrollWebView webView;

  /**
   * The views are stored exactly as given; no lookup happens here, so argument order decides which
   * field holds which view.
   */
  public WebViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout contentLayout, LinearLayout rootLayout, NestedScrollWebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.rootLayout = rootLayout;
    this.webView = webView;
  }

  @NonNull
  public static WebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object dataBindingComponent) {
    // A null parent with attachToRoot false returns a root that is not attached to any hierarchy.
    return ViewDataBinding.<WebViewBinding>inflateInternal(inflater, R.layout.fragment_web_view, null, false, dataBindingComponent);
  }

  @NonNull
  public static WebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object dataBindingComponent) {
    // attachToRoot true adds the inflated tree to root; false uses root only for layout
    // parameters.
    return ViewDataBinding.<WebViewBinding>inflateInternal(inflater, R.layout.fragment_web_view, root, attachToRoot, dataBindingComponent);
  }

  public static WebViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WebViewBinding bind(@NonNull View view, @Nullable Object dataBindingComponent) {
    // The cast assumes the view was inflated from fragment_web_view.
    return (WebViewBinding)bind(dataBindingComponent, view, R.layout.fragment_web_view);
  }
}
