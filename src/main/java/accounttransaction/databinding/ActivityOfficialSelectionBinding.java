/*
 * Exposes the action bar, list and refresh container of the activity_official_selection layout as
 * final fields. It also offers static factories that inflate that layout or bind to a view already
 * inflated from it. Each short overload only fills in DataBindingUtil's default component and
 * passes on to a longer one. Every path therefore ends in ViewDataBinding.inflateInternal or bind
 * with R.layout.activity_official_selection.
 */
package accounttransaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvenix.pellanix.accounttransaction.R;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * ActivityOfficialSelectionBindingImpl extends this class: it finds the three views by id and runs
 * the rebind cycle.
 */
public abstract class ActivityOfficialSelectionBinding extends ViewDataBinding {
  @NonNull
  public final BamenActionBar actionBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Each view is stored once in a final field, so a binding keeps the same views for its whole
   * life; _localFieldCount goes to ViewDataBinding unchanged.
   */
  public ActivityOfficialSelectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BamenActionBar actionBar, RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static ActivityOfficialSelectionBinding inflateView(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload, which inflates with no parent and does not attach
    // the result.
    return inflateView(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityOfficialSelectionBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot are forwarded as given, together with the default component.
    return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOfficialSelectionBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityOfficialSelectionBinding>inflateInternal(inflater, R.layout.activity_official_selection, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityOfficialSelectionBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false leave the returned root detached, so the caller has to
    // add it to a hierarchy.
    return ViewDataBinding.<ActivityOfficialSelectionBinding>inflateInternal(inflater, R.layout.activity_official_selection, null, false, component);
  }

  public static ActivityOfficialSelectionBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOfficialSelectionBinding bindView(@NonNull View view,
      @Nullable Object component) {
    // For a view already inflated from activity_official_selection; the binding found for it is
    // cast to this type.
    return (ActivityOfficialSelectionBinding)bind(component, view, R.layout.activity_official_selection);
  }
}
