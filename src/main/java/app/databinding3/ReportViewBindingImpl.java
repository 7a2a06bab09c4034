/*
 * Binds a report screen layout with eight identified views plus a LinearLayoutCompat root, filling
 * the fields inherited from FragmentTipOffUserInfoBinding. mapBindings fills a nine-slot array,
 * slot 0 with the root and slots 1 to 8 by the ids in sViewsWithIds. The second constructor passes
 * those slots to the parent in its own argument order and keeps the root in rootLayout. No
 * variables or observed fields exist, so binding state is one dirty flag set by invalidateAll and
 * cleared by executeBindings.
 */
package app.databinding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ReportViewBindingImpl extends FragmentTipOffUserInfoBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Eight ids take slots 1 to 8 of the nine-slot array, with the root at 0. The superclass
        // arguments below follow a different order: cb_head_icon_violation at slot 7 is passed
        // before cb_nick_name_violation at slot 6.
        sViewsWithIds.put(com.torvenix.pellanix.basecommons.R.id.actionBar, 1);
        sViewsWithIds.put(com.torvenix.pellanix.basecommons.R.id.iv_user_icon, 2);
        sViewsWithIds.put(com.torvenix.pellanix.basecommons.R.id.tv_nick_name, 3);
        sViewsWithIds.put(com.torvenix.pellanix.basecommons.R.id.tv_reason_for_reporting, 4);
        sViewsWithIds.put(com.torvenix.pellanix.basecommons.R.id.linear_data_violation, 5);
        sViewsWithIds.put(com.torvenix.pellanix.basecommons.R.id.cb_nick_name_violation, 6);
        sViewsWithIds.put(com.torvenix.pellanix.basecommons.R.id.cb_head_icon_violation, 7);
        sViewsWithIds.put(com.torvenix.pellanix.basecommons.R.id.report_et, 8);
    }
    // views
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat rootLayout;

    public ReportViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public ReportViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[1], the action bar, comes first and the edit text at slot 8 sixth; each cast
        // must match the view type declared in the layout.
        super(bindingComponent, root, 0
            , (com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar) bindings[1]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[7]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[5]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        this.rootLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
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

    /**
     * No variable is kept: any id and value are ignored, and true is returned.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    /**
     * Only clears the dirty flag. Since no view is written, a rebind requested by invalidateAll
     * changes nothing on screen and simply ends the pending state.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
