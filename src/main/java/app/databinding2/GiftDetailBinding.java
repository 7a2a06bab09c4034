/*
 * Wires 37 views into the fields declared by GiftDetailsBinding and accepts a single GiftDetailsVM
 * variable, though no expression reads that variable to update a view. mapBindings fills a 38-slot
 * array. The array constructor passes slots 1 to 37 to the superclass in order, keeps slot 0 as
 * the root, links the binding to the root and marks everything dirty. setVariable routes BR.gift
 * to setGift, which only stores the reference in mGift, while mDirtyFlags is guarded by the
 * instance lock.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import app.comment.GiftDetailsVM;
import com.torvenix.pellanix.appcenter.BR;
import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;

/**
 * Binds activity_gift_details for GiftDetailsBinding: the views it names, in the order of the base constructor.
 */
public class GiftDetailBinding extends GiftDetailsBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each slot number fixes an argument position in the superclass call below. Slot 30 is the
        // one plain View among the text views, so its cast is View, and slots 36 and 37 must be
        // LinearLayoutCompat.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.action_bar, 1);
        sViewsWithIds.put(R.id.title_text, 2);
        sViewsWithIds.put(R.id.icon_view, 3);
        sViewsWithIds.put(R.id.layout_first, 4);
        sViewsWithIds.put(R.id.layout_second, 5);
        sViewsWithIds.put(R.id.layout_third, 6);
        sViewsWithIds.put(R.id.layout_fourth, 7);
        sViewsWithIds.put(R.id.layout_fifth, 8);
        sViewsWithIds.put(R.id.layout_sixth, 9);
        sViewsWithIds.put(R.id.layout_seventh, 10);
        sViewsWithIds.put(R.id.scroll_view, 11);
        sViewsWithIds.put(R.id.recycler_view, 12);
        sViewsWithIds.put(R.id.price_text, 13);
        sViewsWithIds.put(R.id.name_text, 14);
        sViewsWithIds.put(R.id.time_text, 15);
        sViewsWithIds.put(R.id.detail_text1, 16);
        sViewsWithIds.put(R.id.detail_text2, 17);
        sViewsWithIds.put(R.id.detail_text3, 18);
        sViewsWithIds.put(R.id.detail_text4, 19);
        sViewsWithIds.put(R.id.detail_text5, 20);
        sViewsWithIds.put(R.id.detail_text6, 21);
        sViewsWithIds.put(R.id.detail_text7, 22);
        sViewsWithIds.put(R.id.detail_text8, 23);
        sViewsWithIds.put(R.id.detail_text9, 24);
        sViewsWithIds.put(R.id.detail_text10, 25);
        sViewsWithIds.put(R.id.detail_text11, 26);
        sViewsWithIds.put(R.id.footer_text1, 27);
        sViewsWithIds.put(R.id.footer_text2, 28);
        sViewsWithIds.put(R.id.footer_text3, 29);
        sViewsWithIds.put(R.id.divider, 30);
        sViewsWithIds.put(R.id.copy_code_text, 31);
        sViewsWithIds.put(R.id.require_title, 32);
        sViewsWithIds.put(R.id.introduction_title, 33);
        sViewsWithIds.put(R.id.remark_title, 34);
        sViewsWithIds.put(R.id.validity_title, 35);
        sViewsWithIds.put(R.id.remain_layout, 36);
        sViewsWithIds.put(R.id.trumpet_hint_layout, 37);
    }

    @NonNull
    public final LinearLayout mboundView0;

    /**
     * The -1 initializer runs after the superclass constructor, and the invalidateAll call at the
     * end of the constructor then replaces it with 0x2.
     */
    public long mDirtyFlags = -1L;

    public GiftDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 38 is the last slot, 37, plus one for the root at slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }

    public GiftDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A wrong view type at any slot throws ClassCastException before setRootTag runs, so the
        // root is never linked to a half-built binding.
        super(bindingComponent, root, 0
            , (BamenActionBar) bindings[1]
            , (AppCompatTextView) bindings[2]
            , (AppCompatImageView) bindings[3]
            , (LinearLayoutCompat) bindings[4]
            , (LinearLayoutCompat) bindings[5]
            , (LinearLayoutCompat) bindings[6]
            , (LinearLayoutCompat) bindings[7]
            , (LinearLayoutCompat) bindings[8]
            , (LinearLayoutCompat) bindings[9]
            , (LinearLayoutCompat) bindings[10]
            , (NestedScrollView) bindings[11]
            , (RecyclerView) bindings[12]
            , (AppCompatTextView) bindings[13]
            , (AppCompatTextView) bindings[14]
            , (AppCompatTextView) bindings[15]
            , (AppCompatTextView) bindings[16]
            , (AppCompatTextView) bindings[17]
            , (AppCompatTextView) bindings[18]
            , (AppCompatTextView) bindings[19]
            , (AppCompatTextView) bindings[20]
            , (AppCompatTextView) bindings[21]
            , (AppCompatTextView) bindings[22]
            , (AppCompatTextView) bindings[23]
            , (AppCompatTextView) bindings[24]
            , (AppCompatTextView) bindings[25]
            , (AppCompatTextView) bindings[26]
            , (AppCompatTextView) bindings[27]
            , (AppCompatTextView) bindings[28]
            , (AppCompatTextView) bindings[29]
            , (View) bindings[30]
            , (AppCompatTextView) bindings[31]
            , (AppCompatTextView) bindings[32]
            , (AppCompatTextView) bindings[33]
            , (AppCompatTextView) bindings[34]
            , (AppCompatTextView) bindings[35]
            , (LinearLayoutCompat) bindings[36]
            , (LinearLayoutCompat) bindings[37]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only bit 0x2; no code here sets or tests any other bit, so any nonzero value
            // simply means pending.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true only for BR.gift. Any other id leaves mGift unchanged and returns false, so
        // the caller can tell the id is not part of this layout.
        boolean variableSet = true;
        if (BR.gift == variableId) {
            // The cast accepts null but throws ClassCastException for an object of any other type.
            setGift((GiftDetailsVM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setGift(@Nullable GiftDetailsVM gift) {
        // Stores the reference without setting a dirty flag or requesting a rebind, so no view
        // changes after this call.
        this.mGift = gift;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing under the lock makes hasPendingBindings return false until the next
        // invalidateAll.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
