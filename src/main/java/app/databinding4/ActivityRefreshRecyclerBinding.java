/*
 * Concrete binding for a layout that embeds single_game_application as a child binding. The static
 * tables tell mapBindings which of six slots each view fills, and the constructor passes those
 * views to the parent type, links the child and schedules a first rebind. Dirty bits change under
 * this object's lock: a child change sets bit 0, invalidateAll sets bit 1, and executeBindings
 * clears them before running the child's pending bindings.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvenix.pellanix.usercenter.R;
import com.torvenix.pellanix.BR;

public class ActivityRefreshRecyclerBinding extends IgnoredActivityBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts includeBindings;

  @Nullable
  public static final SparseIntArray viewIdMap;

  static {
    // There are six slots. Slots 0 and 1 are the two LinearLayoutCompat views, slot 2 is the
    // include declared inside slot 1, and slots 3 to 5 are found by view id.
    includeBindings = new ViewDataBinding.IncludedLayouts(6);
    includeBindings.setIncludes(1, 
        new String[] {"single_game_application"},
        new int[] {2},
        new int[] {R.layout.single_game_application});
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.action_bar, 3);
    viewIdMap.put(R.id.refresh_layout, 4);
    viewIdMap.put(R.id.recycler_view, 5);
  }

  // views
  @NonNull
  public final LinearLayoutCompat container;

  @NonNull
  public final LinearLayoutCompat contentLayout;

  // bit 0: included layout changed, bit 1: full rebind requested
  public long dirtyFlags = -1L;

  public ActivityRefreshRecyclerBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View view) {
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, includeBindings, viewIdMap));
  }

  public ActivityRefreshRecyclerBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 1
        , (com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar) bindings[3]
        , (app.databinding4.SingleGameApplicationBinding) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[5]
        , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[4]
        );
    this.container = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
    // Clears the tag that mapBindings used to locate this view.
    this.container.setTag(null);
    this.contentLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[1];
    this.contentLayout.setTag(null);
    // Makes this binding the container of the child, so the child's rebind requests go through
    // this binding.
    setContainedBinding(this.includedLayout);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This is an assignment, not an OR, so a pending bit 0 is dropped; the full rebind covers
        // it.
        dirtyFlags = 2L;
    }
    // The child is invalidated too, because executeBindings only delegates to it.
    includedLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    if (includedLayout.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Reports every id as handled and stores nothing.
    return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            // Local field 0 is the child binding; any other id falls through to false.
            return onSingleGameChange((app.databinding4.SingleGameApplicationBinding) object, fieldId);
    }
    return false;
  }
  public final boolean onSingleGameChange(app.databinding4.SingleGameApplicationBinding SingleGame, int fieldId) {
    switch (fieldId) {
      // Only BR._all marks bit 0. Other property ids of the child return false and leave the flags
      // alone.
      case BR._all: {
        synchronized(this) {
                dirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // The flags are cleared without being read, because the only work is running the child's
        // bindings.
        this.dirtyFlags = 0;
    }
    executeBindingsOn(includedLayout);
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The child gets the same owner, so anything it observes follows the same lifecycle.
    this.includedLayout.setLifecycleOwner(lifecycleOwner);
  }
}
