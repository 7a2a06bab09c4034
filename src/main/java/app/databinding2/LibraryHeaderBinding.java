/*
 * Binds a layout of eight id'd views under a LinearLayout root to GameLibraryBinding, with no
 * variables. mapBindings fills a 9-slot array, and the constructor casts each slot to its widget
 * type and passes them to super. It then clears the root tag, attaches the binding and requests a
 * rebind. Between invalidateAll and executeBindings, dirtyFlags is nonzero and hasPendingBindings
 * returns true. executeBindings sets no view property.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.basecommons.view.CustomLottieView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LibraryHeaderBinding extends GameLibraryBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.status_bar_fix, 1);
    sViewsWithIds.put(R.id.iv_library_search, 2);
    sViewsWithIds.put(R.id.iv_library_download, 3);
    sViewsWithIds.put(R.id.iv_download_red_point, 4);
    sViewsWithIds.put(R.id.iv_library_message, 5);
    sViewsWithIds.put(R.id.tv_message_unReadCount, 6);
    sViewsWithIds.put(R.id.refresh_layout, 7);
    sViewsWithIds.put(R.id.recycler_view, 8);
  }

  @NonNull
  public final LinearLayout rootLayout;

  public long dirtyFlags = -1;

  public LibraryHeaderBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 9 slots: index 0 for the root and indexes 1 through 8 from sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  public LibraryHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots go to super in its own parameter order: 4, 3, 5, 2, 8, 7, 1, 6. Changing an id's slot
    // in the static block means changing the matching index and cast here.
    super(bindingComponent, root, 0, (ImageView) bindings[4], (CustomLottieView) bindings[3], (ImageView) bindings[5], (TextView) bindings[2], (RecyclerView) bindings[8], (SmartRefreshLayout) bindings[7], (View) bindings[1], (TextView) bindings[6]);
    this.rootLayout = (LinearLayout) bindings[0];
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
    // Reports success for any id, since this binding has no variables.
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
