/*
 * Concrete binding for the installation method dialog. It finds both text views in one pass over
 * the tree and passes them to the parent. Each id maps to a fixed slot in the bindings array, with
 * slot 0 kept for the root. Since nothing is bound from data, the dirty flags only track whether a
 * rebind is pending.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.basecommons.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class InstallationMethodBindingImpl extends InstallationMethodBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts includes = null;
  @Nullable
  public static final SparseIntArray viewIds = new SparseIntArray();

  static {
    // view id -> index in the bindings array
    viewIds.put(R.id.tv_assistant_installation, 1);
    // Two ids plus the root at slot 0 give the array size of 3 passed to mapBindings.
    viewIds.put(R.id.tv_browser_installation, 2);
  }

  @NonNull
  public final LinearLayoutCompat rootLayout;

  public InstallationMethodBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Searches the tree once and returns a 3-entry array; any id that is not found leaves a null
    // in its slot.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewIds));
  }

  public InstallationMethodBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 1 becomes tvAssistantInstallation and slot 2 becomes tvBrowserInstallation, matching
    // the parent's parameter order.
    super(bindingComponent, root, 0
        , (AppCompatTextView) bindings[1]
        , (AppCompatTextView) bindings[2]
        );
    this.rootLayout = (LinearLayoutCompat) bindings[0];
    // Clears the tag left on the root during mapping, then setRootTag attaches this binding to the
    // root for later lookup.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Overwrites the all-ones initial flags with 1 and requests the first rebind.
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // With no expressions to evaluate, running the bindings only resets the pending state.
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
      // True from construction until executeBindings has run once.
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Accepts any id and keeps nothing, so setting a variable changes nothing on screen.
    return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable is tracked, so this never asks for a rebind.
    return false;
  }

  // dirty flag
  public  long dirtyFlags = 0xffffffffffffffffL;
}
