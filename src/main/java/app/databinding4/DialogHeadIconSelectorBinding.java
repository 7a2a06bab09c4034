/*
 * Abstract binding for dialog_head_icon_selector that exposes its RecyclerView and label text
 * view. Static factories either inflate that layout or bind an existing view inflated from it.
 * Overloads without a component supply DataBindingUtil's default component and forward to the
 * component overloads, which call ViewDataBinding.inflateInternal or bind.
 */
package app.databinding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvenix.pellanix.usercenter.R;

public abstract class DialogHeadIconSelectorBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView label;

  public DialogHeadIconSelectorBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, TextView label) {
    // The local field count sizes the base class's table of observed objects. This class declares
    // no bindable variables.
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.label = label;
  }

  @NonNull
  public static DialogHeadIconSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component, so adapters registered through
    // DataBindingUtil.setDefaultComponent also apply here.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogHeadIconSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false give a detached view whose layout params are not taken
    // from any parent.
    return ViewDataBinding.<DialogHeadIconSelectorBinding>inflateInternal(inflater, R.layout.dialog_head_icon_selector, null, false, component);
  }

  @NonNull
  public static DialogHeadIconSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogHeadIconSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout params.
    return ViewDataBinding.<DialogHeadIconSelectorBinding>inflateInternal(inflater, R.layout.dialog_head_icon_selector, root, attachToRoot, component);
  }

  public static DialogHeadIconSelectorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogHeadIconSelectorBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only holds for views inflated from dialog_head_icon_selector.
    return (DialogHeadIconSelectorBinding)bind(component, view, R.layout.dialog_head_icon_selector);
  }
}
