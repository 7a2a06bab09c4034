/*
 * Binds a rebate-application form with two variables: a TradeFormModel (rebateItem) and a
 * ClickHandler (telItem). Together they drive five editable inputs, four text labels, two
 * visibility toggles and nine clickable views. Setters and observed model-field changes OR bits
 * into mDirtyFlags and call requestRebind. executeBindings snapshots and clears those bits,
 * re-reads only the model fields whose mask matches, and rewrites only the views that depend on
 * them. In the other direction, five InverseBindingListeners copy each input's text back into the
 * model, and one shared ClickListener forwards clicks to the current handler.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.signin.TradeFormModel;
import app.util.BindingAdapters;
import app.vip.ClickHandler;

import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.torvenix.pellanix.usercenter.R;
import com.torvenix.pellanix.BR;

public class ActivityRebateApplySubmitBinding extends RebateApplySubmitBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only slots 18 to 38 are located by id; slots 0 to 17 have no entry in this table.
        sViewsWithIds.put(R.id.bab_activity_actionBar, 18);
        sViewsWithIds.put(R.id.rl_game_name, 19);
        sViewsWithIds.put(R.id.rl_sub_account_name, 20);
        sViewsWithIds.put(R.id.rl_rebate_time, 21);
        sViewsWithIds.put(R.id.tv_rebate_time_title, 22);
        sViewsWithIds.put(R.id.rl_rebate_amount, 23);
        sViewsWithIds.put(R.id.tv_rebate_amount_title, 24);
        sViewsWithIds.put(R.id.rl_fill_blank, 25);
        sViewsWithIds.put(R.id.tv_fill_blank_title, 26);
        sViewsWithIds.put(R.id.tv_fill_blank, 27);
        sViewsWithIds.put(R.id.rl_role_name, 28);
        sViewsWithIds.put(R.id.tv_role_name_title, 29);
        sViewsWithIds.put(R.id.tv_role_name_remark, 30);
        sViewsWithIds.put(R.id.tv_role_id_title, 31);
        sViewsWithIds.put(R.id.rl_role_service_name, 32);
        sViewsWithIds.put(R.id.tv_role_service_name_title, 33);
        sViewsWithIds.put(R.id.tv_role_service_name_remark, 34);
        sViewsWithIds.put(R.id.rl_role_tool_reward, 35);
        sViewsWithIds.put(R.id.tv_role_tool_reward_title, 36);
        sViewsWithIds.put(R.id.rl_role_contact, 37);
        sViewsWithIds.put(R.id.tv_role_contact_title, 38);
    }
    // views
    @NonNull
    public final LinearLayout rootLayout;
    // listeners
    public ClickListener clickListener;
    // Inverse Binding Event Handlers

    public InverseBindingListener roleNameWatcher = new InverseBindingListener() {
        // Each of the five watchers below has the same shape: read one EditText, write one model
        // setter, and drop the edit when no model is set.
        @Override
        public void onChange() {
        // accountInput's text goes back to the model through setRid; accountInput is also filled
        // from rid in executeBindings, which makes the field two-way.
        String in = TextViewBindingAdapter.getTextString(accountInput);
        // Copying the field into a local keeps the null check and the setter call on the same
        // object even if setRebateItem runs meanwhile.
        TradeFormModel item = rebateItem;

        if (item != null) {
            item.setRid(in);
        }
        }
    };
    public InverseBindingListener serviceNameWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
        // nameInput pairs with setMid and is filled from mid.
        String in = TextViewBindingAdapter.getTextString(nameInput);
        TradeFormModel item = rebateItem;

        if (item != null) {
            item.setMid(in);
        }
        }
    };
    public InverseBindingListener contactWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
        // phoneInput pairs with setGid and is filled from gid.
        String in = TextViewBindingAdapter.getTextString(phoneInput);
        TradeFormModel item = rebateItem;

        if (item != null) {
            item.setGid(in);
        }
        }
    };
    public InverseBindingListener rebateTimeWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
        // bankInput pairs with setErpOrderId and is filled from erp_order_id.
        String in = TextViewBindingAdapter.getTextString(bankInput);
        TradeFormModel item = rebateItem;

        if (item != null) {
            item.setErpOrderId(in);
        }
        }
    };
    public InverseBindingListener fillBlankWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
        // amountInput pairs with setSid and is filled from sid.
        String in = TextViewBindingAdapter.getTextString(amountInput);
        TradeFormModel item = rebateItem;

        if (item != null) {
            item.setSid(in);
        }
        }
    };
    /**
     * Bit layout: 0x1 means rebateItem was replaced and 0x2 means telItem was replaced. 0x4
     * through 0x1000 each stand for one observed model property (see onRoleFormFieldChange), and
     * 0x2000 means everything. The value starts at -1 (all bits) until the constructor's
     * invalidateAll sets it to 0x2000.
     */
    public long mDirtyFlags = -1L;

    public ActivityRebateApplySubmitBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 39 slots, indices 0 to 38.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }

    public ActivityRebateApplySubmitBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot, local field id 0, which setRebateItem registers the
        // model on. Arguments follow the parent constructor's parameter order, not slot order.
        super(bindingComponent, root, 1
            , (Button) bindings[17]
            , (EditText) bindings[16]
            , (EditText) bindings[11]
            , (EditText) bindings[7]
            , (EditText) bindings[15]
            , (EditText) bindings[12]
            , (BamenActionBar) bindings[18]
            , (ImageView) bindings[5]
            , (ImageView) bindings[3]
            , (ImageView) bindings[10]
            , (ImageView) bindings[13]
            , (RelativeLayout) bindings[25]
            , (RelativeLayout) bindings[19]
            , (RelativeLayout) bindings[23]
            , (RelativeLayout) bindings[21]
            , (RelativeLayout) bindings[37]
            , (RelativeLayout) bindings[9]
            , (RelativeLayout) bindings[28]
            , (RelativeLayout) bindings[32]
            , (RelativeLayout) bindings[35]
            , (RelativeLayout) bindings[20]
            , (TextView) bindings[27]
            , (TextView) bindings[26]
            , (TextView) bindings[1]
            , (TextView) bindings[6]
            , (TextView) bindings[24]
            , (TextView) bindings[4]
            , (TextView) bindings[22]
            , (TextView) bindings[38]
            , (TextView) bindings[31]
            , (TextView) bindings[30]
            , (TextView) bindings[29]
            , (TextView) bindings[34]
            , (TextView) bindings[33]
            , (TextView) bindings[14]
            , (TextView) bindings[36]
            , (TextView) bindings[2]
            , (View) bindings[8]
            );
        // Each view that receives a binding or listener below has its inflation-time tag cleared.
        this.submitButton.setTag(null);
        this.accountInput.setTag(null);
        this.nameInput.setTag(null);
        this.phoneInput.setTag(null);
        this.bankInput.setTag(null);
        this.amountInput.setTag(null);
        this.closeIcon.setTag(null);
        this.cameraIcon.setTag(null);
        this.albumIcon.setTag(null);
        this.deleteIcon.setTag(null);
        // The root is the only view field declared in this class; the other views are fields of
        // the parent.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rowLayout6.setTag(null);
        this.labelText3.setTag(null);
        this.labelText4.setTag(null);
        this.labelText6.setTag(null);
        this.labelText14.setTag(null);
        this.labelText16.setTag(null);
        this.dividerLine.setTag(null);
        setRootTag(root);
        // Sets 0x2000 and requests the first pass, which is also the pass that attaches the text
        // watchers.
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field id 0 is the only registration, always holding rebateItem; any other id
        // reports no change.
        switch (localFieldId) {
        case 0 :
            return onRoleFormFieldChange((TradeFormModel) object, fieldId);
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 8192 is 0x2000, a bit every mask in executeBindings contains, so a full pass
                // rewrites every view and reattaches the watchers.
                mDirtyFlags = 8192L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while a setter or field change has set a bit that executeBindings has not yet
            // consumed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // An unknown id leaves variableSet false, telling the caller this layout has no such
        // variable.
        if (BR.telItem == variableId) {
            setTelItem((ClickHandler) variable);
        }
        else if (BR.rebateItem == variableId) {
            setRebateItem((TradeFormModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTelItem(@Nullable ClickHandler TelItem) {
        // Bit 0x2 gates only the click-listener blocks, so replacing the handler leaves the
        // model-driven views untouched.
        this.telItem = TelItem;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.telItem);
        super.requestRebind();
    }

    @Override
    public void setRebateItem(@Nullable TradeFormModel RebateItem) {
        // Moves the observer at local field id 0 from the previous model to this one, so the new
        // model's property changes reach onFieldChange; a null model just removes the observer.
        updateRegistration(0, RebateItem);
        this.rebateItem = RebateItem;
        synchronized(this) {
            // Every model mask includes 0x1, so replacing the model refreshes all model-driven
            // views in one pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.rebateItem);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying then zeroing under the lock means a change arriving during this pass sets fresh
        // bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ClickHandler telItem = this.telItem;
        // These defaults stand when rebateItem is null: texts become null, and both visibility
        // values stay 0, which is View.VISIBLE.
        int rebateItemSortOrderValue = 0;
        java.lang.String rebateItemAccountId = null;
        java.lang.String rebateItemAmount = null;
        int rebateItemSortType = 0;
        java.lang.String rebateItemRoleId = null;
        java.lang.String rebateItemAccountName = null;
        java.lang.String rebateItemOrderId = null;
        java.lang.String rebateItemGameId = null;
        ClickListener telItemClickListener = null;
        java.lang.String rebateItemServerId = null;
        java.lang.String rebateItemDateText = null;
        java.lang.String rebateItemGameName = null;
        app.signin.TradeFormModel rebateItem = this.rebateItem;
        java.lang.Integer rebateItemSortOrder = null;

        java.lang.Integer rebateItemSortTypeJavaLangObjectNull = null;

        // 0x2002 is telItem or the all bit; with a null telItem the listener stays null and the
        // views below receive null.
        if ((dirtyFlags & 0x2002L) != 0) {

                if (telItem != null) {
                    // one shared click listener, pointed at the current handler
                    if (clickListener == null) {
                        clickListener = new ClickListener();
                    }
                    // setValue returns the same instance while telItem is non-null, so all nine
                    // views share one ClickListener whose target is swapped in place.
                    telItemClickListener = clickListener.setValue(telItem);
                }
        }

        // Worked example: a BR.gameName change sets 0x200; 0x200 & 0x2201 is non-zero, so mid is
        // re-read here and later written to nameInput. 0x200 & 0x2021 is 0, so the amount block is
        // skipped.
        if ((dirtyFlags & 0x2201L) != 0) {

                if (rebateItem != null) {
                    // read rebateItem.mid
                    rebateItemAccountId = rebateItem.mid;
                }
        }
        if ((dirtyFlags & 0x2021L) != 0) {

                if (rebateItem != null) {
                    // read rebateItem.amount
                    rebateItemAmount = rebateItem.amount;
                }
        }
        // 0x3001 reacts to bit 0x1000 (BR.roleRemark) and feeds rid into accountInput.
        if ((dirtyFlags & 0x3001L) != 0) {

                if (rebateItem != null) {
                    // read rebateItem.rid
                    rebateItemRoleId = rebateItem.rid;
                }
        }
        if ((dirtyFlags & 0x2009L) != 0) {

                if (rebateItem != null) {
                    // read rebateItem.accountName
                    rebateItemAccountName = rebateItem.accountName;
                }
        }
        if ((dirtyFlags & 0x2801L) != 0) {

                if (rebateItem != null) {
                    // read rebateItem.erp_order_id
                    rebateItemOrderId = rebateItem.erp_order_id;
                }
        }
        if ((dirtyFlags & 0x2041L) != 0) {

                if (rebateItem != null) {
                    // read rebateItem.gid
                    rebateItemGameId = rebateItem.gid;
                }
        }
        if ((dirtyFlags & 0x2401L) != 0) {

                if (rebateItem != null) {
                    // read rebateItem.sid
                    rebateItemServerId = rebateItem.sid;
                }
        }
        // safeUnbox turns a null sortType into 0, and the result goes straight to
        // rowLayout6.setVisibility.
        if ((dirtyFlags & 0x2101L) != 0) {

                if (rebateItem != null) {
                    // read rebateItem.sortType
                    rebateItemSortTypeJavaLangObjectNull = rebateItem.sortType;
                }


                // read SafeUnbox.unbox(rebateItem.sortType)
                rebateItemSortType = ViewDataBinding.safeUnbox(rebateItemSortTypeJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x2011L) != 0) {

                if (rebateItem != null) {
                    // read rebateItem.dateText
                    rebateItemDateText = rebateItem.dateText;
                }
        }
        if ((dirtyFlags & 0x2005L) != 0) {

                if (rebateItem != null) {
                    // read rebateItem.gameName
                    rebateItemGameName = rebateItem.gameName;
                }
        }
        // Same unboxing for sortOrder, which drives dividerLine's visibility; null gives 0,
        // visible.
        if ((dirtyFlags & 0x2081L) != 0) {

                if (rebateItem != null) {
                    // read rebateItem.sortOrder
                    rebateItemSortOrder = rebateItem.sortOrder;
                }


                // read SafeUnbox.unbox(rebateItem.sortOrder)
                rebateItemSortOrderValue = ViewDataBinding.safeUnbox(rebateItemSortOrder);
        }
        // Listeners are re-applied only when telItem or the all bit is dirty; every view gets null
        // as the third argument of setOnClickWithInterval.
        if ((dirtyFlags & 0x2002L) != 0) {

            BindingAdapters.setOnClickWithInterval(this.submitButton, telItemClickListener, null);
            BindingAdapters.setOnClickWithInterval(this.closeIcon, telItemClickListener, null);
            BindingAdapters.setOnClickWithInterval(this.cameraIcon, telItemClickListener, null);
            BindingAdapters.setOnClickWithInterval(this.albumIcon, telItemClickListener, null);
            BindingAdapters.setOnClickWithInterval(this.deleteIcon, telItemClickListener, null);
            BindingAdapters.setOnClickWithInterval(this.labelText3, telItemClickListener, null);
            BindingAdapters.setOnClickWithInterval(this.labelText6, telItemClickListener, null);
            BindingAdapters.setOnClickWithInterval(this.labelText14, telItemClickListener, null);
            BindingAdapters.setOnClickWithInterval(this.labelText16, telItemClickListener, null);
        }
        if ((dirtyFlags & 0x3001L) != 0) {

            TextViewBindingAdapter.setText(this.accountInput, rebateItemRoleId);
        }
        // Mask 0x2000 alone: watchers are attached only on a full invalidation, never on a model
        // or handler change, and the same watcher objects are reused each time.
        if ((dirtyFlags & 0x2000L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.accountInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, roleNameWatcher);
            TextViewBindingAdapter.setTextWatcher(this.nameInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, serviceNameWatcher);
            TextViewBindingAdapter.setTextWatcher(this.phoneInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, contactWatcher);
            TextViewBindingAdapter.setTextWatcher(this.bankInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, rebateTimeWatcher);
            TextViewBindingAdapter.setTextWatcher(this.amountInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, fillBlankWatcher);
        }
        if ((dirtyFlags & 0x2201L) != 0) {

            // nameInput shows mid, refreshed by bit 0x200.
            TextViewBindingAdapter.setText(this.nameInput, rebateItemAccountId);
        }
        if ((dirtyFlags & 0x2041L) != 0) {

            // phoneInput shows gid, refreshed by bit 0x40.
            TextViewBindingAdapter.setText(this.phoneInput, rebateItemGameId);
        }
        if ((dirtyFlags & 0x2801L) != 0) {

            // bankInput shows erp_order_id, refreshed by bit 0x800.
            TextViewBindingAdapter.setText(this.bankInput, rebateItemOrderId);
        }
        if ((dirtyFlags & 0x2401L) != 0) {

            // amountInput shows sid, refreshed by bit 0x400.
            TextViewBindingAdapter.setText(this.amountInput, rebateItemServerId);
        }
        if ((dirtyFlags & 0x2101L) != 0) {

            // The number is passed unchanged, so sortType is expected to hold a View visibility
            // constant such as 0, 4 or 8.
            this.rowLayout6.setVisibility(rebateItemSortType);
        }
        if ((dirtyFlags & 0x2005L) != 0) {

            // labelText3, 4, 6 and 16 are one-way: they show gameName, amount, dateText and
            // accountName, and nothing writes them back; labelText14 only gets the click listener.
            TextViewBindingAdapter.setText(this.labelText3, rebateItemGameName);
        }
        if ((dirtyFlags & 0x2021L) != 0) {

            TextViewBindingAdapter.setText(this.labelText4, rebateItemAmount);
        }
        if ((dirtyFlags & 0x2011L) != 0) {

            TextViewBindingAdapter.setText(this.labelText6, rebateItemDateText);
        }
        if ((dirtyFlags & 0x2009L) != 0) {

            TextViewBindingAdapter.setText(this.labelText16, rebateItemAccountName);
        }
        if ((dirtyFlags & 0x2081L) != 0) {

            // dividerLine's visibility follows sortOrder, refreshed by bit 0x80.
            this.dividerLine.setVisibility(rebateItemSortOrderValue);
        }
    }

    /**
     * Turns each model property id into one bit and returns true so a rebind is scheduled; unknown
     * ids return false and leave the flags alone. Bits select these reads: 0x4 gameName, 0x8
     * accountName, 0x10 dateText, 0x20 amount, 0x40 gid, 0x80 sortOrder, 0x100 sortType, 0x200
     * mid, 0x400 sid, 0x800 erp_order_id, 0x1000 rid.
     */
    public final boolean onRoleFormFieldChange(TradeFormModel RebateItem, int fieldId) {
        // BR.dirtyNick sets 0x1, the same bit as replacing the model, so it refreshes every
        // model-driven view.
        if (fieldId == BR.dirtyNick) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.contact) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.roleName) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.serviceName) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.rebateTime) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.fillBlank) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.rebateAmount) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BR.roleTool) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == BR.gameName) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == BR.subAccountName) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == BR.roleId) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == BR.roleRemark) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    // Listeners
    public static class ClickListener implements android.view.View.OnClickListener{
        /**
         * The handler onClick forwards to; setValue replaces it in place.
         */
        public app.vip.ClickHandler value;
        public ClickListener setValue(app.vip.ClickHandler value) {
            this.value = value;
            // Returns this for a non-null handler and null otherwise, so the caller gets either a
            // working listener or none.
            return value == null ? null: this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view straight to the current handler.
            this.value.onClick(arg0);
        }
    }
}
