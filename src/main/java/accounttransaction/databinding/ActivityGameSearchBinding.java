/*
 * Holds typed references to the views of the activity_game_search layout, including two nested
 * bindings for the search history and search result sections, plus one bindable ClickHandler
 * variable. Every static inflate and bind method resolves to ViewDataBinding.inflateInternal or
 * bind with that single layout resource. When no component is given, they use DataBindingUtil's
 * default component. The constructor only stores the views it is handed, and a concrete subclass
 * must implement setViewModel.
 */
package accounttransaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.torvenix.pellanix.accounttransaction.R;
import com.torvenix.pellanix.basecommons.weight.FlowLineNewLinLayout;
import com.torvenix.pellanix.forum.widget.SideBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import app.vip.ClickHandler;

/**
 * Abstract because setViewModel has no body here; the subclass that maps the inflated views into
 * this constructor supplies it.
 */
public abstract class ActivityGameSearchBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TextView title;

  @NonNull
  public final SideBar sideBar;

  @NonNull
  public final FlowLineNewLinLayout flowLayout;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TransactionPlayingRecentlyBinding searchHistory;

  @NonNull
  public final SearchHeadBinding searchResult;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView hotRecyclerView;

  @Bindable
  public ClickHandler viewModel;

  public ActivityGameSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, TextView title, SideBar sideBar, FlowLineNewLinLayout flowLayout,
      FrameLayout frameLayout, LinearLayout linearLayout, ImageView imageView,
      TransactionPlayingRecentlyBinding searchHistory, SearchHeadBinding searchResult,
      RecyclerView recyclerView, RecyclerView hotRecyclerView) {
    // _localFieldCount tells the base class how many observer slots to reserve for
    // updateRegistration calls.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.title = title;
    this.sideBar = sideBar;
    this.flowLayout = flowLayout;
    this.frameLayout = frameLayout;
    this.linearLayout = linearLayout;
    this.imageView = imageView;
    this.searchHistory = searchHistory;
    this.searchResult = searchResult;
    this.recyclerView = recyclerView;
    this.hotRecyclerView = hotRecyclerView;
  }

  public abstract void setViewModel(@Nullable ClickHandler viewModel);

  @Nullable
  public ClickHandler getViewModel() {
    return viewModel;
  }

  @NonNull
  public static ActivityGameSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component so callers need not supply one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityGameSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGameSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the parent only supplies layout params; with true the inflated
    // hierarchy is added to it.
    return (ActivityGameSearchBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_game_search, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityGameSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false gives a detached hierarchy.
    return (ActivityGameSearchBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_game_search, null, false, component);
  }

  public static ActivityGameSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGameSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from an activity_game_search inflation for the cast to hold.
    return (ActivityGameSearchBinding)bind(component, view, R.layout.activity_game_search);
  }
}
