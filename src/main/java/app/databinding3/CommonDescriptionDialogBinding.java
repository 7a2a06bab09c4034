/*
 * Holds typed references to the fifteen views of the dialog_common_description layout: twelve text
 * views, a progress bar, a LinearLayoutCompat and a RelativeLayout, all set once from constructor
 * arguments. Callers get an instance from inflate, which creates the views from the layout, or
 * from bind, which wraps a view already inflated from it. The overloads without a component pass
 * DataBindingUtil's default component to the ones that take it. inflate without a parent uses a
 * null root and attachToRoot false.
 */
package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.basecommons.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class CommonDescriptionDialogBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayoutCompat linearUpdate;

  @NonNull
  public final AppCompatTextView modUpdateHint;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rlUpdate;

  @NonNull
  public final AppCompatTextView tvClose;

  @NonNull
  public final AppCompatTextView tvNextTime;

  @NonNull
  public final AppCompatTextView tvStrongerUpdate;

  @NonNull
  public final AppCompatTextView tvUpdateContent;

  @NonNull
  public final AppCompatTextView tvUpdateImmediately;

  @NonNull
  public final AppCompatTextView tvUpdateIntroduction;

  @NonNull
  public final AppCompatTextView tvUpdateSpeed;

  @NonNull
  public final AppCompatTextView tvUpdateSubtitle;

  @NonNull
  public final AppCompatTextView tvUpdatedVersion;

  @NonNull
  public final AppCompatTextView tvVersionTitle;

  @NonNull
  public final AppCompatTextView version;

  /**
   * The fifteen views come in alphabetical field order, from linearUpdate to version, and are
   * stored without checks. Twelve of them share the AppCompatTextView type, so swapping two of
   * those arguments still compiles but puts the wrong view in a field.
   */
  public CommonDescriptionDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayoutCompat linearUpdate, AppCompatTextView modUpdateHint,
      ProgressBar progressBar, RelativeLayout rlUpdate, AppCompatTextView tvClose,
      AppCompatTextView tvNextTime, AppCompatTextView tvStrongerUpdate,
      AppCompatTextView tvUpdateContent, AppCompatTextView tvUpdateImmediately,
      AppCompatTextView tvUpdateIntroduction, AppCompatTextView tvUpdateSpeed,
      AppCompatTextView tvUpdateSubtitle, AppCompatTextView tvUpdatedVersion,
      AppCompatTextView tvVersionTitle, AppCompatTextView version) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linearUpdate = linearUpdate;
    this.modUpdateHint = modUpdateHint;
    this.progressBar = progressBar;
    this.rlUpdate = rlUpdate;
    this.tvClose = tvClose;
    this.tvNextTime = tvNextTime;
    this.tvStrongerUpdate = tvStrongerUpdate;
    this.tvUpdateContent = tvUpdateContent;
    this.tvUpdateImmediately = tvUpdateImmediately;
    this.tvUpdateIntroduction = tvUpdateIntroduction;
    this.tvUpdateSpeed = tvUpdateSpeed;
    this.tvUpdateSubtitle = tvUpdateSubtitle;
    this.tvUpdatedVersion = tvUpdatedVersion;
    this.tvVersionTitle = tvVersionTitle;
    this.version = version;
  }

  @NonNull
  public static CommonDescriptionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates through the component overload, so the new hierarchy comes back detached and the
    // caller attaches its root where it is needed.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CommonDescriptionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonDescriptionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the new hierarchy to root; false uses root only for layout
    // parameters, matching LayoutInflater's rules.
    return ViewDataBinding.<CommonDescriptionDialogBinding>inflateInternal(inflater, R.layout.dialog_common_description, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CommonDescriptionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CommonDescriptionDialogBinding>inflateInternal(inflater, R.layout.dialog_common_description, null, false, component);
  }

  public static CommonDescriptionDialogBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated instead of inflating a new one, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonDescriptionDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (CommonDescriptionDialogBinding)bind(component, view, R.layout.dialog_common_description);
  }
}
