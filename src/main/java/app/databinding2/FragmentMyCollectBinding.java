/*
 * Gives typed access to nine views of the fragment_my_collect layout, among them radio buttons, a
 * radio group, a list and a refresh container. Instances are created by the static inflate and
 * bind methods, which pass this layout's id to the data-binding runtime and cast what it returns.
 * The component-free variants supply the default component. The fields are final and set once by
 * the constructor, so they point at the same views for the binding's lifetime.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvenix.pellanix.appcenter.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class FragmentMyCollectBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayoutCompat layout;

  @NonNull
  public final RadioButton radioButton1;

  @NonNull
  public final RadioButton radioButton2;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton radioButton3;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final AppCompatTextView textView1;

  @NonNull
  public final AppCompatTextView textView2;

  public FragmentMyCollectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayoutCompat layout, RadioButton radioButton1, RadioButton radioButton2,
      RadioGroup radioGroup, RadioButton radioButton3, RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout, AppCompatTextView textView1, AppCompatTextView textView2) {
    // radioButton3 comes after radioGroup in both the parameter list and the field assignments, so
    // arguments must be supplied in exactly this order.
    super(_bindingComponent, _root, _localFieldCount);
    this.layout = layout;
    this.radioButton1 = radioButton1;
    this.radioButton2 = radioButton2;
    this.radioGroup = radioGroup;
    this.radioButton3 = radioButton3;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.textView1 = textView1;
    this.textView2 = textView2;
  }

  @NonNull
  public static FragmentMyCollectBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience entry point with no parent and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMyCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentMyCollectBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_my_collect, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentMyCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With root null and attachToRoot false, the returned view has no parent and its root layout
    // parameters are not resolved against one.
    return (FragmentMyCollectBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_my_collect, null, false, component);
  }

  public static FragmentMyCollectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyCollectBinding bind(@NonNull View view, @Nullable Object component)
  {
    // Looks up the binding for the given view by this layout's id and casts it to this type.
    return (FragmentMyCollectBinding)ViewDataBinding.bind(component, view, R.layout.fragment_my_collect);
  }
}
