/*
 * Keeps references to the list and refresh container of the fragment_my_appointment layout. It
 * builds instances either by inflating that layout or by binding a view that already contains it.
 * Overloads lacking a component argument pass DataBindingUtil's default component on to their
 * component-taking counterparts.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvenix.pellanix.appcenter.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class FragmentMyAppointmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * The two views come in as recycler view, then refresh layout, and go into final fields that are
   * never reassigned.
   */
  public FragmentMyAppointmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static FragmentMyAppointmentBinding inflateLayout(@NonNull LayoutInflater inflater) {
    return inflateLayout(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMyAppointmentBinding inflateLayout(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateLayout(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyAppointmentBinding inflateLayout(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both three-argument and four-argument inflation end here. The cast throws ClassCastException
    // if the binding built for fragment_my_appointment is not this type.
    return ((FragmentMyAppointmentBinding)inflateInternal(inflater, R.layout.fragment_my_appointment, root, attachToRoot, component));
  }

  @NonNull
  @Deprecated
  public static FragmentMyAppointmentBinding inflateLayout(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ((FragmentMyAppointmentBinding)inflateInternal(inflater, R.layout.fragment_my_appointment, null, false, component));
  }

  public static FragmentMyAppointmentBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyAppointmentBinding bindView(@NonNull View view,
      @Nullable Object component) {
    // bind attaches to views already in the hierarchy instead of inflating new ones.
    return (FragmentMyAppointmentBinding)bind(component, view, R.layout.fragment_my_appointment);
  }
}
