/*
 * Binds a layout of an action bar, a SmartRefreshLayout and a RecyclerView under a
 * LinearLayoutCompat root, with no data variables. A binding pass only clears the dirty flag set
 * by invalidateAll.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.torvenix.pellanix.usercenter.R;

public class RefreshListBinding extends WithdrawalAccountManageBinding {
  @Nullable

  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Slots 1 to 3 in the four-slot bindings array; slot 0 is the root container.
    sViewsWithIds.put(R.id.action_bar, 1);
    sViewsWithIds.put(R.id.refreshLayout, 2);
    sViewsWithIds.put(R.id.recycler_view, 3);
  }
  // views
  @NonNull
  public final androidx.appcompat.widget.LinearLayoutCompat container;
  // dirty flag
  public  long dirtyFlags = -1L;

  public RefreshListBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  public RefreshListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The parent expects the recycler view (slot 3) before the refresh layout (slot 2). Arguments
    // follow its parameter order, not slot order.
    super(bindingComponent, root, 0
            , (BamenActionBar) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[2]
            );
    this.container = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
    // Clears the tag that mapBindings used to find the root view.
    this.container.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Any variable ID is reported as set, though nothing is stored.
    boolean variableSet = true;
        return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With a local field count of 0 there are no observed fields, so this always returns false.
    switch (localFieldId) {
      default:
      	return false;
    }
  }

  @Override
  public void executeBindings() {
    // the layout has no bound variables, only the dirty flags are cleared
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }
}
