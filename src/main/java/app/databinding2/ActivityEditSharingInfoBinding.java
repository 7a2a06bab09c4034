/*
 * Holds direct references to the views of the activity_edit_sharing_info layout, so callers can
 * reach them without searching the view tree. The static inflate overloads build a new view tree
 * from that layout, and the bind overloads wrap a tree that already exists. Both kinds hand the
 * layout id to the data-binding runtime, which returns the binding that the cast narrows to this
 * type. Overloads without a component argument fetch DataBindingUtil's default component and
 * delegate to the deprecated ones, so every path ends in inflateInternal or ViewDataBinding.bind.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.torvenix.pellanix.forum.widget.photoSelector.widget.MultiPickResultView;

public abstract class ActivityEditSharingInfoBinding extends ViewDataBinding {
  @NonNull
  public final BamenActionBar actionBar;

  @NonNull
  public final EditText editText1;

  @NonNull
  public final EditText editText2;

  @NonNull
  public final EditText editText3;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final MultiPickResultView pickResultView;

  public ActivityEditSharingInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BamenActionBar actionBar, EditText editText1, EditText editText2, EditText editText3,
      ImageView imageView1, ImageView imageView2, MultiPickResultView pickResultView) {
    // Each view argument is stored once in a final field, so the references cannot be swapped
    // after construction. _localFieldCount goes to the superclass, which sizes its tracking of
    // observable local fields from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.editText1 = editText1;
    this.editText2 = editText2;
    this.editText3 = editText3;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.pickResultView = pickResultView;
  }

  @NonNull
  public static ActivityEditSharingInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload, which inflates with no parent, with attachToRoot
    // false and with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityEditSharingInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditSharingInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityEditSharingInfoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_edit_sharing_info, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityEditSharingInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityEditSharingInfoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_edit_sharing_info, null, false, component);
  }

  public static ActivityEditSharingInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEditSharingInfoBinding bind(@NonNull View view, @Nullable Object component)
  {
    return (ActivityEditSharingInfoBinding)ViewDataBinding.bind(component, view, R.layout.activity_edit_sharing_info);
  }
}
