/*
 * Binds a layout whose root is a LinearLayoutCompat holding the action bar, a SmartRefreshLayout
 * and a RecyclerView, and it has no data variables. The two-argument constructor asks
 * ViewDataBinding.mapBindings to collect four views by index. The three-argument constructor hands
 * those views to the superclass and calls invalidateAll. invalidateAll sets the one dirty bit and
 * requests a rebind. executeBindings only clears the bits, so hasPendingBindings turns false after
 * the first pass.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.appcenter.R;

public class ActionBarRefreshListBinding2 extends ActivityGameVideoBinding {
  @Nullable
  public static final IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Index 0 is kept for the root, so the id-based views take indices 1 to 3, which matches the
    // array size of 4 passed to mapBindings.
    sViewsWithIds.put(R.id.action_bar, 1);
    sViewsWithIds.put(R.id.refreshLayout, 2);
    sViewsWithIds.put(R.id.recycler_view, 3);
  }

  // views
  @NonNull
  public final LinearLayoutCompat mboundView0;

  /**
   * Starts with every bit set, and the constructor's invalidateAll narrows it to 0x1 straight
   * away.
   */
  public long mDirtyFlags = -1L;

  public ActionBarRefreshListBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  public ActionBarRefreshListBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Views are passed in the superclass's parameter order, not in index order: refreshLayout sits
    // at index 2 but is passed last.
    super(bindingComponent, root, 0
        , (com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[2]
        );
    this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
    this.mboundView0.setTag(null);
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
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
