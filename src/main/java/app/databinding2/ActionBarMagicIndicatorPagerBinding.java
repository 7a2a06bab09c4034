/*
 * Binds a layout whose root is a LinearLayoutCompat holding an action bar, a MagicIndicator and a
 * ViewPager. The two-argument constructor lets mapBindings fill a four-slot array, with the root
 * at 0 and the id-mapped views at 1 to 3. The array constructor passes slots 1 to 3 to the parent
 * and keeps slot 0 as rootLayout. One dirty flag drives rebinding: construction ends in
 * invalidateAll, and executeBindings only clears the flag because nothing here is bound to data.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager.widget.ViewPager;


import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;

import net.lucode.hackware.magicindicator.MagicIndicator;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActionBarMagicIndicatorPagerBinding extends CommonGameCategoryBinding {
  @Nullable
  public static final IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  // view ids mapped to their index in the bindings array
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.action_bar, 1);
    sViewsWithIds.put(R.id.magic_indicator_details, 2);
    sViewsWithIds.put(R.id.view_pager, 3);
  }

  @NonNull
  public final LinearLayoutCompat rootLayout;

  public ActionBarMagicIndicatorPagerBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The count 4 is one slot for the root plus the three ids mapped above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  public ActionBarMagicIndicatorPagerBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (BamenActionBar) bindings[1]
        , (MagicIndicator) bindings[2]
        , (ViewPager) bindings[3]
        );
    this.rootLayout = (LinearLayoutCompat) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // This body runs after the field initializers, so the all-ones start value of mDirtyFlags is
    // replaced by 0x1 here; hasPendingBindings then stays true until executeBindings sets the flag
    // to 0.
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

  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
