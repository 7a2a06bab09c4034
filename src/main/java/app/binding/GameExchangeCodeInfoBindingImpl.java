/*
 * Concrete binding for the exchange-code info block. It collects the root and four id'd views into
 * one array and passes them to the parent constructor, which stores every one of them, the root
 * included. No variables are bound, so rebinding only clears the dirty flag. All methods that
 * touch that flag do so under the instance lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvenix.zhekougame.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class GameExchangeCodeInfoBindingImpl extends GameExchangeCodeInfoBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The view at index 1 is later cast to the round card image and stored as iconImage.
        sViewsWithIds.put(R.id.img_parent_layout, 1);
        sViewsWithIds.put(R.id.app_name, 2);
        sViewsWithIds.put(R.id.tv_tags_show, 3);
        sViewsWithIds.put(R.id.ll_item_app_keywords, 4);
    }

    public GameExchangeCodeInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 5 sizes the array: the root at index 0 plus four mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public GameExchangeCodeInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indices are ordered to match the parent: index 2 (name text), index 0 (root), index 1
        // (icon), index 4 (keywords layout), index 3 (tags text).
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.torvenix.pellanix.basecommons.view.BmRoundCardImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // rootLayout is the inherited field filled from index 0, so it is already set when this
        // line runs.
        rootLayout.setTag(null);
        setRootTag(root);
        // The all-ones initial value of mDirtyFlags becomes 0x1 here, and a rebind is requested.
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
        // Accepts any id and value without storing anything, and reports true.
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
