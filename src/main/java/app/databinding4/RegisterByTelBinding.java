/*
 * Holds typed references to the 16 views of the activity_register_by_tel layout. These are an
 * action bar, two checkboxes, three TextInputEditText fields, two TextInputLayouts, seven text
 * items and a submit button. Instances come from inflating that layout or from binding a view
 * already inflated from it. Each path ends in ViewDataBinding with the layout id and, unless one
 * is given, DataBindingUtil's default component. No view model or bindable state is declared, so
 * callers work with the views directly.
 */
package app.databinding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.torvenix.pellanix.usercenter.R;

public abstract class RegisterByTelBinding extends ViewDataBinding {

  @NonNull
  public final BamenActionBar actionBar;

  @NonNull
  public final CheckBox cbAgreement;

  @NonNull
  public final CheckBox cbPrivacy;

  @NonNull
  public final TextInputEditText etMobile;

  @NonNull
  public final TextInputEditText etPass;

  @NonNull
  public final TextInputEditText etSmsCode;

  @NonNull
  public final TextView itemScan;

  @NonNull
  public final TextView itemServer;

  @NonNull
  public final TextView itemTel;

  @NonNull
  public final TextView itemTel2;

  @NonNull
  public final TextView itemTel3;

  @NonNull
  public final TextView itemTel4;

  @NonNull
  public final TextView itemUserAgreement;

  @NonNull
  public final TextInputLayout layoutMobile;

  @NonNull
  public final TextInputLayout layoutSmsCode;

  @NonNull
  public final Button submitBtn;

  /**
   * Views are stored by parameter name; submitBtn is second in the list but assigned last.
   * cbAgreement must precede cbPrivacy in the call. Both are CheckBox, so swapping them would
   * compile and silently bind each field to the other box; the same holds for the three edit
   * fields and seven TextViews.
   */
  public RegisterByTelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BamenActionBar actionBar, Button submitBtn, CheckBox cbAgreement, CheckBox cbPrivacy,
      TextInputEditText etMobile, TextInputEditText etPass, TextInputEditText etSmsCode,
      TextInputLayout layoutMobile, TextInputLayout layoutSmsCode, TextView itemScan,
      TextView itemServer, TextView itemTel, TextView itemTel2, TextView itemTel3,
      TextView itemTel4, TextView itemUserAgreement) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.cbAgreement = cbAgreement;
    this.cbPrivacy = cbPrivacy;
    this.etMobile = etMobile;
    this.etPass = etPass;
    this.etSmsCode = etSmsCode;
    this.itemScan = itemScan;
    this.itemServer = itemServer;
    this.itemTel = itemTel;
    this.itemTel2 = itemTel2;
    this.itemTel3 = itemTel3;
    this.itemTel4 = itemTel4;
    this.itemUserAgreement = itemUserAgreement;
    this.layoutMobile = layoutMobile;
    this.layoutSmsCode = layoutSmsCode;
    this.submitBtn = submitBtn;
  }

  @NonNull
  public static RegisterByTelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the default component may be null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RegisterByTelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the view is added to root, and the returned binding still refers to
    // the inflated layout's views.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is <strong>deprecated</strong>. Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   */
  @NonNull
  @Deprecated
  public static RegisterByTelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ((RegisterByTelBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_register_by_tel, root, attachToRoot, component));
  }

  /**
   * This version is <strong>deprecated</strong>. Use {@link #inflate(LayoutInflater)}.
   */
  @NonNull
  @Deprecated
  public static RegisterByTelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ((RegisterByTelBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_register_by_tel, null, false, component));
  }

  public static RegisterByTelBinding bind(@NonNull View view) {
    // The view must be a root inflated from activity_register_by_tel.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is <strong>deprecated</strong>. Use {@link #bind(View)}.
   */
  @Deprecated
  public static RegisterByTelBinding bind(@NonNull View view, @Nullable Object component) {
    return ((RegisterByTelBinding)bind(component, view, R.layout.activity_register_by_tel));
  }
}
