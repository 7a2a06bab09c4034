/*
 * Concrete binding for a recharge result screen built on TransactionDetailsBinding: it wires
 * primaryButton to the model's openMall and secondaryButton to openVipCenter. setData, reached
 * through setVariable with BR.viewModel, stores the model, sets dirty bit 0x1 and requests a
 * rebind; invalidateAll sets bit 0x2. executeBindings takes and clears the flags under the lock.
 * When either bit is set, it points two lazily created, reused listener objects at the current
 * model and installs them through BindingAdapters.setOnClickWithInterval. With a null model both
 * buttons receive a null listener.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import app.util.BindingAdapters;

import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.torvenix.pellanix.usercenter.R;

import com.torvenix.pellanix.BR;
import usercenter.vm.TransactionDetailsViewModel;

public class RechargeResultBinding extends TransactionDetailsBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Ids fill slots 3 to 7; slots 1 and 2 are the two buttons, found by their tags, and slot
        // 0 is the root, for 8 slots in all.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.action_bar, 3);
        sViewsWithIds.put(R.id.txt_recharge_money, 4);
        sViewsWithIds.put(R.id.txt_congratulations, 5);
        sViewsWithIds.put(R.id.img_vip_grade, 6);
        sViewsWithIds.put(R.id.txt_bay_bmcard, 7);
    }
    // views
    @NonNull
    public final LinearLayout rootLayout;
    // listeners
    public RechargeResultBinding.RightClickListener rightClickHandler;
    public RechargeResultBinding.LeftClickListener leftClickHandler;

    public RechargeResultBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    /**
     * Slots map onto the superclass parameters in its order: bindings[2] becomes primaryButton,
     * bindings[1] secondaryButton, bindings[7] (txt_bay_bmcard) titleText and bindings[4]
     * (txt_recharge_money) timeText.
     */
    public RechargeResultBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (BamenActionBar) bindings[3]
            , (Button) bindings[2]
            , (Button) bindings[1]
            , (ImageView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            );

        // Both buttons receive click listeners from the bindings, so their mapping tags are
        // cleared along with the root's.
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        // Replaces the all-ones initial value of mDirtyFlags with 0x2, so the first pass installs
        // the listeners.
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
        // The variable id is BR.viewModel even though the setter is setData; any other id is
        // rejected with false.
        if (BR.viewModel == variableId) {
            setData((TransactionDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable TransactionDetailsViewModel Data) {
        this.data = Data;
        synchronized(this) {
            // OR keeps any pending invalidation bit; for example 0x2 becomes 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Observers are notified under BR.viewModel, the same id that setVariable accepts.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TransactionDetailsViewModel data = this.data;
        LeftClickListener dataOpenMallAndroidViewViewOnClickListener = null;
        RightClickListener dataOpenVipCenterAndroidViewViewOnClickListener = null;
        // Mask 0x3 means a new model or a full invalidation both rebuild the listeners; when data
        // is null both stay null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (data != null) {
                    // read data::openMall
                    LeftClickListener dataOpenMallAndroidViewViewOnClickListener1 = leftClickHandler;
                    if (dataOpenMallAndroidViewViewOnClickListener1 == null) {
                        dataOpenMallAndroidViewViewOnClickListener1 = new LeftClickListener();
                        leftClickHandler = dataOpenMallAndroidViewViewOnClickListener1;
                    }
                    // bindData returns the cached listener re-pointed at data, so repeated passes
                    // reuse one object per button.
                    dataOpenMallAndroidViewViewOnClickListener = dataOpenMallAndroidViewViewOnClickListener1.bindData(data);

                    // read data::openVipCenter
                    RightClickListener dataOpenVipCenterAndroidViewViewOnClickListener1 = rightClickHandler;
                    if (dataOpenVipCenterAndroidViewViewOnClickListener1 == null) {
                        dataOpenVipCenterAndroidViewViewOnClickListener1 = new RightClickListener();
                        rightClickHandler = dataOpenVipCenterAndroidViewViewOnClickListener1;
                    }
                    dataOpenVipCenterAndroidViewViewOnClickListener = dataOpenVipCenterAndroidViewViewOnClickListener1.bindData(data);
                }
        }
        // Uses the same condition as the block above, so the buttons always receive the listeners
        // just computed in this pass.
        if ((dirtyFlags & 0x3L) != 0) {

            BindingAdapters.setOnClickWithInterval(this.primaryButton, dataOpenMallAndroidViewViewOnClickListener, null);
            BindingAdapters.setOnClickWithInterval(this.secondaryButton, dataOpenVipCenterAndroidViewViewOnClickListener, null);
        }
    }
    // Listener Stub Implementations
    public static class RightClickListener implements android.view.View.OnClickListener{
        public TransactionDetailsViewModel data;

        public RightClickListener bindData(TransactionDetailsViewModel data) {
            this.data = data;
            return (data == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View view) {
            // Calls openVipCenter on the model last passed to bindData; this listener is installed
            // on secondaryButton.
            data.openVipCenter(view);
        }
    }
    /**
     * Forwards a click on primaryButton to openMall; as with RightClickListener, bindData returns
     * null for a null model so no handler is installed.
     */
    public static class LeftClickListener implements android.view.View.OnClickListener{
        public TransactionDetailsViewModel data;

        public LeftClickListener bindData(TransactionDetailsViewModel data) {
            this.data = data;
            return (data == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View view) {
            data.openMall(view);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
