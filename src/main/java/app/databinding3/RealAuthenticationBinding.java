/*
 * Holds the eight bound views of the dialog_real_authentication layout, three buttons, a
 * container, a progress bar and three text views, and provides static inflate and bind factories
 * for it. The overloads without a component use DataBindingUtil.getDefaultComponent() and forward
 * to deprecated overloads. Those call ViewDataBinding.inflateInternal for new views or
 * ViewDataBinding.bind for an existing tree, and cast the result to this type. The concrete
 * subclass locates the views before the constructor runs.
 */
package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.basecommons.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class RealAuthenticationBinding extends ViewDataBinding {

  @NonNull
  public final Button btnCancel;
  @NonNull
  public final Button btnRealCardId;
  @NonNull
  public final Button btuRealWeChat;
  @NonNull
  public final LinearLayoutCompat llRealContainer;
  @NonNull
  public final ProgressBar pbLoading;
  @NonNull
  public final AppCompatTextView tvRealContent;
  @NonNull
  public final AppCompatTextView tvRealTitle;
  @NonNull
  public final AppCompatTextView tvRealVerification;

  /**
   * Stores the views in the order received. The subclass fills this order from its slots, for
   * example btnCancel from slot 8 and pbLoading from slot 1.
   */
  public RealAuthenticationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnCancel, Button btnRealCardId, Button btuRealWeChat,
      LinearLayoutCompat llRealContainer, ProgressBar pbLoading, AppCompatTextView tvRealContent,
      AppCompatTextView tvRealTitle, AppCompatTextView tvRealVerification) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnRealCardId = btnRealCardId;
    this.btuRealWeChat = btuRealWeChat;
    this.llRealContainer = llRealContainer;
    this.pbLoading = pbLoading;
    this.tvRealContent = tvRealContent;
    this.tvRealTitle = tvRealTitle;
    this.tvRealVerification = tvRealVerification;
  }

  @NonNull
  public static RealAuthenticationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, matching the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RealAuthenticationBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the layout without a parent and leaves it unattached, so the caller adds the root
    // view to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static RealAuthenticationBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RealAuthenticationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The cast throws ClassCastException if this layout id maps to a different binding class.
    return (RealAuthenticationBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_real_authentication, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static RealAuthenticationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to passing a null root and attachToRoot false to the four-argument overload.
    return (RealAuthenticationBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_real_authentication, null, false, component);
  }

  @Deprecated
  public static RealAuthenticationBinding bindView(@NonNull View view,
      @Nullable Object component) {
    // Attaches to an existing tree, whose root has to come from this same layout.
    return (RealAuthenticationBinding) ViewDataBinding.bind(component, view, R.layout.dialog_real_authentication);
  }
}
