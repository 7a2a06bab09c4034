/*
 * Binds one rebate-apply row. The constructor maps the round card image, the nested list and three
 * text views, and the row's ApplicableActivitiesBean arrives through setApplicableActivities or
 * setVariable. Each change marks a dirty bit and requests a rebind; executeBindings then copies
 * the bean's app name into the title and its icon into the card image. The description and time
 * views are only mapped here and are never written by this binding.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.BR;
import com.torvenix.pellanix.usercenter.R;

/**
 * Binding for recycle_item_rebate_apply. It holds the row's ApplicableActivitiesBean; the
 * adapter fills the nested list.
 */
public class RecycleItemRebateApplyBinding2 extends RecycleItemRebateApplyBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 5 hold the base's views, found by id in its parameter order; slot 0 is the
        // root, found by its layout tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.card_image, 1);
        sViewsWithIds.put(R.id.recycler_view, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.description, 4);
        sViewsWithIds.put(R.id.time, 5);
    }

    /**
     * Bit 0x1 marks a new applicableActivities value and 0x2 a full invalidation. Starting at -1
     * keeps everything dirty until the constructor sets 0x2.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public RecycleItemRebateApplyBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public RecycleItemRebateApplyBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.torvenix.pellanix.basecommons.view.BmRoundCardImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Uses 0x2 rather than 0x1, which is the variable's own bit. executeBindings checks
            // the mask 0x3, so either bit triggers a write.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id makes the method return false, so a caller passing an unknown variable
        // learns that the row ignored it.
        if (BR.applicableActivities == variableId) {
            setApplicableActivities((com.torvenix.pellanix.welfarecenter.bean.ApplicableActivitiesBean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setApplicableActivities(@Nullable com.torvenix.pellanix.welfarecenter.bean.ApplicableActivitiesBean value) {
        this.mApplicableActivities = value;
        synchronized(this) {
            // The bit is set under the lock shared with executeBindings. A value stored while a
            // pass runs is therefore not lost when that pass clears the flags; it stays dirty for
            // the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.applicableActivities);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A null bean, or a bean with no app, leaves app null. The title and icon are then set to
        // null, which clears what a recycled row showed before.
        com.torvenix.pellanix.basecommons.bean.AppEntity app = mApplicableActivities == null ? null : mApplicableActivities.getApp();
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, app == null ? null : app.getName());
            this.cardImage.setIconImage(app == null ? null : app.getIcon());
        }
    }
}
