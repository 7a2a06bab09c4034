/*
 * Exposes an action bar and a WebView from the activity_native_webview layout as typed final
 * fields. It provides inflate and bind factories that resolve R.layout.activity_native_webview
 * through ViewDataBinding, with the default DataBindingComponent used when none is given. A
 * subclass finds the two views and passes them to the constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.torvenix.zhekougame.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ActivityNativeWebviewBinding extends ViewDataBinding {
  /**
   * Both views are set once by the constructor and are never replaced.
   */
  @NonNull
  public final BamenActionBar actionBar;

  @NonNull
  public final WebView webView;

  /**
   * Stores the two views as given; _localFieldCount is forwarded to ViewDataBinding for tracking
   * observable fields.
   */
  public ActivityNativeWebviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BamenActionBar actionBar, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.webView = webView;
  }

  @NonNull
  public static ActivityNativeWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Takes the default component and inflates with no parent, through the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityNativeWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params; attachToParent decides whether the inflated root is added to
    // it.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNativeWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityNativeWebviewBinding>inflateInternal(inflater, R.layout.activity_native_webview, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ActivityNativeWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the root comes back detached, for the caller to place.
    return ViewDataBinding.<ActivityNativeWebviewBinding>inflateInternal(inflater, R.layout.activity_native_webview, null, false, component);
  }

  public static ActivityNativeWebviewBinding bind(@NonNull View view) {
    // Wraps an existing view of this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNativeWebviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The base helper returns a general ViewDataBinding, so the result is cast here.
    return (ActivityNativeWebviewBinding)bind(component, view, R.layout.activity_native_webview);
  }
}
