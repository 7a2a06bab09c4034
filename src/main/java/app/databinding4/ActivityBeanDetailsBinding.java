/*
 * Abstract binding for the activity_bean_details layout: it holds that layout's action bar and six
 * text views, plus static factories that build an instance either by inflating the layout or by
 * attaching to a view already inflated from it. The overloads without a component fetch
 * DataBindingUtil's default component and pass it to the component-taking overloads. Every
 * creation path therefore ends in ViewDataBinding.inflateInternal or bind with the same layout
 * resource.
 */
package app.databinding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.torvenix.pellanix.usercenter.R;

public abstract class ActivityBeanDetailsBinding extends ViewDataBinding {
  @NonNull
  public final BamenActionBar actionBar;

  @NonNull
  public final TextView beanCount;

  @NonNull
  public final TextView beanTotal;

  @NonNull
  public final TextView beanDate;

  @NonNull
  public final TextView beanStatus;

  @NonNull
  public final TextView beanNote;

  @NonNull
  public final TextView beanDesc;

  public ActivityBeanDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BamenActionBar actionBar, TextView beanCount, TextView beanTotal,
      TextView beanDate, TextView beanStatus, TextView beanNote, TextView beanDesc) {
    // The local field count tells the base class how many observable slots to reserve for
    // updateRegistration. This class declares no bindable variables of its own.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.beanCount = beanCount;
    this.beanTotal = beanTotal;
    this.beanDate = beanDate;
    this.beanStatus = beanStatus;
    this.beanNote = beanNote;
    this.beanDesc = beanDesc;
  }

  @NonNull
  public static ActivityBeanDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // The default component is the one registered through DataBindingUtil.setDefaultComponent, so
    // any custom adapters it carries also apply to this binding.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBeanDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false gives a detached view, and the root's layout params
    // are not resolved against any parent.
    return ViewDataBinding.<ActivityBeanDetailsBinding>inflateInternal(inflater, R.layout.activity_bean_details, null, false, component);
  }

  @NonNull
  public static ActivityBeanDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBeanDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBeanDetailsBinding>inflateInternal(inflater, R.layout.activity_bean_details, root, attachToRoot, component);
  }

  public static ActivityBeanDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBeanDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only holds for a view inflated from activity_bean_details, because the base bind
    // resolves the binding by that layout id.
    return (ActivityBeanDetailsBinding)bind(component, view, R.layout.activity_bean_details);
  }
}
