/*
 * Binds a LinearLayout root with one RecyclerView and accepts an AppVipGiftVM as its viewModel
 * variable. Construction maps two views, passes the RecyclerView to the superclass, tags the root
 * and calls invalidateAll, which sets a dirty bit and requests a rebind. setViewModel neither sets
 * a dirty bit nor requests a rebind, and executeBindings only clears the flags, so in this class
 * the stored model never reaches a view.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.appcenter.R;

import com.torvenix.pellanix.BR;
import app.comment.AppVipGiftVM;

public class SimpleRecyclerBinding extends FragmentMineBinding {
  @Nullable
  public static final IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // The RecyclerView takes index 1 because index 0 belongs to the root, hence the array size of
    // 2.
    sViewsWithIds.put(R.id.recycler_view, 1);
  }

  // views
  @NonNull
  public final LinearLayout mboundView0;

  public long mDirtyFlags = -1L;

  public SimpleRecyclerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  public SimpleRecyclerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any nonzero value makes hasPendingBindings return true until executeBindings runs.
        mDirtyFlags = 0x2L;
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
    if (BR.viewModel == variableId) {
      // Unknown ids return false; only BR.viewModel is accepted.
      setViewModel((AppVipGiftVM) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  // Only stores the value; nothing in this layout is bound to it.
  @Override
  public void setViewModel(@Nullable AppVipGiftVM Item) {
    // No flag is set here, so hasPendingBindings reports the same result after this call as before
    // it.
    this.mViewModel = Item;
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
}
