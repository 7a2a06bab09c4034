/*
 * Binds the views of a welfare task layout, with its activity, voucher, easy play, timed task and
 * abnormal welfare rows, to the fields of IncludeDetailWelfareTaskBinding, with no variables or
 * bound expressions. mapBindings fills a 22-slot array: slot 0 holds the root and slots 1 to 21
 * come from sViewsWithIds. The array constructor casts each slot to its view type in the order the
 * superclass constructor takes them. Construction then clears the inviteContainer tag, registers
 * this binding on the root and calls invalidateAll, and executeBindings only clears the resulting
 * dirty bit.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvenix.pellanix.appcenter.R;

public class WelfareCenterBinding extends IncludeDetailWelfareTaskBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Each id gets its own slot from 1 to 21; slot 0 is not listed here and receives the root
        // view, so the array needs 22 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.relative_activity, 1);
        sViewsWithIds.put(R.id.ll_activity, 2);
        sViewsWithIds.put(R.id.iv_activity_icon, 3);
        sViewsWithIds.put(R.id.tv_activity_title, 4);
        sViewsWithIds.put(R.id.tv_activity_count, 5);
        sViewsWithIds.put(R.id.view_activity, 6);
        sViewsWithIds.put(R.id.ll_vouchers, 7);
        sViewsWithIds.put(R.id.tv_vouchers_count, 8);
        sViewsWithIds.put(R.id.view_interval, 9);
        sViewsWithIds.put(R.id.relative_easy_play, 10);
        sViewsWithIds.put(R.id.ll_easy_play, 11);
        sViewsWithIds.put(R.id.tv_easy_play_title, 12);
        sViewsWithIds.put(R.id.tv_easy_play_count, 13);
        sViewsWithIds.put(R.id.view_easy_play, 14);
        sViewsWithIds.put(R.id.ll_time_task, 15);
        sViewsWithIds.put(R.id.tv_task_title, 16);
        sViewsWithIds.put(R.id.tv_task_type, 17);
        sViewsWithIds.put(R.id.tv_task_reward, 18);
        sViewsWithIds.put(R.id.view_time_task, 19);
        sViewsWithIds.put(R.id.ll_abnormal_welfare, 20);
        sViewsWithIds.put(R.id.tv_abnormal_welfare, 21);
    }

    public long dirtyFlags = -1;
    public WelfareCenterBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    public WelfareCenterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: the first is
        // bindings[3], the iv_activity_icon ImageView, and the seventh is bindings[0], the root
        // LinearLayout.
        super(bindingComponent, root, 0
                , (ImageView) bindings[3]
                , (LinearLayout) bindings[20]
                , (LinearLayout) bindings[2]
                , (LinearLayout) bindings[11]
                , (LinearLayout) bindings[15]
                , (LinearLayout) bindings[7]
                , (LinearLayout) bindings[0]
                , (RelativeLayout) bindings[1]
                , (RelativeLayout) bindings[10]
                , (TextView) bindings[21]
                , (TextView) bindings[5]
                , (TextView) bindings[4]
                , (TextView) bindings[13]
                , (TextView) bindings[12]
                , (TextView) bindings[18]
                , (TextView) bindings[16]
                , (TextView) bindings[17]
                , (TextView) bindings[8]
                , (View)bindings[6]
                , (View)bindings[14]
                , (View)bindings[9]
                , (View)bindings[19]
        );
        // inviteContainer is an inherited field; its tag is cleared before setRootTag stores this
        // binding on the root.
        inviteContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 no field is observed, so there is never a change to
        // handle.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
