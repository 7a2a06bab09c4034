/*
 * Binds fragment_closed by mapping the inflated tree into a 3-slot array: the root LinearLayout in
 * slot 0, the refresh layout in slot 1 and the recycler view in slot 2. It has no variables or
 * observed fields, so its dirty flag only marks the first pass, and executeBindings just clears
 * it.
 */
package accounttransaction.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.torvenix.pellanix.accounttransaction.R;

public class FragmentClosedBindingImpl extends FragmentClosedBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slot numbers come from this map; slot 0 is reserved for the root, which is why the two ids use
   * 1 and 2.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.refreshLayout, 1);
    sViewsWithIds.put(R.id.recyclerView, 2);
  }

  // views
  @NonNull
  public final LinearLayout rootLayout;

  public FragmentClosedBindingImpl(@Nullable final DataBindingComponent bindingComponent,
      @NonNull final View root) {
    // The 3 is the slot count: the root plus the two listed views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  public FragmentClosedBindingImpl(final DataBindingComponent bindingComponent, final View root,
      final Object[] bindings) {
    // Passed in the parent's order, so slot 2 (the recycler view) comes before slot 1 (the refresh
    // layout).
    super(bindingComponent, root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[1]
        );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    // Clears the root's tag once mapping no longer needs it.
    this.rootLayout.setTag(null);
    // Stores this binding on the root view so that a lookup from the view returns this instance.
    setRootTag(root);
    // Marks flag 0x1 so that a first binding pass is scheduled.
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
      // Any nonzero value, including the all-ones initial value, counts as pending.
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
    // With 0 local fields nothing is ever registered, so the switch has no cases and no change is
    // reported.
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  public void executeBindings() {
    // Only resets the flags, since no view takes a bound value.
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
