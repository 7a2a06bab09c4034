/*
 * Holds direct references to the six views of the dialog_download_plug_fragment layout, and
 * creates or attaches that layout through the data binding library. Every static factory ends in
 * one of two library calls. ViewDataBinding.inflateInternal builds new views and
 * ViewDataBinding.bind attaches to an existing tree; both use the same layout id, and the result
 * is cast to this type. Overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent(). The constructor only runs from a concrete subclass that
 * has already found each view.
 */
package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.basecommons.R;
import com.torvenix.pellanix.basecommons.weight.BaseProgressButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class DownloadPlugFragmentBinding extends ViewDataBinding {

  @NonNull
  public final BaseProgressButton btnProgress;
  @NonNull
  public final AppCompatImageView icPlugType;
  @NonNull
  public final AppCompatTextView tvBriefIntroduction;
  @NonNull
  public final AppCompatTextView tvCancel;
  @NonNull
  public final AppCompatTextView tvTitle;
  @NonNull
  public final AppCompatTextView tvUpdateInfo;

  /**
   * Stores the views the subclass has already located, without checking them. _localFieldCount
   * tells the base class how many observable fields to track, and the generated subclass passes 0.
   */
  public DownloadPlugFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BaseProgressButton btnProgress, AppCompatImageView icPlugType,
      AppCompatTextView tvBriefIntroduction, AppCompatTextView tvCancel, AppCompatTextView tvTitle,
      AppCompatTextView tvUpdateInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnProgress = btnProgress;
    this.icPlugType = icPlugType;
    this.tvBriefIntroduction = tvBriefIntroduction;
    this.tvCancel = tvCancel;
    this.tvTitle = tvTitle;
    this.tvUpdateInfo = tvUpdateInfo;
  }

  @NonNull
  public static DownloadPlugFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the global default component, so this call behaves exactly like the four-argument
    // overload given that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DownloadPlugFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the layout's root params are not resolved against a container and the
    // view comes back unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static DownloadPlugFragmentBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DownloadPlugFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The cast only succeeds when the binding the library creates for this layout id is this class
    // or a subclass; otherwise it throws ClassCastException.
    return (DownloadPlugFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_download_plug_fragment, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DownloadPlugFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (DownloadPlugFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_download_plug_fragment, null, false, component);
  }

  @Deprecated
  public static DownloadPlugFragmentBinding bindView(@NonNull View view,
      @Nullable Object component) {
    // Attaches to a view tree inflated elsewhere; that tree has to come from this same layout for
    // the lookup and cast to match.
    return (DownloadPlugFragmentBinding) ViewDataBinding.bind(component, view, R.layout.dialog_download_plug_fragment);
  }
}
