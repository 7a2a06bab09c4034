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

import annotations.MaybeNull;
import annotations.NotNull;

import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.torvenix.pellanix.basecommons.weight.FlowLineNewLinLayout;

/**
 * Binding base for layout activity_add_tags; the six final fields map one to one to views in that
 * layout.
 */
public abstract class ActivityAddTagsBinding extends ViewDataBinding {
  @NotNull
  public final BamenActionBar actionBar;

  @NotNull
  public final EditText tagInput;

  @NotNull
  public final FlowLineNewLinLayout flowLayout;

  @NotNull
  public final LinearLayout linearContainer;

  @NotNull
  public final ScrollView scrollView;

  @NotNull
  public final TextView tagHint;

  /**
   * The view arguments are stored as given, so they must come in the order listed or fields point
   * at the wrong views.
   */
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

  public static ActivityAddTagsBinding bindView(@NotNull View view) {
    // Uses the default binding component, so callers need not supply one.
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddTagsBinding bindView(@NotNull View view,
      @MaybeNull Object _bindingComponent) {
    // The view must be the root of activity_add_tags; any other layout makes the cast fail.
    return (ActivityAddTagsBinding)bind(_bindingComponent, view, R.layout.activity_add_tags);
  }

  @NotNull
  public static ActivityAddTagsBinding inflateView(@NotNull LayoutInflater inflater,
      @MaybeNull ViewGroup _container, boolean _useChildren) {
    // The inflated view is attached to _container only when _useChildren is true.
    return inflateWithComponent(inflater, _container, _useChildren, DataBindingUtil.getDefaultComponent());
  }

  @NotNull
  public static ActivityAddTagsBinding inflateView(@NotNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NotNull
  @Deprecated
  public static ActivityAddTagsBinding inflateWithComponent(@NotNull LayoutInflater inflater,
      @MaybeNull ViewGroup _container, boolean _useChildren,
      @MaybeNull Object _bindingComponent) {
    // The layout id here must stay activity_add_tags to match the cast.
    return (ActivityAddTagsBinding)inflateInternal(inflater, R.layout.activity_add_tags, _container, _useChildren, _bindingComponent);
  }

  @NotNull
  @Deprecated
  public static ActivityAddTagsBinding inflateWithComponent(@NotNull LayoutInflater inflater,
      @MaybeNull Object _bindingComponent) {
    // Inflates with no parent and no attaching; the caller adds the root to a hierarchy itself.
    return (ActivityAddTagsBinding)inflateInternal(inflater, R.layout.activity_add_tags, null, false, _bindingComponent);
  }
}
