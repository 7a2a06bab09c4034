/*
 * Binds a VIP gift detail layout with a LinearLayout root and seventeen id-mapped views, among
 * them an action bar, a scroll view, text views and a buy button. One variable can be set, the
 * view model under the viewModel id, which is stored in giftBean. No expression reads that
 * variable, and storing it sets no dirty bit. Construction maps 18 slots and schedules a bind that
 * only clears mDirtyFlags.
 */
package app.databinding2;

import android.view.View;

import app.binding.BindingVariables;

public class VipGiftDetailBinding extends app.databinding2.VipGiftDetailsBinding {

    @androidx.annotation.Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(com.torvenix.pellanix.appcenter.R.id.action_bar, 1);
        sViewsWithIds.put(com.torvenix.pellanix.appcenter.R.id.nested_view, 2);
        sViewsWithIds.put(com.torvenix.pellanix.appcenter.R.id.linear_vip_gift_details, 3);
        sViewsWithIds.put(com.torvenix.pellanix.appcenter.R.id.tv_vip_gift_identity, 4);
        sViewsWithIds.put(com.torvenix.pellanix.appcenter.R.id.tv_vip_gift_price, 5);
        sViewsWithIds.put(com.torvenix.pellanix.appcenter.R.id.title_desc, 6);
        sViewsWithIds.put(com.torvenix.pellanix.appcenter.R.id.tv_gift_desc_more, 7);
        sViewsWithIds.put(com.torvenix.pellanix.appcenter.R.id.title_count, 8);
        sViewsWithIds.put(com.torvenix.pellanix.appcenter.R.id.item_gift_count, 9);
        sViewsWithIds.put(com.torvenix.pellanix.appcenter.R.id.title_introduce, 10);
        sViewsWithIds.put(com.torvenix.pellanix.appcenter.R.id.txt_introduce, 11);
        sViewsWithIds.put(com.torvenix.pellanix.appcenter.R.id.title_validate, 12);
        sViewsWithIds.put(com.torvenix.pellanix.appcenter.R.id.tv_gift_validate, 13);
        sViewsWithIds.put(com.torvenix.pellanix.appcenter.R.id.linear_ordinary_gift, 14);
        sViewsWithIds.put(com.torvenix.pellanix.appcenter.R.id.tv_app_gift_code, 15);
        sViewsWithIds.put(com.torvenix.pellanix.appcenter.R.id.tv_app_gift_copy, 16);
        sViewsWithIds.put(com.torvenix.pellanix.appcenter.R.id.item_btn_gift_buy, 17);
    }
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout mRoot;

    public VipGiftDetailBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 18 slots: the root at 0 and ids 1 to 17.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    /**
     * Zero observed fields. The views follow the superclass parameter order, starting with the
     * action bar from slot 1 and then the button from slot 17, and each cast must match the
     * layout's view type.
     */
    public VipGiftDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar) bindings[1]
            , (android.widget.Button) bindings[17]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[11]
            );
        // The root cast must match the layout's top-level LinearLayout. Its tag is cleared after
        // mapping.
        this.mRoot = (android.widget.LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-rebind bit. No method here sets bit 0x1, because setGiftBean
                // marks nothing dirty.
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

    /**
     * Only the viewModel id is taken, and other ids return false. The value must be a
     * VipGiftDetailsVM or null, otherwise the cast throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        if (BindingVariables.viewModel == variableId) {
            setGiftBean((com.torvenix.pellanix.appcenter.vm.appdetails.VipGiftDetailsVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Just stores the model. No dirty bit, property notification or rebind request follows, so the
     * views stay as they are.
     */
    @Override
    public void setGiftBean(@androidx.annotation.Nullable com.torvenix.pellanix.appcenter.vm.appdetails.VipGiftDetailsVM ViewModel) {
        this.giftBean = ViewModel;
    }

    /**
     * Nothing is observed, so no field change ever calls for a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The bind pass clears the flags and writes nothing, as no view depends on giftBean here.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // bit 1 (0x2L): full rebind requested
    public  long mDirtyFlags = -1L;
}
