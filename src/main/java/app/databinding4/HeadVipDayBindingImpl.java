/*
 * Binds head_vip_day to a HeadVipDayBinding. mapBindings walks the inflated tree and fills a
 * five-slot array, with the root in slot 0 and the four views with ids in the slots listed in
 * sViewsWithIds. The array constructor reorders those slots into the superclass fields, clears the
 * root tag and registers the binding on the root. With no variables or expressions, a rebind only
 * clears mDirtyFlags.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvenix.pellanix.usercenter.R;

public class HeadVipDayBindingImpl extends HeadVipDayBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_vip_day_top, 1);
        sViewsWithIds.put(R.id.tv_tag_name, 2);
        sViewsWithIds.put(R.id.tv_content, 3);
        // The slots run from 1 to 4, so the array passed below needs 5 entries: the four views
        // plus the root.
        sViewsWithIds.put(R.id.tv_see_activity, 4);
    }
    @NonNull
    public final RelativeLayout mboundView0;

    public HeadVipDayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public HeadVipDayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are reordered to fit the superclass parameters. For example, tv_tag_name sits
        // in slot 2 but is passed last as tagName, while tv_content in slot 3 becomes content.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
