/*
 * Binds the voucher-acquisition screen so that its receive button calls the view model's
 * onRetryClick. setViewModel stores the model, sets dirty bit 0x1 and requests a rebind, while
 * invalidateAll sets bit 0x2. executeBindings takes a copy of the flags and clears them under the
 * lock. If either bit is set, it wraps the current model in a reused OnClickListenerImpl and
 * passes that to BindingAdapters.setOnClickWithInterval for the button. With no model, the
 * listener passed is null.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.appcenter.R;

import com.torvenix.pellanix.BR;
import app.util.BindingAdapters;
import app.voucher.VoucherAcquisitionVM;

public class CashCouponBinding extends ActivityVoucherAcquisitionBinding {
  @Nullable
  public static final IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.action_bar, 2);
    sViewsWithIds.put(R.id.tv_cash_coupon_activity, 3);
    sViewsWithIds.put(R.id.recycler_view, 4);
  }

  // views
  @NonNull
  public final RelativeLayout mboundView0;
  // listeners
  public CashCouponBinding.OnClickListenerImpl mClickListener;

  public long mDirtyFlags = -1L;

  public CashCouponBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The array has five slots: index 0 is the root, 1 is the tagged receive button, and 2 to 4
    // come from sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  public CashCouponBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar) bindings[2]
        , (android.widget.Button) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        , (android.widget.TextView) bindings[3]
        );
    this.receiveButton.setTag(null);
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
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
    if (BR.viewModel == variableId) {
      setViewModel((VoucherAcquisitionVM) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable VoucherAcquisitionVM item) {
    this.mViewModel = item;
    synchronized(this) {
      // OR-ing keeps any bit already pending, such as 0x2 from invalidateAll, so the next pass
      // still sees it.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and then clearing inside the lock means a setViewModel that arrives during the
      // rest of this method sets a fresh bit, which is bound on the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    VoucherAcquisitionVM item = mViewModel;
    CashCouponBinding.OnClickListenerImpl itemOnRetryClickAndroidViewViewOnClickListener = null;
    // Example: right after construction the flags are 0x2, and 0x2 & 0x3 = 2, so the click setup
    // runs even when no model has been set yet.
    if ((dirtyFlags & 0x3L) != 0) {



        if (item != null) {
            // read item::onRetryClick
            itemOnRetryClickAndroidViewViewOnClickListener = (((mClickListener == null) ? (mClickListener = new CashCouponBinding.OnClickListenerImpl()) : mClickListener).setValue(item));
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      BindingAdapters.setOnClickWithInterval(this.receiveButton, itemOnRetryClickAndroidViewViewOnClickListener, null);
    }
  }

  public static class OnClickListenerImpl implements android.view.View.OnClickListener{
    public VoucherAcquisitionVM value;
    public OnClickListenerImpl setValue(VoucherAcquisitionVM value) {
      this.value = value;
      // Returns this only when a model is held, so a listener is handed out only while it has a
      // model to forward clicks to.
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      this.value.onRetryClick(arg0); 
    }
  }
  /* flag mapping
      flag 0 (0x1L): item
      flag 1 (0x2L): null
    flag mapping end*/
}
