/*
 * Holds typed references to the header views of the take-treasure list together with a bindable
 * HeaderViewModel, and builds instances by inflating R.layout.recycle_item_take_treasure_header or
 * by binding a view already inflated from it. A concrete subclass supplies the eight views through
 * the constructor and implements setViewModel; getViewModel only reads mViewModel. Factories
 * without a component argument pass DataBindingUtil.getDefaultComponent() to their deprecated
 * variants, so both routes reach the same ViewDataBinding call with the same layout id.
 */
package accounttransaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import app.goodsdetail.HeaderViewModel;

import com.torvenix.pellanix.accounttransaction.R;

public abstract class RecycleItemTakeTreasureHeaderBinding extends ViewDataBinding {
  /**
   * View fields are final and assigned only in the constructor, so each refers to the same view
   * for the lifetime of the binding and can be used without null checks.
   */
  @NonNull
  public final TextView avatarView;

  @NonNull
  public final FrameLayout tagFrame;

  @NonNull
  public final ImageView thumbnailView;

  @NonNull
  public final LinearLayout closeReasonLayout;

  @NonNull
  public final TextView codeText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView goodsNumberText;

  @NonNull
  public final TextView gameNameText;

  @Bindable
  public HeaderViewModel mViewModel;

  /**
   * Stores the eight views exactly as passed; _localFieldCount is handed to ViewDataBinding for
   * its field tracking.
   */
  public RecycleItemTakeTreasureHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView avatarView, FrameLayout tagFrame, ImageView thumbnailView,
      LinearLayout closeReasonLayout, TextView codeText, TextView statusText,
      TextView goodsNumberText, TextView gameNameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarView = avatarView;
    this.tagFrame = tagFrame;
    this.thumbnailView = thumbnailView;
    this.closeReasonLayout = closeReasonLayout;
    this.codeText = codeText;
    this.statusText = statusText;
    this.goodsNumberText = goodsNumberText;
    this.gameNameText = gameNameText;
  }

  /**
   * Implemented by the concrete subclass; getViewModel below returns whatever mViewModel holds.
   */
  public abstract void setViewModel(@Nullable HeaderViewModel viewModel);

  @Nullable
  public HeaderViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates with no parent and no attach, so the caller must add the returned root view to a
   * hierarchy.
   */
  @NonNull
  public static RecycleItemTakeTreasureHeaderBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecycleItemTakeTreasureHeaderBinding inflateViewWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object componentObject) {
    return ViewDataBinding.<RecycleItemTakeTreasureHeaderBinding>inflateInternal(inflater, R.layout.recycle_item_take_treasure_header, null, false, componentObject);
  }

  /**
   * With a non-null root its layout params apply to the header; attachToRoot decides whether the
   * view is also added to root.
   */
  @NonNull
  public static RecycleItemTakeTreasureHeaderBinding inflateViewWithParent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateViewWithParentAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecycleItemTakeTreasureHeaderBinding inflateViewWithParentAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object componentObject) {
    return ViewDataBinding.<RecycleItemTakeTreasureHeaderBinding>inflateInternal(inflater, R.layout.recycle_item_take_treasure_header, root, attachToRoot, componentObject);
  }

  /**
   * Binds an existing view, which must be the root of an inflated
   * recycle_item_take_treasure_header layout; the cast below is needed because bind returns the
   * base type.
   */
  public static RecycleItemTakeTreasureHeaderBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecycleItemTakeTreasureHeaderBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object componentObject) {
    return (RecycleItemTakeTreasureHeaderBinding)bind(componentObject, view, R.layout.recycle_item_take_treasure_header);
  }
}
