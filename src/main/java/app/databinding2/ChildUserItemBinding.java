/*
 * Binds a list-item layout with a check box and a text view to a ChildUsersBean. setChildUsers
 * stores the bean, sets a dirty bit and asks for a rebind. executeBindings later copies the bean's
 * flag into the check box and its child user name into the text view. mDirtyFlags carries pending
 * work from the setter and invalidateAll to executeBindings and is only touched under synchronized
 * (this). sViewsWithIds is null, so mapBindings fills all three slots only from views that the
 * layout itself marks for binding.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvenix.pellanix.appcenter.data.bean.cashflow.ChildUsersBean;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.torvenix.pellanix.BR;

public class ChildUserItemBinding extends ItemSelectTrumpetBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = null;
    }

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final AppCompatCheckBox checkBox;

    // bit 0: childUsers changed, bit 1: full rebind
    public long mDirtyFlags = -1L;


    public ChildUserItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }


    public ChildUserItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppCompatTextView) bindings[1]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.checkBox = (AppCompatCheckBox) bindings[2];
        this.checkBox.setTag(null);
        // textView is inherited from the parent binding, and its tag is cleared here along with
        // the two views this class holds.
        this.textView.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags rather than ORing them, so bit 0 may be dropped.
            // executeBindings tests both bits with 0x3, so this full rebind still rewrites both
            // views.
            mDirtyFlags = 2;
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
        // Only BR.childUsers is accepted. Any other id returns false, so the caller learns that
        // the variable is not part of this layout.
        boolean variableSet = true;
        if (BR.childUsers == variableId) {
            setChildUsers((ChildUsersBean) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setChildUsers(@Nullable ChildUsersBean childUsers) {

        // The bean is stored first, so the rebind requested below reads the new value.
        this.mChildUsers = childUsers;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.childUsers);
        super.requestRebind();
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes a snapshot of the flags and resets them under the lock. A setter that runs
            // during binding then sets a fresh bit and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean childUsersFlag = false;
        String childUsersChildUserName = null;
        ChildUsersBean childUsers = this.mChildUsers;

        if ((dirtyFlags & 0x3L) != 0) {

            // With a null bean the defaults stand: the box is set unchecked and the text is set to
            // null. Example: after setChildUsers(bean), dirtyFlags is 1, and 1 & 0x3 is non-zero,
            // so both views are refreshed.
            if (childUsers != null) {
                // read childUsers.childUserName
                childUsersChildUserName = childUsers.getChildUserName();
                // read childUsers.flag
                childUsersFlag = childUsers.getFlag();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.checkBox, childUsersFlag);
            TextViewBindingAdapter.setText(this.textView, childUsersChildUserName);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
