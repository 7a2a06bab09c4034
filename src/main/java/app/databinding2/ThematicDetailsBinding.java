/*
 * Holds typed references to eight views of the thematic_details_activity layout: an app bar,
 * toolbar, collapsing toolbar, coordinator, button, view pager, indicator and action bar. Each is
 * set once in the constructor. The static bind and inflate overloads supply DataBindingUtil's
 * default component when none is given and delegate to ViewDataBinding, which returns the binding
 * for this layout. inflate creates a new view tree, while bind wraps a tree already inflated from
 * the same layout.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class ThematicDetailsBinding extends ViewDataBinding {

  @NonNull public final AppBarLayout appBarLayout ;
  @NonNull public final Toolbar toolbar ;

  @NonNull public final CoordinatorLayout coordinatorLayout ;
  @NonNull public final Button button ;

  @NonNull public final ViewPager viewPager ;
  @NonNull public final MagicIndicator magicIndicator ;


  @NonNull public final BamenActionBar actionBar ;
  @NonNull public final CollapsingToolbarLayout collapsingToolbar ;


  /**
   * Views must be passed in the declared order. _localFieldCount tells ViewDataBinding how many
   * observed fields to track.
   */
  public ThematicDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   AppBarLayout appBarLayout, Toolbar toolbar, CoordinatorLayout coordinatorLayout, Button button, ViewPager viewPager, MagicIndicator magicIndicator, BamenActionBar actionBar, CollapsingToolbarLayout collapsingToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.toolbar = toolbar;
    this.coordinatorLayout = coordinatorLayout;
    this.button = button;
    this.viewPager = viewPager;
    this.magicIndicator = magicIndicator;
    this.actionBar = actionBar;
    this.collapsingToolbar = collapsingToolbar;
  }

  public static ThematicDetailsBinding bind(@NonNull View view) {
    // Uses the default component, so bind(view) behaves the same as bind(view,
    // DataBindingUtil.getDefaultComponent()).
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ThematicDetailsBinding bind(@NonNull View view,
                                            @Nullable Object component) {
    // The cast requires the binding found for the view to be a ThematicDetailsBinding.
    return (ThematicDetailsBinding) bind(component, view, R.layout.thematic_details_activity);
  }

  @NonNull
  public static ThematicDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload, so the tree is inflated with no parent and left
    // unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ThematicDetailsBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ThematicDetailsBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates thematic_details_activity under root when one is given, and attaches it only if
    // attachToRoot is true.
    return ViewDataBinding.<ThematicDetailsBinding>inflateInternal(inflater, R.layout.thematic_details_activity, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ThematicDetailsBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable Object component) {
    // With a null parent and attachToRoot false, the caller must add the returned root view to a
    // container itself.
    return ViewDataBinding.<ThematicDetailsBinding>inflateInternal(inflater, R.layout.thematic_details_activity, null, false, component);
  }
}
