/*
 * Concrete binding for the watch-video task layout. It shows two strings from a SignInState in two
 * text views and passes a ClickHandler to a third view through an interval-click adapter. Each
 * setter, and each property change on the state, ORs a bit into mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those flags under the lock and touches only the views
 * whose bits are set. The state is observed as local field 0, so a change to only progressHint or
 * bonusText refreshes just that view, while a whole-object change refreshes both.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.torvenix.pellanix.usercenter.R;
import com.torvenix.pellanix.BR;

public class EarnBeansBinding extends TaskWatchVideoBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includeInfo = null;
    @Nullable
    public static final SparseIntArray viewIdMap;
    static {
        // Only the three views without expressions are mapped by id; slot 0 is the root, and slots
        // 1 to 3 hold the bound text views, which are found by their binding tags.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.iv_semicircle_video, 4);
        viewIdMap.put(R.id.tv_earn_beans, 5);
        viewIdMap.put(R.id.iv_spring_festival_welfare, 6);
    }
    // listeners
    public ClickHandlerListener mClickHandlerListener;
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public EarnBeansBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A length of 7 covers slots 0 through 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includeInfo, viewIdMap));
    }
    public EarnBeansBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, slot 0, is reserved for observing the SignInState passed to
        // setTaskItem.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // These three views carry binding expressions, so their lookup tags are cleared once the
        // views are held in fields.
        this.timeText.setTag(null);
        this.rewardText.setTag(null);
        this.statusText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-refresh bit and appears in every mask executeBindings tests
                // (0x12, 0x1d, 0x19, 0x15), so the first pass sets all three views.
                mDirtyFlags = 0x10L;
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
        // Routes by BR id; any other id makes the method return false, signalling that the
        // variable does not belong to this layout.
        if (BR.clickListener == variableId) {
            setClickListener((app.vip.ClickHandler) variable);
        }
        else if (BR.taskItem == variableId) {
            setTaskItem((app.signin.SignInState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable app.vip.ClickHandler ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // Only bit 0x2 is marked because the handler is not observed; 0x2 falls only in mask
            // 0x12, so neither text view is rewritten.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickListener);
        // Schedules a pass rather than running one, so several setters called in a row share a
        // single executeBindings.
        super.requestRebind();
    }
    @Override
    public void setTaskItem(@Nullable app.signin.SignInState TaskItem) {
        // Moves the slot 0 observer from the previous state to this one, so later property changes
        // on the new state reach onFieldChange.
        updateRegistration(0, TaskItem);
        this.mTaskItem = TaskItem;
        synchronized(this) {
            // Bit 0x1 refreshes both texts, since 0x1 & 0x19 and 0x1 & 0x15 are both non-zero, but
            // leaves the listener alone because 0x1 & 0x12 is 0.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.taskItem);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is registered; any other id returns false, so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeVoucher((app.signin.SignInState) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVoucher(app.signin.SignInState Voucher, int fieldId) {
        // BR._all means any property may have changed, so the whole-object bit is set.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.progressHint) {
            synchronized(this) {
                    // 0x4 falls only in mask 0x15, so only rewardText is rewritten.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.bonusText) {
            synchronized(this) {
                    // 0x8 falls only in mask 0x19, so only timeText is rewritten.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // Other properties of the state are not shown in this layout, so they trigger no rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a setter that runs during this pass sets
            // fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.text.Spanned voucherProgressHint = null;
        java.lang.String voucherBonusText = null;
        ClickHandlerListener clickListenerOnClick = null;
        app.vip.ClickHandler clickListener = mClickListener;
        app.signin.SignInState voucher = mTaskItem;

        // 0x12 is the handler bit or the full-refresh bit.
        if ((dirtyFlags & 0x12L) != 0) {

                // With a null handler the local stays null, so statusText receives a null
                // listener.
                if (clickListener != null) {
                    // the listener wrapper is created once and reused
                    if (mClickHandlerListener == null) {
                        mClickHandlerListener = new ClickHandlerListener();
                    }
                    clickListenerOnClick = mClickHandlerListener.setValue(clickListener);
                }
        }
        // 0x1d is the union of every bit that affects the state's text, so both reads are skipped
        // when only the handler changed.
        if ((dirtyFlags & 0x1dL) != 0) {

            if (((dirtyFlags & 0x19L) != 0)) {

                    // With a null state the string stays null, and the view is set to null text
                    // rather than keeping its old value.
                    if (voucher != null) {
                        // read voucher.bonusText
                        voucherBonusText = voucher.getBonusText();
                    }
            }
            if (((dirtyFlags & 0x15L) != 0)) {

                    if (voucher != null) {
                        // read voucher.progressHint
                        voucherProgressHint = voucher.getProgressHint();
                    }
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // The bonus text goes to timeText, and the progress hint, a Spanned that keeps its
            // styling, goes to rewardText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, voucherBonusText);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rewardText, voucherProgressHint);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            // Handed to the app's setOnClickWithInterval adapter with null as the third argument.
            app.util.BindingAdapters.setOnClickWithInterval(this.statusText, clickListenerOnClick, null);
        }
    }
    // Listener Stub Implementations
    public static class  ClickHandlerListener implements android.view.View.OnClickListener{
        /**
         * onClick calls this without a null check; executeBindings only installs the wrapper after
         * giving it a non-null handler.
         */
        public app.vip.ClickHandler value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0); 
        }

        public ClickHandlerListener setValue(app.vip.ClickHandler value) {
            this.value = value;
            // Returns null for a null handler, so a caller installs no listener instead of one
            // that would fail on click.
            return value == null ? null : this;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): voucher
        flag 1 (0x2L): clickListener
        flag 2 (0x4L): voucher.progressHint
        flag 3 (0x8L): voucher.bonusText
        flag 4 (0x10L): null
    flag mapping end*/
}
