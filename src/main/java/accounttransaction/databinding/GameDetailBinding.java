/*
 * Binds the buy-now screen's layout to a BuyNowViewModel: nine LiveData values from the view model
 * feed text and visibility on eight views, and a click on backIcon toggles balance payment.
 * Changes arrive through setViewModel, invalidateAll and onFieldChange, and each of these only
 * records bits in mDirtyFlags. executeBindings later takes those bits and clears them under the
 * lock, re-reads only the LiveData whose bits are set and writes only the views fed by them. Bits
 * 0x1 to 0x100 stand for LiveData local fields 0 to 8, 0x200 for the view model variable and 0x400
 * for a full invalidation.
 */
package accounttransaction.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import app.util.BindingAdapters;
import accounttransaction.viewmodel.BuyNowViewModel;
import com.torvenix.pellanix.BR;
import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.ClickCallback;

import com.torvenix.pellanix.accounttransaction.R;
import com.torvenix.pellanix.basecommons.view.BmRoundCardImageView;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;

/**
 * Fills the view fields declared by ActivityBuyNowBinding and acts as the ClickCallback.Listener
 * for the backIcon click.
 */
public class GameDetailBinding extends ActivityBuyNowBinding implements ClickCallback.Listener {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views located by id only, each given a fixed slot from 10 to 28 in the array that
     * mapBindings fills. Slots 0 to 9 hold root and the views written below, so these numbers must
     * agree with the casts in the constructor.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.id_bab_activity_actionBar, 10);
        sViewsWithIds.put(R.id.trumpet_head, 11);
        sViewsWithIds.put(R.id.transaction_img, 12);
        sViewsWithIds.put(R.id.super_value_head, 13);
        sViewsWithIds.put(R.id.game_icon, 14);
        sViewsWithIds.put(R.id.game_name, 15);
        sViewsWithIds.put(R.id.game_label, 16);
        sViewsWithIds.put(R.id.game_server_label, 17);
        sViewsWithIds.put(R.id.game_server, 18);
        sViewsWithIds.put(R.id.game_recharge_amount_label, 19);
        sViewsWithIds.put(R.id.game_recharge_amount, 20);
        sViewsWithIds.put(R.id.text, 21);
        sViewsWithIds.put(R.id.cb_scan_code_payment, 22);
        sViewsWithIds.put(R.id.pay_recycleView, 23);
        sViewsWithIds.put(R.id.rl_anniversary_activity, 24);
        sViewsWithIds.put(R.id.linear_adv, 25);
        sViewsWithIds.put(R.id.iv_anniversary_bg, 26);
        sViewsWithIds.put(R.id.iv_anniversary_two_bg, 27);
        sViewsWithIds.put(R.id.tv_anniversary_trans_bean, 28);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout root;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback1;

    /**
     * Resolves all 29 slots, 0 to 28, in one pass over the view tree, then hands the array to the
     * other constructor.
     */
    public GameDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    public GameDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 9 as the local field count, one for each observed LiveData id 0 to 8, followed by
        // each slot cast to the type the superclass constructor expects; a slot holding a view of
        // another type throws ClassCastException here.
        super(bindingComponent, root, 9
            , (TextView) bindings[3]
            , (Button) bindings[9]
            , (CheckBox) bindings[22]
            , (BmRoundCardImageView) bindings[14]
            , (AppCompatTextView) bindings[16]
            , (AppCompatTextView) bindings[15]
            , (AppCompatTextView) bindings[20]
            , (AppCompatTextView) bindings[19]
            , (AppCompatTextView) bindings[18]
            , (AppCompatTextView) bindings[17]
            , (BamenActionBar) bindings[10]
            , (ImageView) bindings[5]
            , (ImageView) bindings[26]
            , (ImageView) bindings[27]
            , (LinearLayout) bindings[25]
            , (LinearLayout) bindings[7]
            , (TextView) bindings[6]
            , (RecyclerView) bindings[23]
            , (RelativeLayout) bindings[24]
            , (TextView) bindings[4]
            , (ConstraintLayout) bindings[13]
            , (TextView) bindings[21]
            , (ImageView) bindings[12]
            , (RelativeLayout) bindings[11]
            , (TextView) bindings[28]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (TextView) bindings[8]
            );
        // Clears the tag on each view this binding writes to, and on root, once the views have
        // been located.
        this.titleText.setTag(null);
        this.buyButton.setTag(null);
        this.backIcon.setTag(null);
        this.root = (android.widget.LinearLayout) bindings[0];
        this.root.setTag(null);
        this.payLayout.setTag(null);
        this.remarkText.setTag(null);
        this.sellerText.setTag(null);
        this.statusTextTwo.setTag(null);
        this.stockText.setTag(null);
        this.hintText.setTag(null);
        // Stores this binding on the root view so DataBindingUtil can find it again from that
        // view.
        setRootTag(root);
        // Source id 1 is handed back to _internalCallbackOnClick. The listener is created once here and
        // reused on every rebind.
        mCallback1 = new ClickCallback(this, 1);
        // Sets only 0x400, and every mask in executeBindings includes it, so the first pass reads
        // every LiveData and writes every view, including the one-time click listener on backIcon.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR: earlier bits can be dropped because 0x400 already
                // matches every mask they would.
                mDirtyFlags = 0x400L;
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
            setViewModel((BuyNowViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable BuyNowViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onNameChanged((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
            case 1 :
                return onBeanChanged((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
            case 2 :
                return onPriceChanged((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
            case 3 :
                return onVisibilityChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onFlagChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onHeadChanged((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
            case 6 :
                return onCountChanged((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
            case 7 :
                return onEnabledChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onRemarkChanged((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId BR._all marks a bit, here 0x1, and returning true reports that the binding
     * changed; any other fieldId is ignored. The eight handlers below follow the same pattern,
     * each with its own bit.
     */
    public final boolean onNameChanged(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> ViewModelTotalPrice, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onBeanChanged(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> ViewModelBuyPageContent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onPriceChanged(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> ViewModelPayAmountText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 drives hintText's visibility, not its text.
     */
    public final boolean onVisibilityChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelBuyPageVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onFlagChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelPayDisabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onHeadChanged(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> ViewModelDiscountText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onCountChanged(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> ViewModelPriceText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    public final boolean onEnabledChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelPayEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    public final boolean onRemarkChanged(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> ViewModelBalanceText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so every block in this pass works from the same view model even
        // if setViewModel runs meanwhile.
        BuyNowViewModel viewModel = mViewModel;
        java.lang.CharSequence viewModelBalanceTextValue = null;
        java.lang.CharSequence viewModelTotalPriceTextValue = null;
        boolean viewModelPayEnabledValueInverse = false;
        boolean viewModelPayDisabledValueInverse = false;
        java.lang.CharSequence viewModelBuyPageContentValue = null;
        boolean viewModelBuyPageVisibleValueInverse = false;
        java.lang.CharSequence viewModelPayAmountTextValue = null;
        java.lang.CharSequence viewModelDiscountTextValue = null;
        java.lang.CharSequence viewModelPriceTextValue = null;
        // 0x7ff is the union of all eleven bits; with none set, no LiveData is read here.
        if ((dirtyFlags & 0x7ffL) != 0) {
                // Each mask is the block's own LiveData bit plus 0x200 and 0x400. Example: a
                // priceText update sets 0x40; 0x40 & 0x601 is zero, so this block is skipped,
                // while 0x640 matches further down and only stockText is written.
                if ((dirtyFlags & 0x601L) != 0) {
                    LiveData viewModelTotalPriceText = null;
                    if (viewModel != null) {
                        // read viewModel.totalPriceText
                        viewModelTotalPriceText = viewModel.getTotalPriceText();
                    }
                    // Runs even when viewModel is null, so a null result drops the observer on
                    // slot 0 instead of leaving it on an earlier view model's LiveData.
                    updateLiveDataRegistration(0, viewModelTotalPriceText);
                    // A missing LiveData leaves the value null, and remarkText is then given that
                    // null.
                    if (viewModelTotalPriceText != null) {
                        // read viewModel.totalPriceText.getValue()
                        viewModelTotalPriceTextValue = (java.lang.CharSequence) viewModelTotalPriceText.getValue();
                    }
                }
                if ((dirtyFlags & 0x602L) != 0) {
                    LiveData viewModelBuyPageContent = null;
                    if (viewModel != null) {
                        // read viewModel.buyPageContent
                        viewModelBuyPageContent = viewModel.getBuyPageContent();
                    }
                    updateLiveDataRegistration(1, viewModelBuyPageContent);
                    if (viewModelBuyPageContent != null) {
                        // read viewModel.buyPageContent.getValue()
                        viewModelBuyPageContentValue = (java.lang.CharSequence) viewModelBuyPageContent.getValue();
                    }
                }
                if ((dirtyFlags & 0x604L) != 0) {
                    LiveData viewModelPayAmountText = null;
                    if (viewModel != null) {
                        // read viewModel.payAmountText
                        viewModelPayAmountText = viewModel.getPayAmountText();
                    }
                    updateLiveDataRegistration(2, viewModelPayAmountText);
                    if (viewModelPayAmountText != null) {
                        // read viewModel.payAmountText.getValue()
                        viewModelPayAmountTextValue = (java.lang.CharSequence) viewModelPayAmountText.getValue();
                    }
                }
                if ((dirtyFlags & 0x608L) != 0) {
                    LiveData viewModelBuyPageVisible = null;
                    if (viewModel != null) {
                        // read viewModel.buyPageVisible
                        viewModelBuyPageVisible = viewModel.getBuyPageVisible();
                    }
                    updateLiveDataRegistration(3, viewModelBuyPageVisible);
                    // read !viewModel.buyPageVisible.getValue()
                    viewModelBuyPageVisibleValueInverse = ViewDataBinding.safeUnbox(Boolean.valueOf(!ViewDataBinding.safeUnbox(viewModelBuyPageVisible != null
                            ? (java.lang.Boolean) viewModelBuyPageVisible.getValue() : null)));
                }
                if ((dirtyFlags & 0x610L) != 0) {
                    LiveData viewModelPayDisabled = null;
                    if (viewModel != null) {
                        // read viewModel.payDisabled
                        viewModelPayDisabled = viewModel.getPayDisabled();
                    }
                    updateLiveDataRegistration(4, viewModelPayDisabled);
                    // read !viewModel.payDisabled.getValue()
                    viewModelPayDisabledValueInverse = ViewDataBinding.safeUnbox(Boolean.valueOf(!ViewDataBinding.safeUnbox(viewModelPayDisabled != null
                            ? (java.lang.Boolean) viewModelPayDisabled.getValue() : null)));
                }
                if ((dirtyFlags & 0x620L) != 0) {
                    LiveData viewModelDiscountText = null;
                    if (viewModel != null) {
                        // read viewModel.discountText
                        viewModelDiscountText = viewModel.getDiscountText();
                    }
                    updateLiveDataRegistration(5, viewModelDiscountText);
                    if (viewModelDiscountText != null) {
                        // read viewModel.discountText.getValue()
                        viewModelDiscountTextValue = (java.lang.CharSequence) viewModelDiscountText.getValue();
                    }
                }
                if ((dirtyFlags & 0x640L) != 0) {
                    LiveData viewModelPriceText = null;
                    if (viewModel != null) {
                        // read viewModel.priceText
                        viewModelPriceText = viewModel.getPriceText();
                    }
                    updateLiveDataRegistration(6, viewModelPriceText);
                    if (viewModelPriceText != null) {
                        // read viewModel.priceText.getValue()
                        viewModelPriceTextValue = (java.lang.CharSequence) viewModelPriceText.getValue();
                    }
                }
                if ((dirtyFlags & 0x680L) != 0) {
                    LiveData viewModelPayEnabled = null;
                    if (viewModel != null) {
                        // read viewModel.payEnabled
                        viewModelPayEnabled = viewModel.getPayEnabled();
                    }
                    updateLiveDataRegistration(7, viewModelPayEnabled);
                    // read !viewModel.payEnabled.getValue()
                    viewModelPayEnabledValueInverse = ViewDataBinding.safeUnbox(Boolean.valueOf(!ViewDataBinding.safeUnbox(viewModelPayEnabled != null
                            ? (java.lang.Boolean) viewModelPayEnabled.getValue() : null)));
                }
                if ((dirtyFlags & 0x700L) != 0) {
                    LiveData viewModelBalanceText = null;
                    if (viewModel != null) {
                        // read viewModel.balanceText
                        viewModelBalanceText = viewModel.getBalanceText();
                    }
                    updateLiveDataRegistration(8, viewModelBalanceText);
                    if (viewModelBalanceText != null) {
                        // read viewModel.balanceText.getValue()
                        viewModelBalanceTextValue = (java.lang.CharSequence) viewModelBalanceText.getValue();
                    }
                }
        }
        // View writes use the same mask as the value they take, so a view is touched only when
        // that value was read again in this pass.
        if ((dirtyFlags & 0x620L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, viewModelDiscountTextValue);
        }
        if ((dirtyFlags & 0x610L) != 0) {
            // buyButton is driven by payDisabled; payLayout below is driven by payEnabled.
            BindingAdapters.setGone(this.buyButton, viewModelPayDisabledValueInverse);
        }
        // Only bit 0x400 installs this listener, so it is set on the first pass and after
        // invalidateAll, not on each setViewModel. The callback reads mViewModel at click time, so
        // a later view model is still used.
        if ((dirtyFlags & 0x400L) != 0) {
            BindingAdapters.setOnClickWithInterval(this.backIcon, mCallback1, null);
        }
        if ((dirtyFlags & 0x680L) != 0) {
            BindingAdapters.setGone(this.payLayout, viewModelPayEnabledValueInverse);
        }
        if ((dirtyFlags & 0x601L) != 0) {
            TextViewBindingAdapter.setText(this.remarkText, viewModelTotalPriceTextValue);
        }
        if ((dirtyFlags & 0x604L) != 0) {
            TextViewBindingAdapter.setText(this.sellerText, viewModelPayAmountTextValue);
        }
        if ((dirtyFlags & 0x700L) != 0) {
            TextViewBindingAdapter.setText(this.statusTextTwo, viewModelBalanceTextValue);
        }
        if ((dirtyFlags & 0x640L) != 0) {
            TextViewBindingAdapter.setText(this.stockText, viewModelPriceTextValue);
        }
        if ((dirtyFlags & 0x602L) != 0) {
            TextViewBindingAdapter.setText(this.hintText, viewModelBuyPageContentValue);
        }
        if ((dirtyFlags & 0x608L) != 0) {
            // hintText is written twice: the text under 0x602 and the flag under 0x608. Each has an
            // independent trigger.
            BindingAdapters.setGone(this.hintText, viewModelBuyPageVisibleValueInverse);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
            BuyNowViewModel viewModel = mViewModel;


        // sourceId is not checked because mCallback1 is the only callback. With no view model the
        // click does nothing; otherwise balance payment is set to the opposite of
        // getPayBalanceSelected(), so true there leads to a call with false.
        if(viewModel != null) {
            viewModel.toggleBalancePayment(callbackArg_0, !viewModel.getPayBalanceSelected());
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
