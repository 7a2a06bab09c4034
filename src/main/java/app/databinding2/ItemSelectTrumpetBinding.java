/*
 * Binds the item_select_trumpet layout to a ChildUsersBean and exposes its text view. Inflation
 * and binding follow the usual pattern: the overloads without a component add the default
 * component and finish in inflateInternal or the base bind. The bound bean lives in mChildUsers.
 * Setting it goes through the abstract setChildUsers, which a subclass implements, while
 * getChildUsers reads the field directly.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.appcenter.data.bean.cashflow.ChildUsersBean;

public abstract class ItemSelectTrumpetBinding extends ViewDataBinding {
  @Bindable
  public ChildUsersBean mChildUsers;

  @NonNull
  public final AppCompatTextView textView;

  /**
   * Only a subclass calls this. The base class is initialised, then the text view is stored;
   * mChildUsers is left null.
   */
  public ItemSelectTrumpetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
  }

  @NonNull
  public static ItemSelectTrumpetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSelectTrumpetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSelectTrumpetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSelectTrumpetBinding>inflateInternal(inflater, R.layout.item_select_trumpet, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemSelectTrumpetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSelectTrumpetBinding>inflateInternal(inflater, R.layout.item_select_trumpet, null, false, component);
  }

  public static ItemSelectTrumpetBinding bind(@NonNull View view) {
    // Uses DataBindingUtil's default component for the wrap.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSelectTrumpetBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSelectTrumpetBinding)bind(component, view, R.layout.item_select_trumpet);
  }

  /**
   * Abstract here, so storing the bean and any view refresh depend on the concrete subclass.
   */
  public abstract void setChildUsers(@Nullable ChildUsersBean childUsers);

  @Nullable
  public ChildUsersBean getChildUsers() {
    // Returns whatever was last stored in mChildUsers, or null if nothing was set.
    return mChildUsers;
  }
}
