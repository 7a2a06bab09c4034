/*
 * Typed holder for the progress bar and text view of the bm_share_progress_button layout.
 * Instances come from the static inflate and bind methods, which pass the layout id to the
 * data-binding runtime and cast the result. The component-free overloads fill in DataBindingUtil's
 * default component.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvenix.pellanix.appcenter.R;

public abstract class BmShareProgressButtonBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textView;

  public BmShareProgressButtonBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ProgressBar progressBar, TextView textView) {
    // Only two views are referenced. Both are stored in final fields after super receives the root
    // view and the count of observable local fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.textView = textView;
  }

  @NonNull
  public static BmShareProgressButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BmShareProgressButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is looked up on each call and is not cached in this class.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BmShareProgressButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (BmShareProgressButtonBinding)ViewDataBinding.inflateInternal(inflater, R.layout.bm_share_progress_button, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static BmShareProgressButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with root null and attachToRoot false, so the returned root
    // view has no parent.
    return (BmShareProgressButtonBinding)ViewDataBinding.inflateInternal(inflater, R.layout.bm_share_progress_button, null, false, component);
  }

  public static BmShareProgressButtonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BmShareProgressButtonBinding bind(@NonNull View view, @Nullable Object component)
  {
    return (BmShareProgressButtonBinding)ViewDataBinding.bind(component, view, R.layout.bm_share_progress_button);
  }
}
