/*
 * Concrete binding for the one-key register dialog. One walk of the view tree fills a bindings
 * array indexed by the static viewIds table, and the slots are then handed to the parent in its
 * own order. The root LinearLayout takes slot 0. With no variables or observables, the dirty flags
 * only record whether a rebind request is outstanding.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.basecommons.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class OnekeyRegisterBindingImpl extends OnekeyRegisterBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts includes = null;
  @Nullable
  public static final SparseIntArray viewIds = new SparseIntArray();

  static {
    // view id -> index in the bindings array
    viewIds.put(R.id.ll_dialog_container, 1);
    // Five ids at slots 1 to 5, plus the root at 0, give the array length of 6 passed below.
    viewIds.put(R.id.tv_dialog_showUsername, 2);
    viewIds.put(R.id.tv_dialog_showPassword, 3);
    viewIds.put(R.id.tv_i_know, 4);
    viewIds.put(R.id.tv_save_to_album, 5);
  }

  @NonNull
  public final LinearLayout rootLayout;

  public OnekeyRegisterBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // One traversal fills six slots; a missing id leaves its slot null.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewIds));
  }

  public OnekeyRegisterBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Reordered for the parent: tv_dialog_showPassword is slot 3 and is passed second, and
    // tv_dialog_showUsername is slot 2 and is passed third.
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[1]
        , (TextView) bindings[3]
        , (TextView) bindings[2]
        , (TextView) bindings[4]
        , (TextView) bindings[5]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    // Removes the root's mapping tag, then setRootTag stores this binding on the root for lookup
    // through DataBindingUtil.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Replaces the all-ones value set by the field initializer with 1 and queues the first rebind.
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // There are no expressions, so this only marks the binding as clean.
        dirtyFlags = 0L;
    }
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
      // Any nonzero value counts as pending, whether it is the initial all-ones value or the 1 set
      // by invalidateAll.
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns true for any id and discards the value.
    return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so this always reports that no rebind is needed.
    return false;
  }

  // dirty flag
  public  long dirtyFlags = 0xffffffffffffffffL;
}
