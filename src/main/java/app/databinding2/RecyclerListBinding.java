/*
 * Binds a LinearLayout root holding a RecyclerView to AppRechargeGiftBinding and accepts one
 * variable, BR.viewModel, of type AppRechargeGiftVM. setVariable routes that id to setModel, which
 * only stores the reference in the inherited model field. invalidateAll sets dirtyFlags to 0x2,
 * and executeBindings clears it without reading either the model or the views.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import app.comment.AppRechargeGiftVM;
import com.torvenix.pellanix.BR;

import com.torvenix.pellanix.appcenter.R;

/**
 * Binding for a list with one viewModel variable of type AppRechargeGiftVM.
 */
public class RecyclerListBinding extends AppRechargeGiftBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.recycler_view, 1);
  }

  @NonNull
  public final LinearLayout rootLayout;

  public long dirtyFlags = -1;

  public RecyclerListBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  public RecyclerListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (RecyclerView) bindings[1]);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Any other id leaves the model untouched and returns false. Null passes the cast and clears
    // model, while a variable of another type fails the cast with ClassCastException.
    if (BR.viewModel == variableId) {
      setModel((AppRechargeGiftVM) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setModel(@Nullable AppRechargeGiftVM Model) {
    // Sets no dirty bit and requests no rebind, so this call does not change what
    // hasPendingBindings returns.
    this.model = Model;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default: return false;
    }
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }
}
