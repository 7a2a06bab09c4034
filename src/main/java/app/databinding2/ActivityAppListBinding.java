/*
 * Holds typed references to the views of the activity_app_list layout and creates instances of
 * itself, either by inflating that layout or by binding a view already built from it. Each entry
 * point without a component argument fills in DataBindingUtil's default component. It then
 * delegates to an overload that takes one, which hands the fixed layout id to the ViewDataBinding
 * base class. The class is abstract, so a concrete subclass must supply the views through the
 * constructor.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.torvenix.pellanix.basecommons.view.loading.CommonProgressBar;

public abstract class ActivityAppListBinding extends ViewDataBinding {
  @NonNull
  public final BamenActionBar actionBar;

  @NonNull
  public final TextView countText;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final CommonProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final EditText searchEdit;

  @NonNull
  public final TextView titleText;

  /**
   * The views arrive in a different order than the fields are declared. A subclass must pass them
   * by parameter position: action bar, recycler view, search field, empty layout, progress bar,
   * then the title and count text views.
   */
  public ActivityAppListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BamenActionBar actionBar, RecyclerView recyclerView, EditText searchEdit,
      LinearLayout emptyLayout, CommonProgressBar progressBar, TextView titleText,
      TextView countText) {
    // _localFieldCount tells the base class how many observable fields this binding tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.recyclerView = recyclerView;
    this.searchEdit = searchEdit;
    this.emptyLayout = emptyLayout;
    this.progressBar = progressBar;
    this.titleText = titleText;
    this.countText = countText;
  }

  @NonNull
  public static ActivityAppListBinding inflateLayout(@NonNull LayoutInflater inflater) {
    // This resolves to the two-argument overload, which inflates with no parent and without
    // attaching.
    return inflateLayout(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAppListBinding inflateLayout(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateLayout(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAppListBinding inflateLayout(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast throws ClassCastException if the binding built for this layout id is of another
    // type.
    return ((ActivityAppListBinding)inflateInternal(inflater, R.layout.activity_app_list, root, attachToRoot, component));
  }

  @NonNull
  @Deprecated
  public static ActivityAppListBinding inflateLayout(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ((ActivityAppListBinding)inflateInternal(inflater, R.layout.activity_app_list, null, false, component));
  }

  public static ActivityAppListBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAppListBinding bindView(@NonNull View view, @Nullable Object component) {
    return (ActivityAppListBinding)bind(component, view, R.layout.activity_app_list);
  }
}
