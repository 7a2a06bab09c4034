/*
 * Binds a user-info row layout that has a name TextView, a value TextView and no binding
 * expressions. The binding only locates the views and keeps the dirty-flag bookkeeping that
 * ViewDataBinding requires.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.usercenter.R;

public class UserInfoItemBinding extends ItemUserInfoBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDE_LAYOUT;
    @Nullable
    public static final SparseIntArray VIEW_ID_MAP;
    static {
        INCLUDE_LAYOUT = null;
        VIEW_ID_MAP = new SparseIntArray();
        // The name and value TextViews take slots 1 and 2; slot 0 is the root.
        VIEW_ID_MAP.put(R.id.id_item_userInfo_name, 1);
        VIEW_ID_MAP.put(R.id.id_item_userInfo_value, 2);
    }
    // views
    @NonNull
    public final LinearLayout rootLayout;

    public UserInfoItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, INCLUDE_LAYOUT, VIEW_ID_MAP));
    }
    public UserInfoItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only one dirty bit exists, and it marks a full invalidation.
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
        // Reports success for any id and stores nothing.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // There are no expressions to evaluate, so a pass only clears the flags, after which
        // hasPendingBindings returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
