/*
 * Gives typed access to the eleven bound views of the dialog_mod_feedback layout, including an
 * animation view, a list, a text input and two buttons, and provides static ways to inflate or
 * bind that layout. Each factory without a component argument forwards DataBindingUtil's default
 * component to a deprecated overload. Those overloads call ViewDataBinding.inflateInternal for new
 * views or ViewDataBinding.bind for an existing tree, passing the layout id, and cast the result.
 * The concrete subclass locates every view and calls the constructor.
 */
package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.torvenix.pellanix.basecommons.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ModFeedbackBinding extends ViewDataBinding {

  @NonNull
  public final FrameLayout contentRoot;
  @NonNull
  public final ImageView dialogCloseImg;
  @NonNull
  public final AppCompatEditText supplementaryExplanation;
  @NonNull
  public final ImageView gameIcon;
  @NonNull
  public final AppCompatTextView gameName;
  @NonNull
  public final AppCompatButton installLocality;
  @NonNull
  public final LottieAnimationView lottieView;
  @NonNull
  public final ImageView modFeedbackNo;
  @NonNull
  public final RecyclerView rbRoot;
  @NonNull
  public final AppCompatButton submit;
  @NonNull
  public final AppCompatTextView tvInstallLocalTip;

  /**
   * Assigns each view as received from the subclass. The order here fixes how the subclass must
   * arrange its bindings array, for example contentRoot first even though its slot is 2.
   */
  public ModFeedbackBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout contentRoot, ImageView dialogCloseImg,
      AppCompatEditText supplementaryExplanation, ImageView gameIcon, AppCompatTextView gameName,
      AppCompatButton installLocality, LottieAnimationView lottieView, ImageView modFeedbackNo,
      RecyclerView rbRoot, AppCompatButton submit, AppCompatTextView tvInstallLocalTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentRoot = contentRoot;
    this.dialogCloseImg = dialogCloseImg;
    this.supplementaryExplanation = supplementaryExplanation;
    this.gameIcon = gameIcon;
    this.gameName = gameName;
    this.installLocality = installLocality;
    this.lottieView = lottieView;
    this.modFeedbackNo = modFeedbackNo;
    this.rbRoot = rbRoot;
    this.submit = submit;
    this.tvInstallLocalTip = tvInstallLocalTip;
  }

  @NonNull
  public static ModFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards the default component, so the result matches calling the four-argument overload
    // with it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ModFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the returned root still has to be added
    // to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ModFeedbackBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ModFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The cast fails with ClassCastException if the library maps this layout id to another binding
    // class.
    return (ModFeedbackBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_mod_feedback, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ModFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the four-argument overload with a null root and attachToRoot false.
    return (ModFeedbackBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_mod_feedback, null, false, component);
  }

  @Deprecated
  public static ModFeedbackBinding bindView(@NonNull View view,
      @Nullable Object component) {
    // Binds a tree that has already been inflated; its root has to belong to this same layout.
    return (ModFeedbackBinding) ViewDataBinding.bind(component, view, R.layout.dialog_mod_feedback);
  }
}
