package accounttransaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.vip.ClickHandler;

import com.torvenix.accounttransaction.bean.TreasureDetailBean;
import com.torvenix.pellanix.accounttransaction.R;

/**
 * Binding for the treasure detail info layout; it holds the detail bean and the click handler as
 * bindable variables.
 */
public abstract class TreasureInfoLayoutBinding extends ViewDataBinding {
  @f.p0_2
  public final ImageView imageView;

  @f.p0_2
  public final FrameLayout frameLayout;

  @f.p0_2
  public final LinearLayout linearLayout;

  @f.p0_2
  public final RelativeLayout relativeLayout;

  @f.p0_2
  public final LinearLayout linearLayoutBottom;

  @f.p0_2
  public final RelativeLayout relativeLayoutInner;

  @f.p0_2
  public final RelativeLayout relativeLayoutOuter;

  @f.p0_2
  public final TextView textLabel1;

  @f.p0_2
  public final ProgressBar progressBar;

  @f.p0_2
  public final TextView textLabel2;

  @f.p0_2
  public final TextView textLabel3;

  @f.p0_2
  public final TextView textLabel4;

  @f.p0_2
  public final TextView textLabel5;

  @f.p0_2
  public final TextView textLabel6;

  @f.p0_2
  public final TextView textLabel7;

  @f.p0_2
  public final TextView textLabel8;

  @f.p0_2
  public final TextView textLabel9;

  @f.p0_2
  public final TextView textLabel10;

  @f.p0_2
  public final TextView textLabel11;

  @f.p0_2
  public final TextView textLabel12;

  @f.p0_2
  public final TextView textLabel13;

  @f.p0_2
  public final TextView textLabel14;

  @f.p0_2
  public final TextView textLabel15;

  @f.p0_2
  public final TextView textLabel16;

  @f.p0_2
  public final TextView textLabel17;

  @f.p0_2
  public final TextView textLabel18;

  /**
   * Set through setTreasureDetail so the subclass can mark it dirty and schedule a rebind; writing
   * the field directly skips that.
   */
  @Bindable
  public TreasureDetailBean mTreasureDetail;

  /**
   * Like mTreasureDetail, this is set through setActionListener so the change triggers a rebind.
   */
  @Bindable
  public ClickHandler mActionListener;

  /**
   * Arguments come in a fixed order that the subclass maps from its bindings array, so reordering
   * them swaps views.
   */
  public TreasureInfoLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, FrameLayout frameLayout, LinearLayout linearLayout,
      RelativeLayout relativeLayout, LinearLayout linearLayoutBottom,
      RelativeLayout relativeLayoutInner, RelativeLayout relativeLayoutOuter, TextView textLabel1,
      ProgressBar progressBar, TextView textLabel2, TextView textLabel3, TextView textLabel4,
      TextView textLabel5, TextView textLabel6, TextView textLabel7, TextView textLabel8,
      TextView textLabel9, TextView textLabel10, TextView textLabel11, TextView textLabel12,
      TextView textLabel13, TextView textLabel14, TextView textLabel15, TextView textLabel16,
      TextView textLabel17, TextView textLabel18) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.frameLayout = frameLayout;
    this.linearLayout = linearLayout;
    this.relativeLayout = relativeLayout;
    this.linearLayoutBottom = linearLayoutBottom;
    this.relativeLayoutInner = relativeLayoutInner;
    this.relativeLayoutOuter = relativeLayoutOuter;
    this.textLabel1 = textLabel1;
    this.progressBar = progressBar;
    this.textLabel2 = textLabel2;
    this.textLabel3 = textLabel3;
    this.textLabel4 = textLabel4;
    this.textLabel5 = textLabel5;
    this.textLabel6 = textLabel6;
    this.textLabel7 = textLabel7;
    this.textLabel8 = textLabel8;
    this.textLabel9 = textLabel9;
    this.textLabel10 = textLabel10;
    this.textLabel11 = textLabel11;
    this.textLabel12 = textLabel12;
    this.textLabel13 = textLabel13;
    this.textLabel14 = textLabel14;
    this.textLabel15 = textLabel15;
    this.textLabel16 = textLabel16;
    this.textLabel17 = textLabel17;
    this.textLabel18 = textLabel18;
  }

  /**
   * Abstract so the subclass can record which variable changed before rebinding.
   */
  public abstract void setTreasureDetail(@f.r0_2 TreasureDetailBean treasureDetail);

  /**
   * Returns the last bean stored, which may be null when nothing has been set.
   */
  @f.r0_2
  public TreasureDetailBean getTreasureDetail() {
    return mTreasureDetail;
  }

  /**
   * Abstract for the same rebind reason as setTreasureDetail.
   */
  public abstract void setActionListener(@f.r0_2 ClickHandler actionListener);

  @f.r0_2
  public ClickHandler getActionListener() {
    return mActionListener;
  }

  /**
   * Inflates with the default binding component; root may be null.
   */
  @f.p0_2
  public static TreasureInfoLayoutBinding inflate(@f.p0_2 LayoutInflater inflater,
      @f.r0_2 ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @f.p0_2
  @Deprecated
  public static TreasureInfoLayoutBinding inflate(@f.p0_2 LayoutInflater inflater,
      @f.r0_2 ViewGroup root, boolean attachToRoot, @f.r0_2 Object component) {
    // Tied to the treasure info layout id; the returned binding matches only that layout.
    return ViewDataBinding.<TreasureInfoLayoutBinding>inflateInternal(inflater, R.layout.treasure_detail_treasure_info_layout, root, attachToRoot, component);
  }

  @f.p0_2
  public static TreasureInfoLayoutBinding inflate(@f.p0_2 LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @f.p0_2
  @Deprecated
  public static TreasureInfoLayoutBinding inflate(@f.p0_2 LayoutInflater inflater,
      @f.r0_2 Object component) {
    // Inflates with no parent, so the caller attaches the returned root view.
    return ViewDataBinding.<TreasureInfoLayoutBinding>inflateInternal(inflater, R.layout.treasure_detail_treasure_info_layout, null, false, component);
  }

  /**
   * Binds an already inflated view using the default component.
   */
  public static TreasureInfoLayoutBinding bind(@f.p0_2 View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast only holds for a view inflated from the treasure info layout.
   */
  @Deprecated
  public static TreasureInfoLayoutBinding bind(@f.p0_2 View view, @f.r0_2 Object component) {
    return (TreasureInfoLayoutBinding)bind(component, view, R.layout.treasure_detail_treasure_info_layout);
  }
}
