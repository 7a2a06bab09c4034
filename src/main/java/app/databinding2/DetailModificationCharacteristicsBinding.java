/*
 * Holds typed references to the five views of the include_detail_modification_characteristics
 * layout on top of ViewDataBinding, with no view model of its own. Instances come from the static
 * inflate overloads, which build that layout, or from bind, which wraps a view already inflated
 * from it. The overloads without a component pass DataBindingUtil.getDefaultComponent() on to the
 * deprecated ones that take it explicitly.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.basecommons.view.MyTextView;

public abstract class DetailModificationCharacteristicsBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout relativeLayout1;

  @NonNull
  public final AppCompatTextView appCompatTextView1;

  @NonNull
  public final MyTextView myTextView1;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  /**
   * Stores each view argument in the same-named final field. textView1 and textView2 share a type,
   * so swapping them in a call would compile but wire the wrong views.
   */
  public DetailModificationCharacteristicsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout relativeLayout1, AppCompatTextView appCompatTextView1,
      MyTextView myTextView1, TextView textView1, TextView textView2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.relativeLayout1 = relativeLayout1;
    this.appCompatTextView1 = appCompatTextView1;
    this.myTextView1 = myTextView1;
    this.textView1 = textView1;
    this.textView2 = textView2;
  }

  @NonNull
  public static DetailModificationCharacteristicsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes the default component to the two-argument overload, which inflates with no parent and
    // leaves the root detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DetailModificationCharacteristicsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root, the inflated view gets LayoutParams from root, and it is added to root
    // only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DetailModificationCharacteristicsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The only place where the layout id is handed to inflateInternal together with a
    // caller-chosen root; component may be null.
    return ViewDataBinding.<DetailModificationCharacteristicsBinding>inflateInternal(inflater, R.layout.include_detail_modification_characteristics, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DetailModificationCharacteristicsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DetailModificationCharacteristicsBinding>inflateInternal(inflater, R.layout.include_detail_modification_characteristics, null, false, component);
  }

  public static DetailModificationCharacteristicsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DetailModificationCharacteristicsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Finds the binding for an existing view under include_detail_modification_characteristics and
    // narrows the generic result to this class.
    return (DetailModificationCharacteristicsBinding)bind(component, view, R.layout.include_detail_modification_characteristics);
  }
}
