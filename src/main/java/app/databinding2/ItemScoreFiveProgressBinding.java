/*
 * Gives typed access to the two views of the item_score_five_progress layout: a ProgressBar and a
 * RatingBar imported from a non-platform package, not android.widget.RatingBar. There is no model
 * property. The static bind and inflate overloads either wrap an existing view or inflate this
 * layout through ViewDataBinding.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.basecommons.view.ratingbar.RatingBar;

public abstract class ItemScoreFiveProgressBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RatingBar ratingBar;

  /**
   * The super call runs first, so ViewDataBinding holds the root before both references are stored
   * as given.
   */
  public ItemScoreFiveProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressBar, RatingBar ratingBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.ratingBar = ratingBar;
  }

  public static ItemScoreFiveProgressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemScoreFiveProgressBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view's layout is item_score_five_progress; another binding class throws
    // ClassCastException.
    return (ItemScoreFiveProgressBinding) ViewDataBinding.bind(component, view, R.layout.item_score_five_progress);
  }

  @NonNull
  public static ItemScoreFiveProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is false, root only supplies layout params; when true and root is non-null,
   * the tree is also added to it.
   */
  @NonNull
  public static ItemScoreFiveProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemScoreFiveProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemScoreFiveProgressBinding>inflateInternal(inflater, R.layout.item_score_five_progress, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemScoreFiveProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemScoreFiveProgressBinding>inflateInternal(inflater, R.layout.item_score_five_progress, null, false, component);
  }
}
