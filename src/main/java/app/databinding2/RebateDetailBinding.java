/*
 * Binds a rebate detail layout with a LinearLayout root and eighteen views: nine text views, a
 * close image, a form container, a height-limited recycler, a nested scroll view and five plain
 * views. The view constructor has mapBindings fill 19 slots, with the root at 0 and the mapped ids
 * at 1 to 18. The array constructor hands the eighteen views to the parent in its own parameter
 * order, not in slot order. Only a dirty flag is kept: invalidateAll sets it at construction and
 * executeBindings clears it.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;


import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.basecommons.view.MaxHeightRecyclerView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class RebateDetailBinding extends DialogRechargeRebateBinding {
  @Nullable
  public static final IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  // view ids mapped to their index in the bindings array
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_version_title, 1);
    sViewsWithIds.put(R.id.iv_close, 2);
    sViewsWithIds.put(R.id.view_line, 3);
    sViewsWithIds.put(R.id.tv_rebate_distribution_method, 4);
    sViewsWithIds.put(R.id.apply_for_rebate, 5);
    sViewsWithIds.put(R.id.view_red_dot, 6);
    sViewsWithIds.put(R.id.tv_rebate_currency, 7);
    sViewsWithIds.put(R.id.ll_rebate_form, 8);
    sViewsWithIds.put(R.id.tv_single_day_recharge, 9);
    sViewsWithIds.put(R.id.view_single_day_recharge, 10);
    sViewsWithIds.put(R.id.tv_daily_rebate, 11);
    sViewsWithIds.put(R.id.view_daily_rebate, 12);
    sViewsWithIds.put(R.id.tv_weekend_rebate, 13);
    sViewsWithIds.put(R.id.view_weekend_rebate, 14);
    sViewsWithIds.put(R.id.tv_holiday_rebate, 15);
    sViewsWithIds.put(R.id.rv_rebate, 16);
    sViewsWithIds.put(R.id.scroll_view, 17);
    sViewsWithIds.put(R.id.revaluation_rebate_content, 18);
  }

  @NonNull
  public final LinearLayout rootLayout;

  public RebateDetailBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 19 is the root slot plus the 18 mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
  }
  public RebateDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each slot from 1 to 18 is passed exactly once, and the index and cast of each argument must
    // follow the parent's parameter list. For example, slot 5 (apply_for_rebate) goes first as a
    // TextView and slot 1 (tv_version_title) comes twelfth.
    super(bindingComponent, root, 0
        , (TextView) bindings[5]
        , (ImageView) bindings[2]
        , (LinearLayout) bindings[8]
        , (TextView) bindings[18]
        , (MaxHeightRecyclerView) bindings[16]
        , (NestedScrollView) bindings[17]
        , (TextView) bindings[11]
        , (TextView) bindings[15]
        , (TextView) bindings[7]
        , (TextView) bindings[4]
        , (TextView) bindings[9]
        , (TextView) bindings[1]
        , (TextView) bindings[13]
        , (View) bindings[12]
        , (View) bindings[3]
        , (View) bindings[6]
        , (View) bindings[10]
        , (View) bindings[14]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Ignores both arguments and reports true for any id, since no variables are held.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered (local field count 0), so no change is ever reported.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
