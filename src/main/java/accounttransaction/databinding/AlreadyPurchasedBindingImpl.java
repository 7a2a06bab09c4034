/*
 * Maps the root, the indicator and the fragment container of the already-purchased layout into a
 * three-slot array and hands the typed views to the base class. The layout binds no variables, so
 * the dirty-flag bookkeeping tracks one bit that invalidateAll sets and executeBindings clears.
 */
package accounttransaction.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.torvenix.pellanix.accounttransaction.R;

public class AlreadyPurchasedBindingImpl extends AlreadyPurchasedBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // These slot numbers fix where mapBindings stores each view; the constructor reads bindings[1]
    // as the indicator and bindings[2] as the pager, so the indices must stay in step with those
    // casts.
    sViewsWithIds.put(R.id.magicIndicator, 1);
    sViewsWithIds.put(R.id.fragmentContainer, 2);
  }

  // views
  @NonNull
  public final LinearLayout rootLayout;

  /**
   * Starts at -1 so every bit reads as dirty until the constructor's invalidateAll narrows it to
   * 0x1.
   */
  public long mDirtyFlags = -1L;

  public AlreadyPurchasedBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Three slots: the root at index 0 plus the two views with ids.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  public AlreadyPurchasedBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (com.torvenix.pellanix.basecommons.weight.NoHorizontalViewPager) bindings[2]
        , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[1]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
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
