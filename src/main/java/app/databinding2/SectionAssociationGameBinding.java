/*
 * Exposes the action bar and list of the section game layout after one walk of the view tree into
 * a three-slot array. Unlike the Impl classes, it keeps no dirty flags: hasPendingBindings always
 * returns false, and executeBindings does nothing.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.recyclerview.widget.RecyclerView;
import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;

/** Binding of R.layout.activity_section_association_game: the action bar and the list of games; no variables. */
public class SectionAssociationGameBinding extends ViewDataBinding {
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.action_bar, 1);
    sViewsWithIds.put(R.id.recycler_view, 2);
  }

  @NonNull
  public final BamenActionBar actionBar;

  @NonNull
  public final RecyclerView recyclerView;

  public SectionAssociationGameBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Passes null for included layouts; 3 is one past the highest slot, 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private SectionAssociationGameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 0 means no observable fields; the views are read from the array only after the base is
    // built.
    super(bindingComponent, root, 0);
    actionBar = (BamenActionBar) bindings[1];
    recyclerView = (RecyclerView) bindings[2];
    ((View) bindings[0]).setTag(null);
    // Stores this binding on the root view so it can be found from the view later.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Only schedules a rebind, since there is no flag to set.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // With no dirty state, a binding of this class never reports pending work, even right after
    // invalidateAll.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Rejects every id.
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
