/*
 * A concrete binding that finds views in an inflated layout by id and passes them to its parent
 * binding. It binds no variables and observes no fields, so its update cycle only sets and clears
 * a single dirty bit. The constructor maps the view tree, stores the root and tags it, then marks
 * everything dirty so that the next frame runs executeBindings once.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;

public class BatchManageBinding extends ActivityDraftsBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  // Maps view ids to their index in the bindings array
  static {
    sIncludes = null;
    // Index 0 is reserved for the root view, so the six ids take slots 1 to 6 and mapBindings is
    // given an array size of 7.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.action_bar, 1);
    sViewsWithIds.put(R.id.recycler_view, 2);
    sViewsWithIds.put(R.id.view, 3);
    sViewsWithIds.put(R.id.bottom_view, 4);
    sViewsWithIds.put(R.id.btn_select_all, 5);
    sViewsWithIds.put(R.id.btn_delete, 6);
  }

  @NonNull
  public final RelativeLayout mboundView0;

  /**
   * Every bit starts set, so hasPendingBindings reports true even before invalidateAll narrows the
   * flags to 0x1.
   */
  public long mDirtyFlags = -1L;

  public BatchManageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  public BatchManageBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // It passes 0 observed fields, which matches onFieldChange returning false for every change.
    super(bindingComponent, root, 0, (BamenActionBar) bindings[1], (RelativeLayout) bindings[4], (Button) bindings[6], (Button) bindings[5], (RecyclerView) bindings[2], (View) bindings[3]);
    mboundView0 = (RelativeLayout) bindings[0];
    mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // The lock on this keeps the flag consistent between a thread calling invalidateAll and the
    // one running executeBindings.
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
}
