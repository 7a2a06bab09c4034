/*
 * Exposes typed references to the eight views of the single_game_application layout. These are an
 * operation button, a content frame, a BmRoundCardImageView photo, a MaxHeightRecyclerView tag
 * list and four text views. Instances are built by inflating that layout or by binding a view
 * already inflated from it. Every factory ends in ViewDataBinding with this layout id, using
 * DataBindingUtil's default component unless one is passed. No bindable view model is declared.
 */
package app.databinding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvenix.pellanix.basecommons.view.BmRoundCardImageView;
import com.torvenix.pellanix.basecommons.view.MaxHeightRecyclerView;
import com.torvenix.pellanix.usercenter.R;

public abstract class SingleGameApplicationBinding extends ViewDataBinding {

  @NonNull
  public final Button btnOperation;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final BmRoundCardImageView ivPhoto;

  @NonNull
  public final MaxHeightRecyclerView lvTag;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView tvVersion;

  /**
   * Here the parameter and assignment orders match. Because four TextView parameters sit in a row,
   * a swapped argument such as tvDate and tvName would compile and bind the wrong view.
   */
  public SingleGameApplicationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnOperation, FrameLayout content, BmRoundCardImageView ivPhoto,
      MaxHeightRecyclerView lvTag, TextView tvDate, TextView tvName, TextView tvSize,
      TextView tvVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOperation = btnOperation;
    this.content = content;
    this.ivPhoto = ivPhoto;
    this.lvTag = lvTag;
    this.tvDate = tvDate;
    this.tvName = tvName;
    this.tvSize = tvSize;
    this.tvVersion = tvVersion;
  }

  @NonNull
  public static SingleGameApplicationBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component, no parent and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SingleGameApplicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is <strong>deprecated</strong>. Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   */
  @NonNull
  @Deprecated
  public static SingleGameApplicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This deprecated method is still what the non-deprecated three-argument overload calls, so
    // removing it would break that overload.
    return ((SingleGameApplicationBinding)ViewDataBinding.inflateInternal(inflater, R.layout.single_game_application, root, attachToRoot, component));
  }

  /**
   * This version is <strong>deprecated</strong>. Use {@link #inflate(LayoutInflater)}.
   */
  @NonNull
  @Deprecated
  public static SingleGameApplicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ((SingleGameApplicationBinding)ViewDataBinding.inflateInternal(inflater, R.layout.single_game_application, null, false, component));
  }

  public static SingleGameApplicationBinding bind(@NonNull View view) {
    // The view should be the root of an inflated single_game_application layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is <strong>deprecated</strong>. Use {@link #bind(View)}.
   */
  @Deprecated
  public static SingleGameApplicationBinding bind(@NonNull View view, @Nullable Object component) {
    return ((SingleGameApplicationBinding)bind(component, view, R.layout.single_game_application));
  }
}
