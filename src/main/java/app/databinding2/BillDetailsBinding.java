/*
 * Holds typed references to the views of the activity_billdetails layout, an action bar and
 * fifteen text views, each assigned once in the constructor and never reassigned. The static
 * inflate and bind overloads fill in DataBindingUtil's default binding component when the caller
 * gives none, then hand off to ViewDataBinding, which inflates or maps the layout and returns the
 * binding for it. Callers use inflate to create a new view tree, or bind to wrap a view tree
 * already inflated from this layout.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;

public abstract class BillDetailsBinding extends ViewDataBinding {



  @NonNull public final BamenActionBar actionBar;


  @NonNull public final AppCompatTextView titleText;
  @NonNull public final AppCompatTextView timeText;
  @NonNull public final AppCompatTextView amountText;
  @NonNull public final AppCompatTextView statusText;
  @NonNull public final AppCompatTextView typeText;
  @NonNull public final AppCompatTextView nameText;
  @NonNull public final AppCompatTextView numberText;
  @NonNull public final AppCompatTextView remarkText;
  @NonNull public final AppCompatTextView dateText;
  @NonNull public final AppCompatTextView balanceText;
  @NonNull public final AppCompatTextView feeText;
  @NonNull public final AppCompatTextView noteText;
  @NonNull public final AppCompatTextView orderText;
  @NonNull public final AppCompatTextView payText;
  @NonNull public final AppCompatTextView shareText;
  /**
   * The view arguments must arrive in the declared order. _localFieldCount goes to
   * ViewDataBinding, which uses it to size its tracking of observed fields.
   */
  public BillDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               BamenActionBar actionBar, AppCompatTextView titleText, AppCompatTextView timeText, AppCompatTextView amountText, AppCompatTextView statusText, AppCompatTextView typeText, AppCompatTextView nameText, AppCompatTextView numberText, AppCompatTextView remarkText, AppCompatTextView dateText, AppCompatTextView balanceText, AppCompatTextView feeText, AppCompatTextView noteText, AppCompatTextView orderText, AppCompatTextView payText, AppCompatTextView shareText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;

    this.titleText = titleText;
    this.timeText = timeText;
    this.amountText = amountText;
    this.statusText = statusText;
    this.typeText = typeText;
    this.nameText = nameText;
    this.numberText = numberText;
    this.remarkText = remarkText;
    this.dateText = dateText;
    this.balanceText = balanceText;
    this.feeText = feeText;
    this.noteText = noteText;
    this.orderText = orderText;
    this.payText = payText;
    this.shareText = shareText;
  }

  /**
   * Delegates to the two-argument overload with the default component, so the layout is inflated
   * with no parent and is not attached.
   */
  @NonNull
  public static BillDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BillDetailsBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * ViewDataBinding.inflateInternal inflates activity_billdetails under root when one is given. It
   * attaches the view only if attachToRoot is true, and returns the binding tied to the inflated
   * view.
   */
  @NonNull
  @Deprecated
  public static BillDetailsBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BillDetailsBinding>inflateInternal(inflater, R.layout.activity_billdetails, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static BillDetailsBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable Object component) {
    // Because the parent is null and attachToRoot is false, the inflated root's layout params are
    // not resolved against any container, and the caller must add the returned root view itself.
    return ViewDataBinding.<BillDetailsBinding>inflateInternal(inflater, R.layout.activity_billdetails, null, false, component);
  }

  public static BillDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BillDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind looks up or builds the binding for a view inflated from
    // activity_billdetails. The cast requires that binding to be a BillDetailsBinding.
    return (BillDetailsBinding)bind(component, view, R.layout.activity_billdetails);
  }


}
