/*
 * A concrete binding for a layout whose root is a LinearLayout. It maps the view tree by id into a
 * four-slot array and hands the action bar, recycler view and text view to its parent binding. It
 * binds no variables. Its dirty-flag cycle is minimal: invalidateAll sets one bit and requests a
 * rebind, and executeBindings only clears the flags.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;

public class GoodGamePushBinding extends ActivityGoodGamePushBinding  {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  // Maps view ids to their index in the bindings array
  static {
    sIncludes = null;
    // Slot 0 holds the root, so the three ids fill slots 1 to 3 and mapBindings is given a size of
    // 4.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ab_title, 1);
    sViewsWithIds.put(R.id.tv_good_game_push_content, 2);
    sViewsWithIds.put(R.id.recycler_view, 3);
  }

  @NonNull
  public final LinearLayout mboundView0;

  /**
   * The flags start at all bits set, so bindings count as pending until the first executeBindings
   * clears them to 0.
   */
  public long mDirtyFlags = -1L;

  public GoodGamePushBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  public GoodGamePushBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The arguments go in the parent constructor's order (action bar, recycler view, text view),
    // not in slot order, so slot 3 is passed before slot 2.
    super(bindingComponent, root, 0, (BamenActionBar) bindings[1], (RecyclerView) bindings[3], (TextView) bindings[2]);
    mboundView0 = (LinearLayout) bindings[0];
    mboundView0.setTag(null);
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
}
