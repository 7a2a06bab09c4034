/*
 * Holds the views of a layout with a LinearLayout root, an action bar, a SmartRefreshLayout and a
 * RecyclerView, and gives them to RewardRecordBinding. mapBindings fills a four-slot array using
 * viewsWithIds, and the second constructor casts slots 1 to 3 into the superclass fields and keeps
 * slot 0 as rootView. There is nothing to bind, so a rebind only moves dirtyFlags from 0x1 back to
 * 0.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ActionBarRefreshRecyclerViewBinding extends RewardRecordBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts includes;

  @Nullable
  public static final SparseIntArray viewsWithIds;

  @NonNull
  public final LinearLayout rootView;

  public long dirtyFlags = -1L;

  public ActionBarRefreshRecyclerViewBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The count 4 covers the root plus the three ids in the static block; a view id missing from
    // that map is not captured in the array.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
  }

  public ActionBarRefreshRecyclerViewBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0,
        (BamenActionBar) bindings[1],
        (RecyclerView) bindings[3],
        (SmartRefreshLayout) bindings[2]
        );
    this.rootView = (LinearLayout) bindings[0];
    // Removes the lookup tag from the root before setRootTag attaches this binding to it.
    this.rootView.setTag(null);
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
    // Returns true for any id without storing anything, since this layout declares no variables.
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
      this.dirtyFlags = 0;
    }
  }

  static {
    includes = null;
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.action_bar, 1);
    viewsWithIds.put(R.id.refreshLayout, 2);
    viewsWithIds.put(R.id.recyclerView, 3);
  }
}
