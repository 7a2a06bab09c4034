/*
 * Binds one row layout to a GameActivityBean and a Boolean flag; executeBindings writes the bean's
 * activity name and type string into nameText and descText. Each setter stores its value in the
 * base field, sets its own dirty bit (0x1 for activity, 0x2 for enabled) and requests a rebind,
 * while invalidateAll uses 0x4. The bind pass tests only 0x1 and 0x4, so the enabled value is
 * stored but sets no view here.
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
 * Binding for item_activity_rebate. It holds the row's activity and enabled flag; the apply
 * button carries the id bt_apply that the list adapter listens to.
 */
public class ItemActivityRebateBindingImpl extends ItemActivityRebateBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 4 hold the base's views, found by id in its parameter order; slot 0 is the
        // root, found by its layout tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bt_apply, 1);
        sViewsWithIds.put(R.id.icon_image, 2);
        sViewsWithIds.put(R.id.name_text, 3);
        sViewsWithIds.put(R.id.desc_text, 4);
    }

    /**
     * Bits: 0x1 activity, 0x2 enabled, 0x4 full rebind. -1 at creation counts as all three.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public ItemActivityRebateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root plus four ids, with bt_apply in slot 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public ItemActivityRebateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets only 0x4. The 0x5 mask in executeBindings includes this bit, so a full rebind
            // rewrites both texts.
            mDirtyFlags = 0x4L;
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
        // Two variable ids are accepted, and any other returns false. Each value is cast to its
        // setter's type, so a wrong type throws ClassCastException.
        if (BR.activity == variableId) {
            setActivity((com.torvenix.pellanix.welfarecenter.bean.GameActivityBean) variable);
        }
        else if (BR.enabled == variableId) {
            setEnabled((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setActivity(@Nullable com.torvenix.pellanix.welfarecenter.bean.GameActivityBean value) {
        this.activity = value;
        synchronized(this) {
            // OR keeps other pending bits; for example 0x4 becomes 0x5.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }

    @Override
    public void setEnabled(@Nullable java.lang.Boolean value) {
        this.enabled = value;
        synchronized(this) {
            // Marks only the enabled bit, which the mask in executeBindings leaves out.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.enabled);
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
        // Read once into a local so both texts come from the same object even if setActivity runs
        // during the pass.
        com.torvenix.pellanix.welfarecenter.bean.GameActivityBean activity = this.activity;
        // Mask 0x5 is the activity bit plus the full-rebind bit. If only setEnabled ran, the flags
        // are 0x2 and 0x2 & 0x5 = 0, so the texts are left alone. After setActivity, 0x1 & 0x5 = 1
        // and both texts are rewritten.
        if ((dirtyFlags & 0x5L) != 0) {
            // A null activity passes null, which clears the text in both views.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, activity == null ? null : activity.getActivityName());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descText, activity == null ? null : activity.getActivityTypeStr());
        }
    }
}
