/*
 * Base binding for the item_score_three_progress layout, pairing a ProgressBar with a custom
 * RatingBar, with a concrete subclass supplying both views. bind wraps a view already inflated
 * from that layout and inflate builds one; all overloads end in ViewDataBinding helpers keyed by
 * R.layout.item_score_three_progress, and those without a component use DataBindingUtil's default
 * component.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;

import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.basecommons.view.ratingbar.RatingBar;

public abstract class ScoreThreeProgressBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressBar;

  /**
   * The project's own RatingBar type, not the platform widget of that name.
   */
  @NonNull
  public final RatingBar ratingBar;

  public ScoreThreeProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressBar, RatingBar ratingBar) {
    // Passes the local field count to ViewDataBinding, which sizes its table of observed fields
    // from it, then stores both views as given.
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.ratingBar = ratingBar;
  }

  public static ScoreThreeProgressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ScoreThreeProgressBinding bind(@NonNull View view,
      @androidx.annotation.Nullable Object component) {
    // The cast holds only for a view from item_score_three_progress; a view from another layout
    // gives a different binding type and the cast fails.
    return (ScoreThreeProgressBinding)bind(component, view, R.layout.item_score_three_progress);
  }

  @NonNull
  public static ScoreThreeProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // Ends in the overload that inflates with no parent and does not attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ScoreThreeProgressBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ScoreThreeProgressBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
      @androidx.annotation.Nullable Object component) {
    // A non-null root supplies layout parameters, and attachToRoot true also adds the item to it.
    return (ScoreThreeProgressBinding)inflateInternal(inflater, R.layout.item_score_three_progress, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ScoreThreeProgressBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object component) {
    // Inflated detached, so the caller supplies the parent when adding it.
    return (ScoreThreeProgressBinding)inflateInternal(inflater, R.layout.item_score_three_progress, null, false, component);
  }
}
