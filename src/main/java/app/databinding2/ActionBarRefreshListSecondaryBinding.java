/*
 * Attaches an action bar, a SmartRefreshLayout and a RecyclerView from a LinearLayoutCompat-rooted
 * layout to its superclass's view fields, and binds no data. Construction maps four views through
 * ViewDataBinding.mapBindings, passes them up, tags the root and calls invalidateAll.
 * invalidateAll marks bit 0x1 dirty and requests a rebind. executeBindings only zeroes the flags,
 * so after one pass hasPendingBindings reports false until invalidateAll runs again.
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

public class ActionBarRefreshListSecondaryBinding extends ActivityNewTourLaunchBinding {
  @Nullable
  public static final IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.action_bar, 1);
    sViewsWithIds.put(R.id.refreshLayout, 2);
    sViewsWithIds.put(R.id.recycler_view, 3);
  }

  // views
  @NonNull
  public final LinearLayoutCompat mboundView0;

  /**
   * Begins with all bits set, so a check made before the constructor finishes sees pending work;
   * invalidateAll then replaces the value with 0x1.
   */
  public long mDirtyFlags = -1L;

  public ActionBarRefreshListSecondaryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  public ActionBarRefreshListSecondaryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The array indices are 1, 3, 2 because the superclass takes the RecyclerView before the
    // SmartRefreshLayout.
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
    // This layout declares no variables, so the value is dropped and true is returned for any id.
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
