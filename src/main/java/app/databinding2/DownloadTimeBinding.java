/*
 * Binds a layout whose root LinearLayout holds four TextViews to CloudGameDialogBinding, with no
 * variables. Unlike the other bindings here, it keeps no root field of its own: slot 0 goes to
 * super, and the tag clear is done through the inherited container. dirtyFlags is set by
 * invalidateAll and reset by executeBindings, which updates no view.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

import com.torvenix.pellanix.appcenter.R;

public class DownloadTimeBinding extends CloudGameDialogBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_remain_time, 1);
    sViewsWithIds.put(R.id.tv_total_time, 2);
    sViewsWithIds.put(R.id.tv_recommend_download, 3);
    sViewsWithIds.put(R.id.goPlay, 4);
  }

  public long dirtyFlags = -1;

  public DownloadTimeBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  public DownloadTimeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // super receives slot 4 first and slots 1 and 2 last, so the argument order follows super's
    // parameter list, not the slot numbers.
    super(bindingComponent, root, 0, (LinearLayout) bindings[0], (TextView) bindings[4], (TextView) bindings[3], (TextView) bindings[1], (TextView) bindings[2]);
    // Clears the tag of the inherited container before setRootTag stores this binding on root.
    this.container.setTag(null);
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
