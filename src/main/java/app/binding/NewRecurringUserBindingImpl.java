/*
 * Concrete binding for the voucher dialog layout. It maps the layout's seven views that have ids,
 * plus the root, passes those seven to the base class and keeps its own rootLayout reference. With
 * no variables, the dirty flag only lets the rebind cycle report pending work and then clear it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.zhekougame.R;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

public class NewRecurringUserBindingImpl extends NewRecurringUserBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title_tv, 1);
    sViewsWithIds.put(R.id.content_tv, 2);
    sViewsWithIds.put(R.id.recycler_view, 3);
    sViewsWithIds.put(R.id.btn_go_voucher, 4);
    sViewsWithIds.put(R.id.rl_img, 5);
    sViewsWithIds.put(R.id.relative_recurring, 6);
    sViewsWithIds.put(R.id.iv_close, 7);
  }

  @NonNull
  public final RelativeLayout rootLayout;

  public long mDirtyFlags;

  public NewRecurringUserBindingImpl(@Nullable DataBindingComponent _bindingComponent,
      @NonNull View _root) {
    // Eight slots are used: index 0 for the root and 1 to 7 for the ids listed in sViewsWithIds.
    this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 8, sIncludes, sViewsWithIds));
  }

  public NewRecurringUserBindingImpl(DataBindingComponent _bindingComponent, View _root,
      Object[] _bindings) {
    // Arguments follow the base constructor's parameter order, so indices are read out of
    // sequence, for example btnGoVoucher from 4 and titleTv from 1. A mismatch would throw
    // ClassCastException or assign the wrong view.
    super(_bindingComponent, _root, 0
        , (Button) _bindings[4]
        , (TextView) _bindings[2]
        , (ImageView) _bindings[7]
        , (RecyclerView) _bindings[3]
        , (ImageView) _bindings[6]
        , (RelativeLayout) _bindings[5]
        , (TextView) _bindings[1]
        );
    this.mDirtyFlags = -1L;
    rootLayout = (RelativeLayout) _bindings[0];
    rootLayout.setTag(null);
    setRootTag(_root);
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
    // There are no variables, so any id with any value is ignored while true is returned.
    return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // A pass has nothing to set on the views and only clears the flag.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
