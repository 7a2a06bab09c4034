/*
 * Data binding for a layout with no variables. mapBindings walks the root and fills a three-slot
 * array: slot 0 is the root, and slots 1 and 2 are the views that sViewsWithIds maps there. The
 * constructor casts those two into the public fields, clears the root's layout tag, marks the root
 * as bound and requests a rebind. That rebind does nothing, because executeBindings is empty.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pellanix.forum.widget.NoScrollViewPager;
import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;

/** Binding of R.layout.activity_bm_anli_collection: the action bar and the pager of the two pages; no variables. */
public class ActivityBmAnliCollectionBinding extends ViewDataBinding {
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // These numbers are slots in the mapBindings array. The 3 passed in the constructor must
    // exceed the largest of them.
    sViewsWithIds.put(R.id.action_bar, 1);
    sViewsWithIds.put(R.id.view_pager, 2);
  }

  @NonNull
  public final BamenActionBar actionBar;

  @NonNull
  public final NoScrollViewPager viewPager;

  public ActivityBmAnliCollectionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // If a mapped id is missing from the inflated layout, its slot stays null and the NonNull
    // field is null.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private ActivityBmAnliCollectionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    actionBar = (BamenActionBar) bindings[1];
    viewPager = (NoScrollViewPager) bindings[2];
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // This answers false even right after invalidateAll, because there is no data to bind.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
  }
}
