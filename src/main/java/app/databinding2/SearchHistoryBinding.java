/*
 * Binds a search layout of twelve id'd views under a FrameLayout root to SearchKeyBinding, with no
 * variables. The views include a SmartRefreshLayout, a GradationScrollView, a FlowLayout, two
 * RecyclerViews, two RelativeLayouts, image buttons, an image view and text views. Construction
 * maps them into a 13-slot array, hands them to super, clears the root's tag, attaches the binding
 * and requests a rebind. executeBindings only resets dirtyFlags.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.basecommons.view.GradationScrollView;
import com.nex3z.flowlayout.FlowLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchHistoryBinding extends SearchKeyBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.refresh_layout, 1);
    sViewsWithIds.put(R.id.nested_view, 2);
    sViewsWithIds.put(R.id.rl_search_history, 3);
    sViewsWithIds.put(R.id.tv_history, 4);
    sViewsWithIds.put(R.id.view_delete, 5);
    sViewsWithIds.put(R.id.flow_history, 6);
    sViewsWithIds.put(R.id.ib_history_more, 7);
    sViewsWithIds.put(R.id.hot_rv, 8);
    sViewsWithIds.put(R.id.fuzzy_rv, 9);
    sViewsWithIds.put(R.id.rl_welfare_newbie_expire, 10);
    sViewsWithIds.put(R.id.iv_welfare_newbie_expire_icon, 11);
    sViewsWithIds.put(R.id.tv_welfare_newbie_expire_time, 12);
  }

  @NonNull
  public final FrameLayout rootLayout;

  public long dirtyFlags = -1;

  public SearchHistoryBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 13 slots: slot 0 is the root and slots 1 to 12 come from sViewsWithIds, so adding an id
    // needs a larger count here.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  public SearchHistoryBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Several slots share a type (9 and 8, 7 and 5, 3 and 10, 4 and 12). Swapping any of these
    // pairs in this call still compiles but hands super the wrong view.
    super(bindingComponent, root, 0, (FlowLayout) bindings[6], (RecyclerView) bindings[9], (RecyclerView) bindings[8], (AppCompatImageButton) bindings[7], (AppCompatImageView) bindings[11], (GradationScrollView) bindings[2], (SmartRefreshLayout) bindings[1], (RelativeLayout) bindings[3], (RelativeLayout) bindings[10], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[12], (AppCompatImageButton) bindings[5]);
    this.rootLayout = (FrameLayout) bindings[0];
    this.rootLayout.setTag(null);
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
    // Returns true for any id, as no variable is declared.
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      // With 0 local fields passed to super, every id falls to default and returns false.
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
