/*
 * Binds one activity list row from a GameActivityEntity. The entity's type string and name are
 * copied into two text views, and the type view is passed to setGone with a flag that is true when
 * the type string is empty. setActivity stores the entity, sets dirty bit 0x1 and asks for a
 * rebind. executeBindings then reads the entity once, guarded by the dirty mask, and writes the
 * views. Slots 1 and 2 have no id entry in the table.
 */
package app.databinding2;

import android.view.View;

import app.binding.BindingVariables;

public class GameActivityItemBinding extends app.databinding2.GameHistoricalItemBinding {

    @androidx.annotation.Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(com.torvenix.pellanix.appcenter.R.id.iv_topping, 3);
        sViewsWithIds.put(com.torvenix.pellanix.appcenter.R.id.tv_active_state, 4);
        sViewsWithIds.put(com.torvenix.pellanix.appcenter.R.id.view_red_dot, 5);
    }
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mRoot;

    public GameActivityItemBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Six slots in all: the root, two views without ids, and three id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public GameActivityItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[5]
            );
        this.mRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        // Clears the tags on the two text views that executeBindings writes, once mapping is done.
        this.timeText.setTag(null);
        this.statusText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only the activity id. A value of another type throws ClassCastException, while
        // null is allowed and later yields null texts.
        if (BindingVariables.activity == variableId) {
            setActivity((com.torvenix.pellanix.basecommons.bean.GameActivityEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x1 under the lock before the rebind is requested, so the pass it triggers finds
     * the bit set. notifyPropertyChanged tells observers of this binding that the property
     * changed.
     */
    @Override
    public void setActivity(@androidx.annotation.Nullable com.torvenix.pellanix.basecommons.bean.GameActivityEntity Activity) {
        this.activity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.activity);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Snapshots and clears the flags under the lock. A change that arrives during this pass
        // sets a fresh bit and starts another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String activityTypeStr = null;
        boolean ActivityEmpty = false;
        com.torvenix.pellanix.basecommons.bean.GameActivityEntity activity = this.activity;
        java.lang.String activityName = null;

        // Mask 0x3 covers both the entity bit and the full-rebind bit. Example: right after
        // construction the flags are 0x2, and 0x2 & 0x3 = 2, so the views are bound. With a null
        // entity both strings stay null and ActivityEmpty becomes true.
        if ((dirtyFlags & 0x3L) != 0) {

                if (activity != null) {
                    activityTypeStr = activity.getActivityTypeStr();
                    activityName = activity.getActivityName();
                }
            // TextUtils.isEmpty is true for null and for a zero-length string, so a missing entity
            // and an empty type string are handled alike.
            ActivityEmpty = android.text.TextUtils.isEmpty(activityTypeStr);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The data binding setText adapter skips the update when the text is unchanged, which
            // avoids a needless relayout.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, activityTypeStr);
            app.util.BindingAdapters.setGone(this.timeText, ActivityEmpty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, activityName);
        }
    }
    // bit 0 (0x1L): activity changed, bit 1 (0x2L): full rebind requested
    public  long mDirtyFlags = -1L;
}
