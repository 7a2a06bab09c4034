/*
 * Binds a hot-category list screen with a LinearLayout root, an action bar, a SmartRefreshLayout
 * and a RecyclerView, and passes those views to ActivityHomeHotClassifyBinding. mapBindings
 * collects the views into a four-slot array keyed by viewsWithIds, and the second constructor
 * casts each one. With no variables or observed fields, each rebind just resets dirtyFlags to 0.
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

public class HotClassifyRefreshBinding extends ActivityHomeHotClassifyBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts includes;

  @Nullable
  public static final SparseIntArray viewsWithIds;

  @NonNull
  public final LinearLayout rootView;

  public long dirtyFlags = -1L;

  public HotClassifyRefreshBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Four slots: the root in 0, then the action bar, refresh layout and recycler view in 1, 2 and
    // 3.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
  }

  public HotClassifyRefreshBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0,
        (BamenActionBar) bindings[1],
        (RecyclerView) bindings[3],
        (SmartRefreshLayout) bindings[2]
        );
    this.rootView = (LinearLayout) bindings[0];
    // Clears the tag used to locate the root, and setRootTag then attaches this binding to it.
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
    // Returns true for any id and stores nothing, since no variables exist.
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
    viewsWithIds.put(R.id.hot_classify_refresh_layout, 2);
    viewsWithIds.put(R.id.hot_classify_recycler_view, 3);
  }
}
