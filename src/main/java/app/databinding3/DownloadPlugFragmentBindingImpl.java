/*
 * Concrete binding for the download plug dialog. It finds all its views by id in one pass over the
 * tree and hands them to the abstract parent in that class's parameter order. The static viewIds
 * table gives each id a fixed slot in the bindings array, and slot 0 is kept for the root. There
 * are no variables or observed fields, so the dirty flags only record whether a rebind is pending,
 * and executeBindings simply clears them.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.basecommons.R;
import com.torvenix.pellanix.basecommons.weight.BaseProgressButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DownloadPlugFragmentBindingImpl extends DownloadPlugFragmentBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts includes = null;
  @Nullable
  public static final SparseIntArray viewIds = new SparseIntArray();

  static {
    // view id -> index in the bindings array
    viewIds.put(R.id.tv_title, 1);
    // Slots start at 1 because mapBindings places the root at index 0. The highest slot, 6, plus
    // the root gives the array size of 7 used below.
    viewIds.put(R.id.tv_brief_introduction, 2);
    viewIds.put(R.id.ic_plug_type, 3);
    viewIds.put(R.id.tv_update_info, 4);
    viewIds.put(R.id.btn_progress, 5);
    viewIds.put(R.id.tv_cancel, 6);
  }

  @NonNull
  public final LinearLayoutCompat rootLayout;

  public DownloadPlugFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings walks the view tree once and returns an array of 7 entries: the root plus the
    // six ids above. A view that is not found leaves its slot null.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewIds));
  }

  public DownloadPlugFragmentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots are reordered to match the parent's parameter list. For example, tv_title sits in slot
    // 1, so bindings[1] is passed fifth and becomes tvTitle.
    super(bindingComponent, root, 0
        , (BaseProgressButton) bindings[5]
        , (AppCompatImageView) bindings[3]
        , (AppCompatTextView) bindings[2]
        , (AppCompatTextView) bindings[6]
        , (AppCompatTextView) bindings[1]
        , (AppCompatTextView) bindings[4]
        );
    this.rootLayout = (LinearLayoutCompat) bindings[0];
    // Clears the root's tag after mapping. setRootTag then stores this binding on the root view so
    // DataBindingUtil can find it again from that view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Runs after the field initializers, so it replaces the initial all-ones dirtyFlags with 1 and
    // schedules the first rebind.
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // Nothing is bound from variables, so running the bindings only marks the state as clean.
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
      // Stays true from construction until the first executeBindings resets the flags to 0.
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Reports true for every id without storing the value, so variables set on this binding have
    // no effect.
    return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable is registered, so a field change never triggers a rebind.
    return false;
  }

  // dirty flag
  public  long dirtyFlags = 0xffffffffffffffffL;
}
