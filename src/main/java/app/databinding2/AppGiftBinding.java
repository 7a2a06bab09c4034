/*
 * Holds view references for the fragment_app_gift layout, with its RecyclerView and an AppGiftVM
 * presenter slot. Static factories either inflate that layout or attach to a view that was already
 * inflated from it. Every inflate overload ends in inflateInternal with
 * R.layout.fragment_app_gift, and both bind overloads pass that same id, so each factory works
 * against this one layout.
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
import app.comment.AppGiftVM;

import com.torvenix.pellanix.appcenter.R;

public abstract class AppGiftBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Read by getPresenter; only a concrete subclass writes it, through setPresenter.
   */
  @Bindable
  public AppGiftVM mPresenter;

  public AppGiftBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  /**
   * A concrete subclass implements this; getPresenter only returns whatever that implementation
   * leaves in mPresenter.
   */
  public abstract void setPresenter(@Nullable AppGiftVM presenter);

  @Nullable
  public AppGiftVM getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static AppGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component and no parent, so the inflated view is returned detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AppGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AppGiftBinding>inflateInternal(inflater, R.layout.fragment_app_gift, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AppGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AppGiftBinding>inflateInternal(inflater, R.layout.fragment_app_gift, null, false, component);
  }

  public static AppGiftBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AppGiftBinding bind(@NonNull View view, @Nullable Object component) {
    return (AppGiftBinding)bind(component, view, R.layout.fragment_app_gift);
  }
}
