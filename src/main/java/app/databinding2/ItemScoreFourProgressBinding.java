/*
 * Binds the item_score_four_progress layout, exposing a ProgressBar and a RatingBar as final
 * fields on top of ViewDataBinding. Instances come from the static inflate overloads or from bind
 * on an already inflated view. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() on to the deprecated overloads that take one.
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

public abstract class ItemScoreFourProgressBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressBar1;

  /**
   * This RatingBar is the class imported from the basecommons ratingbar package, not
   * android.widget.RatingBar, so only that class's own API is available on it.
   */
  @NonNull
  public final RatingBar ratingBar1;

  /**
   * Stores both views after the superclass records the component, the root and the count of
   * observed fields.
   */
  public ItemScoreFourProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressBar1, RatingBar ratingBar1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar1 = progressBar1;
    this.ratingBar1 = ratingBar1;
  }

  @NonNull
  public static ItemScoreFourProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemScoreFourProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies the LayoutParams for the inflated root. With attachToRoot false it is used
    // only for that, and the view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemScoreFourProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemScoreFourProgressBinding>inflateInternal(inflater, R.layout.item_score_four_progress, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemScoreFourProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, which is where the one-argument inflate ends up.
    return ViewDataBinding.<ItemScoreFourProgressBinding>inflateInternal(inflater, R.layout.item_score_four_progress, null, false, component);
  }

  public static ItemScoreFourProgressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemScoreFourProgressBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the binding found for this view under item_score_four_progress to this class.
    return (ItemScoreFourProgressBinding)bind(component, view, R.layout.item_score_four_progress);
  }
}
