/*
 * Declares the typed view references for the activity_add_tags layout and the static factories
 * that create or attach a binding of this type. The constructor only stores the action bar, tag
 * input, flow layout, linear container, scroll view and hint text after the parent setup; a
 * concrete subclass supplies them. Each factory reduces to one of two parent calls, bind for an
 * existing view or inflateInternal for a new one, always with R.layout.activity_add_tags. The
 * overloads without a component fill in DataBindingUtil.getDefaultComponent().
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;


import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.torvenix.pellanix.basecommons.weight.FlowLineNewLinLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ActivityAddTagsBinding extends ViewDataBinding {
  @NonNull
  public final BamenActionBar actionBar;

  @NonNull
  public final EditText tagInput;

  @NonNull
  public final FlowLineNewLinLayout flowLayout;

  @NonNull
  public final LinearLayout linearContainer;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tagHint;

  public ActivityAddTagsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BamenActionBar actionBar, EditText tagInput, FlowLineNewLinLayout flowLayout,
      LinearLayout linearContainer, ScrollView scrollView, TextView tagHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.tagInput = tagInput;
    this.flowLayout = flowLayout;
    this.linearContainer = linearContainer;
    this.scrollView = scrollView;
    this.tagHint = tagHint;
  }

  public static ActivityAddTagsBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddTagsBinding bindView(@NonNull View view,
      @Nullable Object _bindingComponent) {
    // The parent's bind returns a general ViewDataBinding looked up for this layout id, which is
    // then cast to this type.
    return (ActivityAddTagsBinding)bind(_bindingComponent, view, R.layout.activity_add_tags);
  }

  @NonNull
  public static ActivityAddTagsBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup _container, boolean _useChildren) {
    // Passes the container and flag straight through; only the binding component is defaulted.
    return inflateWithComponent(inflater, _container, _useChildren, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAddTagsBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddTagsBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup _container, boolean _useChildren,
      @Nullable Object _bindingComponent) {
    return (ActivityAddTagsBinding)inflateInternal(inflater, R.layout.activity_add_tags, _container, _useChildren, _bindingComponent);
  }

  @NonNull
  @Deprecated
  public static ActivityAddTagsBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // Inflates with no parent container and without attaching, so the caller must add the returned
    // root to a view hierarchy itself.
    return (ActivityAddTagsBinding)inflateInternal(inflater, R.layout.activity_add_tags, null, false, _bindingComponent);
  }
}
