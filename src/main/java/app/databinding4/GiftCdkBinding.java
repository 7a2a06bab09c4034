/*
 * Fills a gift-code row from a GiftCdkSection. The item's gift code is formatted into a string
 * resource for codeText, and the item's reward text goes to statusText. Setting the section or
 * calling invalidateAll sets a bit in mDirtyFlags and requests a rebind. executeBindings clears
 * the bits under the object lock. If either of the two low bits was set, it reads the section, the
 * item and both strings again and writes both text views.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.torvenix.pellanix.mvp.ui.activity.bean.GiftCdkSection;
import com.torvenix.pellanix.usercenter.R;
import com.torvenix.pellanix.BR;

public class GiftCdkBinding extends GiftCdkContentBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 3 is the copy text view and is found only by this id. Slots 1 and 2 are found by
        // binding tag, and the constructor clears those tags.
        sViewsWithIds.put(R.id.tv_copy, 3);
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    // dirty flags
    public long mDirtyFlags = -1L;

    public GiftCdkBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View root) {
        // Four slots: the root plus the three text views.
        this(dataBindingComponent, root, mapBindings(dataBindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public GiftCdkBinding(DataBindingComponent dataBindingComponent, View root, Object[] objects) {
        super(dataBindingComponent, root, 0
                , (android.widget.TextView) objects[1]
                , (android.widget.TextView) objects[2]
                , (android.widget.TextView) objects[3]);
        this.rootLayout = (ConstraintLayout) objects[0];
        this.rootLayout.setTag(null);
        this.codeText.setTag(null);
        this.statusText.setTag(null);

        setRootTag(root);

        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 forces a full rebind and 0x1 records a new section; the 0x3 mask in
            // executeBindings covers both.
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
        // Any id other than giftCdkSection returns false.
        if (BR.giftCdkSection == variableId) {
            setGiftCdkSection((GiftCdkSection) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setGiftCdkSection(@Nullable GiftCdkSection GiftCdkSection) {
        this.mGiftCdkSection = GiftCdkSection;
        synchronized (this) {
            // Set under the lock that executeBindings holds while it copies and zeroes the flags,
            // so this change is never dropped.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.giftCdkSection);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.torvenix.pellanix.mvp.ui.activity.bean.GiftCdkItem cdkItemInGiftCdkSection = null;
        java.lang.String cdkItemRewardText = null;
        com.torvenix.pellanix.mvp.ui.activity.bean.GiftCdkSection giftCdkSection = mGiftCdkSection;
        java.lang.String cdkItemGiftCode = null;
        java.lang.String giftCdkSectionCdkItemGiftCode = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null section leaves the item null, and a null item leaves both strings null,
                // so missing data gives statusText null text instead of throwing.
                if (giftCdkSection != null) {
                    // read giftCdkSection.cdkItem
                    cdkItemInGiftCdkSection = giftCdkSection.getCdkItem();
                }


                // The resource lookup that follows runs even when the item is null, and then
                // passes a null code as its format argument.
                if (cdkItemInGiftCdkSection != null) {
                    // read giftCdkSection.cdkItem.giftCode
                    cdkItemGiftCode = cdkItemInGiftCdkSection.getGiftCode();
                    // read giftCdkSection.cdkItem.rewardText
                    cdkItemRewardText = cdkItemInGiftCdkSection.getRewardText();
                }


                // read @string/gift_cdk
                giftCdkSectionCdkItemGiftCode = this.codeText.getResources().getString(R.string.gift_cdk, cdkItemGiftCode);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // TextViewBindingAdapter.setText skips the update when the new text equals the current
            // text, so repeated passes with unchanged data leave the views alone.
            TextViewBindingAdapter.setText(this.codeText, giftCdkSectionCdkItemGiftCode);
            TextViewBindingAdapter.setText(this.statusText, cdkItemRewardText);
        }
    }

}
