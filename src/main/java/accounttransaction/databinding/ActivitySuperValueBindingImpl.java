/*
 * Binds activity_super_value by mapping the inflated tree once: sViewsWithIds puts each listed
 * view at a fixed slot of a 13-entry array, and those slots are handed to the parent constructor.
 * There are no variables and no observed fields, so the dirty-flag cycle only records that a first
 * pass is pending. executeBindings clears that flag and writes nothing to the views.
 */
package accounttransaction.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.torvenix.pellanix.accounttransaction.R;

public class ActivitySuperValueBindingImpl extends ActivitySuperValueBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the bindings array; slot 0 is the root, so ids start at 1,
   * and the highest slot, 12, gives the array size of 13.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.action_bar, 1);
    sViewsWithIds.put(R.id.refreshLayout, 2);
    sViewsWithIds.put(R.id.banner, 3);
    sViewsWithIds.put(R.id.rule_desc, 4);
    sViewsWithIds.put(R.id.purchase_record, 5);
    sViewsWithIds.put(R.id.interval_recycler, 6);
    sViewsWithIds.put(R.id.game_choice_layout, 7);
    sViewsWithIds.put(R.id.game_clean, 8);
    sViewsWithIds.put(R.id.game_choices, 9);
    sViewsWithIds.put(R.id.sort_tv, 10);
    // The layout must use the lowercase id recyclerview here, because slot 11 feeds the
    // recyclerView field.
    sViewsWithIds.put(R.id.recyclerview, 11);
    sViewsWithIds.put(R.id.mask, 12);
  }

  // views
  @NonNull
  public final LinearLayoutCompat rootLayout;

  public ActivitySuperValueBindingImpl(@Nullable final DataBindingComponent bindingComponent,
      @NonNull final View root) {
    // mapBindings walks the tree under root and fills the 13 slots with the root in slot 0 and the
    // views listed in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  public ActivitySuperValueBindingImpl(final DataBindingComponent bindingComponent,
      final View root, final Object[] bindings) {
    // Slots are passed in the parent's parameter order, not in slot order; for example, slot 1
    // goes to the action bar, slot 3 to the banner and slot 7 to the game choice row, matching the
    // ids put in the static block.
    super(bindingComponent, root, 0
        , (com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar) bindings[1]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[7]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
        , (androidx.recyclerview.widget.RecyclerView) bindings[6]
        , (android.view.View) bindings[12]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        , (androidx.recyclerview.widget.RecyclerView) bindings[11]
        , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
        );
    this.rootLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
    // Clears the root's tag now that mapping no longer needs it.
    this.rootLayout.setTag(null);
    // Stores this binding on the root view so that a later lookup from that view returns this same
    // instance.
    setRootTag(root);
    // Sets flag 0x1 so that a first executeBindings pass is scheduled.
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
      // Any nonzero value counts as pending, including the all-ones initial value that is held
      // before invalidateAll runs.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No local fields are registered (the count is 0), so no id can match and the method always
    // reports no change.
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  public void executeBindings() {
    // Only clears the flags; with no variables there is nothing to copy into the views.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
