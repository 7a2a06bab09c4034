/*
 * Concrete binding for the real-name authentication dialog. The viewIds table gives each of eight
 * ids a slot from 1 to 8, with the root FrameLayout at slot 0. One tree walk fills the bindings
 * array, and its entries are cast and passed to the parent in parameter order. There are no
 * variables or observed fields, so the dirty flags only indicate whether a rebind is pending.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.basecommons.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class RealAuthenticationBindingImpl extends RealAuthenticationBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts includes = null;
  @Nullable
  public static final SparseIntArray viewIds = new SparseIntArray();

  static {
    // view id -> index in the bindings array
    viewIds.put(R.id.pb_loading, 1);
    // Eight ids plus the root slot give the array length of 9 used by mapBindings.
    viewIds.put(R.id.ll_real_container, 2);
    viewIds.put(R.id.tv_real_title, 3);
    viewIds.put(R.id.tv_real_content, 4);
    viewIds.put(R.id.tv_real_verification, 5);
    viewIds.put(R.id.btu_real_weChat, 6);
    viewIds.put(R.id.btn_real_cardId, 7);
    viewIds.put(R.id.btn_cancel, 8);
  }

  @NonNull
  public final FrameLayout rootLayout;

  public RealAuthenticationBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // A single traversal fills nine slots, and a null is left wherever an id is absent from the
    // tree.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includes, viewIds));
  }

  public RealAuthenticationBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots are rearranged into the parent's parameter order: btn_cancel is slot 8 but comes
    // first, and pb_loading is slot 1 but comes fifth.
    super(bindingComponent, root, 0
        , (Button) bindings[8]
        , (Button) bindings[7]
        , (Button) bindings[6]
        , (LinearLayoutCompat) bindings[2]
        , (ProgressBar) bindings[1]
        , (AppCompatTextView) bindings[4]
        , (AppCompatTextView) bindings[3]
        , (AppCompatTextView) bindings[5]
        );
    // The root must be a FrameLayout, otherwise this cast throws ClassCastException.
    this.rootLayout = (FrameLayout) bindings[0];
    this.rootLayout.setTag(null);
    // After the root's mapping tag is cleared, this records the binding on the root view for
    // lookup.
    setRootTag(root);
    // Turns the initial all-ones flags into 1 and requests the first rebind.
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // No values are bound, so running the bindings only resets the flags to 0.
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
      // Pending from construction or invalidateAll until executeBindings runs.
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Reports true for every id without storing the value.
    return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields exist, so this never requests a rebind.
    return false;
  }

  // dirty flag
  public  long dirtyFlags = 0xffffffffffffffffL;
}
