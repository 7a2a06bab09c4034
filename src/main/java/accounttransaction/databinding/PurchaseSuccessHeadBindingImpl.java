/*
 * Fills the three texts of purchase_success_head from the bound state, using three dirty bits: 0x1
 * when the observed info object reports a change, 0x2 when setState runs, and 0x4 from
 * invalidateAll. executeBindings treats any of these bits as a reason to reread everything. It
 * takes the state's bargainDialog object, observes it in registration slot 0, and copies its
 * create time, order number and amount text into the title, subtitle and price views. A change
 * notification from that object feeds back through onFieldChange, which sets 0x1 and triggers
 * another pass.
 */
package accounttransaction.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import accounttransaction.viewmodel.TransactionDetailViewModel;
import app.goodsdetail.TransactionDetailsViewModel;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.torvenix.pellanix.BR;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class PurchaseSuccessHeadBindingImpl extends PurchaseSuccessHeadBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Null because this layout's views are found through their binding tags rather than through an
   * id map.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds = null;

  // views
  @NonNull
  public final LinearLayoutCompat rootLayout;

  public PurchaseSuccessHeadBindingImpl(@Nullable final DataBindingComponent bindingComponent,
      @NonNull final View root) {
    // Four slots: the root in slot 0 and the three text views in slots 1 to 3.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  public PurchaseSuccessHeadBindingImpl(final DataBindingComponent bindingComponent,
      final View root, final Object[] bindings) {
    // The 1 reserves one observable registration slot, which executeBindings uses for the info
    // object; the views map as title from slot 2, subtitle from slot 3 and price from slot 1.
    super(bindingComponent, root, 1
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        );
    this.rootLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
    // Clears the binding tags on the root and on each text view now that mapping has used them.
    this.rootLayout.setTag(null);
    this.titleText.setTag(null);
    this.subtitleText.setTag(null);
    this.priceText.setTag(null);
    setRootTag(root);
    // Sets 0x4 so that the first pass runs and rebinds the texts even before any state is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any nonzero value, including the all-ones initial value, means a pass is still owed.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only BR.state is accepted; any other id returns false so that callers can tell the variable
    // was not set.
    if (BR.state == variableId) {
      setState((TransactionDetailViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setState(@Nullable TransactionDetailViewModel State) {
    // Stores without comparing with the old value, so setting the same state again still sets 0x2
    // and reruns the texts.
    this.mState = State;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    // Tells listeners of this binding that its state property changed, before the rebind is
    // scheduled.
    notifyPropertyChanged(BR.state);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Slot 0 is the slot executeBindings registers the info object under, so only that
        // object's notifications arrive here.
        return onInfoChanged((TransactionDetailsViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onInfoChanged(TransactionDetailsViewModel Info, int fieldId) {
    switch (fieldId) {
      // Only an all-properties change marks the binding dirty; a notification for any single field
      // id returns false and schedules no pass.
      case BR._all: {
        synchronized(this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Takes a copy of the flags and clears them under the lock, so a change arriving during this
      // pass sets fresh bits and schedules another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String infoTime = null;
    java.lang.String infoOrderNo = null;
    app.goodsdetail.TransactionDetailsViewModel info = null;
    java.lang.String infoPrice = null;
    // mState is read once into a local, so the whole pass uses a single state object.
    accounttransaction.viewmodel.TransactionDetailViewModel state = mState;

    if ((dirtyFlags & 0x7L) != 0) {



      if (state != null) {
        // read state.info
        info = state.bargainDialog;
      }
      // Runs even when info is null; ViewDataBinding then drops the observer from the previously
      // registered object, otherwise it moves the observer to the new one.
      updateRegistration(0, info);


      if ((dirtyFlags & 0x7L) != 0) {
        // A null state or null info leaves all three strings null; for example, setState(null)
        // gives flags 0x2, and each view then gets null text, which clears it.
        if(info != null) {
          // read state.info.time
          infoTime = info.getCreateTime();
          // read state.info.orderNo
          infoOrderNo = info.orderNo;
          // read state.info.price
          infoPrice = info.getAmountText();
        }
    }
    }
    // batch finished
    if ((dirtyFlags & 0x7L) != 0) {
      // TextViewBindingAdapter.setText skips the call when the new text has the same content as
      // the current one, so an unchanged time causes no redraw.
      TextViewBindingAdapter.setText(this.titleText, infoTime);
      TextViewBindingAdapter.setText(this.subtitleText, infoOrderNo);
      TextViewBindingAdapter.setText(this.priceText, infoPrice);
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): state.info
      flag 1 (0x2L): state
      flag 2 (0x4L): null
    flag mapping end*/
}
