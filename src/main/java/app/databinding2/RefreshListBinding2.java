/*
 * Binds a layout whose root is a SmartRefreshLayout holding a RecyclerView to
 * NewGameReservationBinding, with no variables. Slot 0, the root, is passed to super as the
 * SmartRefreshLayout, and the constructor clears the tag of the inherited refreshLayout.
 * invalidateAll marks the binding dirty, and executeBindings clears the flag without writing any
 * view.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

import com.torvenix.pellanix.appcenter.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RefreshListBinding2 extends NewGameReservationBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.recycler_view, 1);
  }

  public long dirtyFlags = -1;

  public RefreshListBinding2(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 2 slots: slot 0 for the root and slot 1 for recycler_view.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  public RefreshListBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The RecyclerView (slot 1) comes before the root (slot 0) in super's parameter list.
    super(bindingComponent, root, 0, (RecyclerView) bindings[1], (SmartRefreshLayout) bindings[0]);
    this.refreshLayout.setTag(null);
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      // No fields are observed, so every change id returns false.
      default: return false;
    }
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }
}
