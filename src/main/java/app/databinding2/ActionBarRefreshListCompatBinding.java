/*
 * Binds a layout of a LinearLayoutCompat root, an action bar, a SmartRefreshLayout and a
 * RecyclerView to GameModBinding, and declares no variables. The constructor casts each of the
 * four mapped slots to its widget type and hands them to super. It then clears the root's tag,
 * stores the binding on the root and requests a rebind. hasPendingBindings reports true from then
 * until executeBindings resets dirtyFlags, which writes no view.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ActionBarRefreshListCompatBinding extends GameModBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.action_bar, 1);
    sViewsWithIds.put(R.id.refreshLayout, 2);
    sViewsWithIds.put(R.id.recycler_view, 3);
  }

  @NonNull
  public final LinearLayoutCompat rootLayout;

  /**
   * Starts as -1, with all bits set. The constructor's invalidateAll replaces it with 0x1 before
   * construction returns.
   */
  public long dirtyFlags = -1;

  public ActionBarRefreshListCompatBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  public ActionBarRefreshListCompatBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (BamenActionBar) bindings[1], (RecyclerView) bindings[3], (SmartRefreshLayout) bindings[2]);
    this.rootLayout = (LinearLayoutCompat) bindings[0];
    this.rootLayout.setTag(null);
    // setRootTag stores this binding on root for later lookup. It runs after the tag clear, so
    // when rootLayout is root itself the clear cannot wipe what it stores.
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
