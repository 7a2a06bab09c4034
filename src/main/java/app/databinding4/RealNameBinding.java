/*
 * Holds the views of activity_real_name, which are a submit button, edit texts, an action bar, a
 * content layout and two text views, and offers static factories that inflate or bind that layout
 * through the data binding library. The factories without a component argument forward to their
 * counterparts with DataBindingUtil's default component. getModel returns whatever is in mModel,
 * and setModel is left to the concrete subclass.
 */
package app.databinding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.torvenix.pellanix.usercenter.R;

import usercenter.vm.RealNameVM;

/**
 * Abstract base for the real-name screen with four edit fields and a bindable RealNameVM.
 */
public abstract class RealNameBinding extends ViewDataBinding {
  @NonNull
  public final Button submitButton;

  @NonNull
  public final EditText firstEdit;

  @NonNull
  public final EditText secondEdit;

  @NonNull
  public final EditText thirdEdit;

  @NonNull
  public final EditText fourthEdit;

  @NonNull
  public final BamenActionBar actionBar;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final TextView nextText;

  /**
   * getModel reads this field; this class never writes it, so it is null until a subclass stores a
   * model.
   */
  @Bindable
  public RealNameVM mModel;

  public RealNameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button submitButton, EditText firstEdit, EditText secondEdit, EditText thirdEdit,
      EditText fourthEdit, BamenActionBar actionBar, LinearLayout contentLayout, TextView tipText,
      TextView nextText) {
    // The base needs the component, root and count of observed local fields before the view
    // references are filled in.
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.firstEdit = firstEdit;
    this.secondEdit = secondEdit;
    this.thirdEdit = thirdEdit;
    this.fourthEdit = fourthEdit;
    this.actionBar = actionBar;
    this.contentLayout = contentLayout;
    this.tipText = tipText;
    this.nextText = nextText;
  }

  /**
   * Left abstract because the dirty flags that a model change must set belong to the generated
   * subclass.
   */
  public abstract void setModel(@Nullable RealNameVM model);

  @Nullable
  public RealNameVM getModel() {
    return mModel;
  }

  @NonNull
  public static RealNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated view to root; a non-null root also supplies its layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @SuppressWarnings("unchecked")
  @NonNull
  public static RealNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The cast depends on the library creating the binding generated for activity_real_name.
    return ((RealNameBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_real_name, root, attachToRoot, component));
  }

  @NonNull
  public static RealNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Same result as passing a null parent and false for attachToRoot.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @SuppressWarnings("unchecked")
  @NonNull
  public static RealNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No container is passed, so the view stays detached and gets no parent layout params.
    return ((RealNameBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_real_name, null, false, component));
  }

  public static RealNameBinding bind(@NonNull View view) {
    // Uses the default component; the view must have been inflated from activity_real_name.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @SuppressWarnings("unchecked")
  public static RealNameBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast to this type holds only for a view from activity_real_name.
    return (RealNameBinding)ViewDataBinding.bind(component, view, R.layout.activity_real_name);
  }
}
