/*
 * Declares the typed view fields and the view-model slot for the activity_new_iwant_sell layout,
 * plus static factories that inflate or bind that layout. Each factory hands
 * R.layout.activity_new_iwant_sell to the data-binding library, which returns the binding for that
 * layout; the shorter overloads fill in DataBindingUtil.getDefaultComponent(). The constructor
 * only stores views that its caller has already located, and getViewModel just reads mViewModel,
 * which is null until something assigns it.
 */
package accounttransaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import accounttransaction.viewmodel.IWantSellViewModel;

import com.torvenix.accounttransaction.ui.widget.LastInputEditText;
import com.torvenix.pellanix.accounttransaction.R;
import com.torvenix.pellanix.basecommons.view.GradationScrollView;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.torvenix.pellanix.forum.widget.photoSelector.widget.MultiPickResultView;

/**
 * 我要卖页面的布局绑定
 */
public abstract class NewIwantSellBinding extends ViewDataBinding {

  /**
   * _localFieldCount goes straight to ViewDataBinding, and the views are stored in parameter
   * order. Many parameters share a type, so a caller that swapped, for example, priceInput and
   * phoneInput would still compile and would bind the wrong views.
   */
  public NewIwantSellBinding(Object _bindingComponent, View _root, int _localFieldCount,
        BamenActionBar actionBar, RadioButton radioOne, RadioButton radioTwo, Button submitButton,
        TextView titleText, TextView subtitleText, EditText priceInput,
        LastInputEditText firstInput, LastInputEditText secondInput, ImageView imageView,
        GradationScrollView scrollView, TextView hintText, LinearLayout tagsLayout,
        MultiPickResultView photoPicker, TextView descriptionText, LinearLayout contentLayout,
        TextView counterText, TextView noticeText, TextView tipText, TextView priceText,
        TextView remarkText, EditText phoneInput, EditText contactInput, RadioGroup typeGroup) {
    super(_bindingComponent, _root, _localFieldCount);
      this.actionBar = actionBar;
      this.radioOne = radioOne;
      this.radioTwo = radioTwo;
      this.submitButton = submitButton;
      this.titleText = titleText;
      this.subtitleText = subtitleText;
      this.priceInput = priceInput;
      this.firstInput = firstInput;
      this.secondInput = secondInput;
      this.imageView = imageView;
      this.scrollView = scrollView;
      this.hintText = hintText;
      this.tagsLayout = tagsLayout;
      this.photoPicker = photoPicker;
      this.descriptionText = descriptionText;
      this.contentLayout = contentLayout;
      this.counterText = counterText;
      this.noticeText = noticeText;
      this.tipText = tipText;
      this.priceText = priceText;
      this.remarkText = remarkText;
      this.phoneInput = phoneInput;
      this.contactInput = contactInput;
      this.typeGroup = typeGroup;
  }

  @NonNull
  public final BamenActionBar actionBar;

  @NonNull
  public final RadioButton radioOne;

  @NonNull
  public final RadioButton radioTwo;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final EditText priceInput;

  @NonNull
  public final LastInputEditText firstInput;

  @NonNull
  public final LastInputEditText secondInput;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final GradationScrollView scrollView;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final LinearLayout tagsLayout;

  @NonNull
  public final MultiPickResultView photoPicker;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView counterText;

  @NonNull
  public final TextView noticeText;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView remarkText;

  @NonNull
  public final EditText phoneInput;

  @NonNull
  public final EditText contactInput;

  @NonNull
  public final RadioGroup typeGroup;

  @Bindable
  public IWantSellViewModel mViewModel;

  /**
   * Declared abstract, so each concrete binding decides how the model is stored and which views it
   * refreshes.
   */
  public abstract void setViewModel(@Nullable IWantSellViewModel viewModel);

  @Nullable
  public IWantSellViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates without a parent view and without attaching, using the default binding component.
   */
  @NonNull
  public static NewIwantSellBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateView(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NewIwantSellBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root's layout params are not resolved against any container.
    return ViewDataBinding.<NewIwantSellBinding>inflateInternal(inflater, R.layout.activity_new_iwant_sell, null, false, component);
  }

  /**
   * Inflates against root; attachToRoot decides whether the new view is added to it, and the
   * default component is used.
   */
  @NonNull
  public static NewIwantSellBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NewIwantSellBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NewIwantSellBinding>inflateInternal(inflater, R.layout.activity_new_iwant_sell, root, attachToRoot, component);
  }

  /**
   * Binds a view that was already inflated from activity_new_iwant_sell, for example one set
   * through setContentView.
   */
  public static NewIwantSellBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewIwantSellBinding bindView(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding returned for this layout is a NewIwantSellBinding.
    return (NewIwantSellBinding)bind(component, view, R.layout.activity_new_iwant_sell);
  }
}
