/*
 * Gives typed access to the views of the activity_app_share_details layout and carries an optional
 * AppDetailVM model for that layout's bindings. Instances come from the static bind and inflate
 * methods. The short overloads supply DataBindingUtil's default binding component and forward to
 * the deprecated overloads, which pass the layout id to ViewDataBinding. The constructor only
 * stores the references it receives. Because the class is abstract, a concrete subclass must
 * supply setViewModel.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import app.comment.AppDetailVM;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.appcenter.ui.view.AppDetailsHeaderView;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.torvenix.pellanix.basecommons.weight.AppDetailProgressButton;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class ActivitySydaDorBinding extends ViewDataBinding {
  @NonNull
  public final BamenActionBar actionBar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final AppDetailProgressButton firstButton;

  @NonNull
  public final AppDetailProgressButton secondButton;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Button button;

  @NonNull
  public final AppDetailProgressButton thirdButton;

  /**
   * This is a nested binding for an included layout, not a view; the included views are reached
   * through its own fields.
   */
  @NonNull
  public final AppDetailRecommendBinding includedLayout;

  @NonNull
  public final AppDetailsHeaderView headerView;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final TextView textView;

  @NonNull
  public final RelativeLayout relativeLayout1;

  @NonNull
  public final RelativeLayout relativeLayout2;

  /**
   * This is also a nested binding of an included layout rather than a single view.
   */
  @NonNull
  public final UserCommentItemBinding includedFooter;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @Bindable
  public AppDetailVM mViewModel;

  public ActivitySydaDorBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BamenActionBar actionBar, TextView titleText, LinearLayout container,
      TextView subtitleText, AppDetailProgressButton firstButton,
      AppDetailProgressButton secondButton, CoordinatorLayout coordinatorLayout,
      AppBarLayout appBarLayout, Button button, AppDetailProgressButton thirdButton,
      AppDetailRecommendBinding includedLayout, AppDetailsHeaderView headerView, ViewPager viewPager,
      MagicIndicator magicIndicator, LinearLayout linearLayout1, LinearLayout linearLayout2,
      TextView textView, RelativeLayout relativeLayout1, RelativeLayout relativeLayout2,
      UserCommentItemBinding includedFooter, CollapsingToolbarLayout collapsingToolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.titleText = titleText;
    this.container = container;
    this.subtitleText = subtitleText;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.coordinatorLayout = coordinatorLayout;
    this.appBarLayout = appBarLayout;
    this.button = button;
    this.thirdButton = thirdButton;
    this.includedLayout = includedLayout;
    this.headerView = headerView;
    this.viewPager = viewPager;
    this.magicIndicator = magicIndicator;
    this.linearLayout1 = linearLayout1;
    this.linearLayout2 = linearLayout2;
    this.textView = textView;
    this.relativeLayout1 = relativeLayout1;
    this.relativeLayout2 = relativeLayout2;
    this.includedFooter = includedFooter;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
  }

  /**
   * Abstract, so the concrete subclass decides how a new model, or null, reaches the views.
   */
  public abstract void setViewModel(@Nullable AppDetailVM viewModel);

  @Nullable
  public AppDetailVM getViewModel() {
    return mViewModel;
  }

  /**
   * Wraps a view already inflated from this layout, without inflating again, using the default
   * binding component.
   */
  public static ActivitySydaDorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySydaDorBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from activity_app_share_details; a binding of any other class
    // fails here with ClassCastException.
    return (ActivitySydaDorBinding) ViewDataBinding.bind(component, view, R.layout.activity_app_share_details);
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no parent layout params and the
   * caller must add it to the hierarchy.
   */
  @NonNull
  public static ActivitySydaDorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true and a non-null root, the tree is added to root; with false, root only
   * supplies layout params.
   */
  @NonNull
  public static ActivitySydaDorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySydaDorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySydaDorBinding>inflateInternal(inflater, R.layout.activity_app_share_details, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivitySydaDorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the four-argument form with a null root and attachToRoot false; the
    // one-argument inflate ends here.
    return ViewDataBinding.<ActivitySydaDorBinding>inflateInternal(inflater, R.layout.activity_app_share_details, null, false, component);
  }
}
