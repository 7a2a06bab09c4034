/*
 * Resolves thirteen views with ids from the welfare layout into an array in one pass over the
 * tree, then passes them to NewerWelfareBinding's constructor, whose parameter order the casts
 * below must match. The root LinearLayout is kept separately as mboundView0. There are no
 * variables or observed fields, so the dirty flags only record that a rebind was requested.
 * invalidateAll sets them, executeBindings clears them, and hasPendingBindings reports whether one
 * is outstanding.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.zhekougame.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class WelfareBindingImpl extends NewerWelfareBinding   {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Index 0 belongs to the root LinearLayout, so the view ids are numbered 1 to 13;
     * relative_welfare and relative_welfare_old get separate slots, 1 and 9.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.relative_welfare, 1);
        sViewsWithIds.put(R.id.tv_coupon_title, 2);
        sViewsWithIds.put(R.id.linear_coupon, 3);
        sViewsWithIds.put(R.id.recycler_view, 4);
        sViewsWithIds.put(R.id.tv_rechargeable_card_title, 5);
        sViewsWithIds.put(R.id.iv_rechargeable_card_icon, 6);
        sViewsWithIds.put(R.id.tv_rechargeable_card_name, 7);
        sViewsWithIds.put(R.id.btn_well, 8);
        sViewsWithIds.put(R.id.relative_welfare_old, 9);
        sViewsWithIds.put(R.id.linear_coupon_old, 10);
        sViewsWithIds.put(R.id.recycler_view_old, 11);
        sViewsWithIds.put(R.id.btn_well_old, 12);
        sViewsWithIds.put(R.id.iv_close, 13);
    }
    @NonNull
    public final LinearLayout mboundView0;

    /**
     * Holds -1 only until the constructor's invalidateAll sets it to 0x1.
     */
    public long mDirtyFlags = -1L;

    public WelfareBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots: the root plus the thirteen ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public WelfareBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast is checked at runtime; if the view with id btn_well were not a Button,
        // bindings[8] would throw ClassCastException here. The order follows the superclass
        // constructor, not the index: for example, the third view argument is iv_close from slot
        // 13.
        super(bindingComponent, root, 0
            , (Button) bindings[8]
            , (Button) bindings[12]
            , (ImageView) bindings[13]
            , (ImageView) bindings[6]
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[10]
            , (RecyclerView) bindings[4]
            , (RecyclerView) bindings[11]
            , (RelativeLayout) bindings[1]
            , (RelativeLayout) bindings[9]
            , (TextView) bindings[2]
            , (TextView) bindings[7]
            , (TextView) bindings[5]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because the whole layout is the only unit to rebind.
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because the binding tracks no observable fields.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing to 0 is the whole rebind; hasPendingBindings then returns false until the
            // next invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
