/*
 * Binding base for one item of the recycle_item_take_treasure_close_or_open layout, holding
 * thirteen view references and one bindable TakeTreasureBean. setTakeTreasureBean is abstract and
 * left to a concrete subclass. getTakeTreasureBean only reads mTakeTreasureBean back, so it
 * returns null until something assigns that field. Instances come from the static inflate or bind
 * factories, which all pass this layout id to ViewDataBinding and use
 * DataBindingUtil.getDefaultComponent() when no component is given.
 */
package accounttransaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.accounttransaction.bean.TakeTreasureBean;
import com.torvenix.pellanix.accounttransaction.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import de.hdodenhof.circleimageview.CircleImageView;

public abstract class TakeTreasureItemBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView avatarImage;

  @NonNull
  public final CardView cardTreasure;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final ImageView imgStatus;

  @NonNull
  public final LinearLayout layoutAction;

  @NonNull
  public final TextView tvButtonLeft;

  @NonNull
  public final TextView tvButtonRight;

  @NonNull
  public final TextView tvCountdown;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvReward;

  @NonNull
  public final TextView tvTreasureCount;

  @NonNull
  public final TextView tvTreasureName;

  @Bindable
  public TakeTreasureBean mTakeTreasureBean;

  /**
   * The parameter order differs from the field order: guidelineStart precedes guidelineEnd, and
   * tvTreasureName comes fourth. Callers must pass views in this signature's order, because eight
   * parameters share the TextView type and a swap would compile but point fields at the wrong
   * views.
   */
  public TakeTreasureItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView avatarImage, Guideline guidelineStart, Guideline guidelineEnd,
      TextView tvTreasureName, LinearLayout layoutAction, ImageView imgStatus,
      CardView cardTreasure, TextView tvTreasureCount, TextView tvCountdown, TextView tvReward,
      TextView tvButtonLeft, TextView tvButtonRight, TextView tvNote) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.cardTreasure = cardTreasure;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.imgStatus = imgStatus;
    this.layoutAction = layoutAction;
    this.tvButtonLeft = tvButtonLeft;
    this.tvButtonRight = tvButtonRight;
    this.tvCountdown = tvCountdown;
    this.tvNote = tvNote;
    this.tvReward = tvReward;
    this.tvTreasureCount = tvTreasureCount;
    this.tvTreasureName = tvTreasureName;
  }

  public abstract void setTakeTreasureBean(@Nullable TakeTreasureBean takeTreasureBean);

  @Nullable
  public TakeTreasureBean getTakeTreasureBean() {
    return mTakeTreasureBean;
  }

  @NonNull
  public static TakeTreasureItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TakeTreasureItemBinding inflateWithParent(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the parent only resolves the item's layout params and the root is
    // not added to it.
    return inflateWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TakeTreasureItemBinding inflateWithParentAndComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<TakeTreasureItemBinding>inflateInternal(inflater, R.layout.recycle_item_take_treasure_close_or_open, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static TakeTreasureItemBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TakeTreasureItemBinding>inflateInternal(inflater, R.layout.recycle_item_take_treasure_close_or_open, null, false, component);
  }

  public static TakeTreasureItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TakeTreasureItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the runtime match the view and pick the concrete binding; the cast
    // assumes the result is this type.
    return (TakeTreasureItemBinding)bind(component, view, R.layout.recycle_item_take_treasure_close_or_open);
  }
}
