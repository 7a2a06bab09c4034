/*
 * Holds typed references to the two text views, three LinearLayoutCompat rows and two
 * CenterCheckBox views of the dialog_appointment_reminder layout. A concrete subclass supplies
 * those views to the constructor, which stores them in final fields without reading them. Static
 * inflate overloads route through the default binding component into inflateInternal with this
 * layout id. The bind overloads attach to a view that was already inflated from the same layout.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.basecommons.weight.CenterCheckBox;

public abstract class AppointmentReminderBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView firstText;

  @NonNull
  public final AppCompatTextView secondText;

  @NonNull
  public final LinearLayoutCompat firstLayout;

  @NonNull
  public final LinearLayoutCompat secondLayout;

  @NonNull
  public final LinearLayoutCompat thirdLayout;

  @NonNull
  public final CenterCheckBox firstCheckBox;

  @NonNull
  public final CenterCheckBox secondCheckBox;

  /**
   * _localFieldCount is passed to ViewDataBinding unchanged, and each view argument lands in the
   * final field of the same name.
   */
  public AppointmentReminderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView firstText, AppCompatTextView secondText, LinearLayoutCompat firstLayout,
      LinearLayoutCompat secondLayout, LinearLayoutCompat thirdLayout,
      CenterCheckBox firstCheckBox, CenterCheckBox secondCheckBox) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstText = firstText;
    this.secondText = secondText;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.thirdLayout = thirdLayout;
    this.firstCheckBox = firstCheckBox;
    this.secondCheckBox = secondCheckBox;
  }

  @NonNull
  public static AppointmentReminderBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component; the overload it calls inflates with no parent and
    // attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AppointmentReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new view is added to root; with false, root only supplies layout
    // parameters, and a null root supplies none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppointmentReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AppointmentReminderBinding>inflateInternal(inflater, R.layout.dialog_appointment_reminder, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AppointmentReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AppointmentReminderBinding>inflateInternal(inflater, R.layout.dialog_appointment_reminder, null, false, component);
  }

  public static AppointmentReminderBinding bind(@NonNull View view) {
    // Resolves the default binding component before delegating to the bind overload that takes a
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AppointmentReminderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from dialog_appointment_reminder.
    return (AppointmentReminderBinding)bind(component, view, R.layout.dialog_appointment_reminder);
  }
}
