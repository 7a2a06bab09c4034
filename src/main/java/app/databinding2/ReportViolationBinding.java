/*
 * Binds a comment-report screen whose root is a LinearLayoutCompat. mapBindings walks the root and
 * fills a 16-slot array using the id table, and the second constructor casts the 15 non-root slots
 * into the base class fields and keeps the root in mboundView0. The screen has no bound variables,
 * so binding work is limited to tracking mDirtyFlags: invalidateAll sets it and requests a rebind,
 * hasPendingBindings reports it, and executeBindings clears it, each under a lock on this.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;

public class ReportViolationBinding extends ActivityCommentReportBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Indexes 1 to 15 line up with the casts below, e.g. R.id.report_et at 15 becomes the
     * AppCompatEditText and R.id.actionBar at 1 the BamenActionBar; slot 0 is the root.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.actionBar, 1);
        sViewsWithIds.put(R.id.iv_user_icon, 2);
        sViewsWithIds.put(R.id.tv_user_name, 3);
        sViewsWithIds.put(R.id.tv_comment_content, 4);
        sViewsWithIds.put(R.id.recycler_img, 5);
        sViewsWithIds.put(R.id.comment_violations, 6);
        sViewsWithIds.put(R.id.view_comment_violations, 7);
        sViewsWithIds.put(R.id.user_violations, 8);
        sViewsWithIds.put(R.id.view_user_violations, 9);
        sViewsWithIds.put(R.id.tv_reason_for_reporting, 10);
        sViewsWithIds.put(R.id.recycler_reason, 11);
        sViewsWithIds.put(R.id.linear_data_violation, 12);
        sViewsWithIds.put(R.id.cb_nick_name_violation, 13);
        sViewsWithIds.put(R.id.cb_head_icon_violation, 14);
        sViewsWithIds.put(R.id.report_et, 15);
    }

    // views
    @NonNull
    public final LinearLayoutCompat mboundView0;
    public long mDirtyFlags = -1L;

    public ReportViolationBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    public ReportViolationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order, so check-box slots 14 and
        // 13 come before slot 6; reordering ids in the table shifts which view each cast receives.
        super(bindingComponent, root, 0, (BamenActionBar) bindings[1], (AppCompatCheckBox) bindings[14], (AppCompatCheckBox) bindings[13], (AppCompatTextView) bindings[6], (AppCompatImageView) bindings[2], (LinearLayoutCompat) bindings[12], (RecyclerView) bindings[5], (RecyclerView) bindings[11], (AppCompatEditText) bindings[15], (ExpandableTextView) bindings[4], (AppCompatTextView) bindings[10], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[8], (View) bindings[7], (View) bindings[9]);
        this.mboundView0 = (LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Synchronized so a flag written by invalidateAll on another thread is seen here.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id without keeping the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        // Clearing the flag is all the work done here, since no view in this layout takes a bound
        // value.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
