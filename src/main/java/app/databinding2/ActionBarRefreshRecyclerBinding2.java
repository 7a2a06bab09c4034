/*
 * Binds a layout whose root LinearLayoutCompat holds an action bar, a SmartRefreshLayout and a
 * RecyclerView, and passes those three views up to ActivityGameBrowseRecordsBinding. The short
 * constructor collects the views with mapBindings and hands the array to the long constructor,
 * which casts each slot. The class has no variables and no observed fields, so invalidateAll only
 * sets a dirty bit and schedules a rebind. executeBindings then clears that bit without touching
 * any view.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ActionBarRefreshRecyclerBinding2 extends ActivityGameBrowseRecordsBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts includes;

  @Nullable
  public static final SparseIntArray viewsWithIds;

  @NonNull
  public final LinearLayoutCompat rootView;

  public long dirtyFlags = -1L;

  public ActionBarRefreshRecyclerBinding2(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The array has four slots. Slot 0 is the root, and slots 1 to 3 come from the ids mapped in
    // the static block, so the size must grow if an id is added there.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
  }

  public ActionBarRefreshRecyclerBinding2(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0,
        (BamenActionBar) bindings[1],
        (RecyclerView) bindings[3],
        (SmartRefreshLayout) bindings[2]
        );
    this.rootView = (LinearLayoutCompat) bindings[0];
    // Clears the tag mapBindings used to find the root. setRootTag then records this binding on
    // the root view so it can be looked up from that view.
    this.rootView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets a single bit, 0x1, because there are no variables or fields for any other bit to
        // track.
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
    viewsWithIds.put(R.id.actionBar, 1);
    viewsWithIds.put(R.id.refreshLayout, 2);
    viewsWithIds.put(R.id.recycler, 3);
  }
}
