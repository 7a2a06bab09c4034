/*
 * Concrete binding for activity_main that finds its eight views through mapBindings and passes
 * them up to ActivityMainBinding. No expressions are bound, so the dirty flag only tracks whether
 * a scheduled pass is still pending. The constructor sets that flag through invalidateAll, and
 * executeBindings clears it without updating any view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvenix.zhekougame.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityMainBindingImpl extends ActivityMainBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Ids take slots 1 to 7, and slot 0 holds the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tab_content, 1);
        sViewsWithIds.put(R.id.tabs_rg, 2);
        sViewsWithIds.put(R.id.tag_home, 3);
        sViewsWithIds.put(R.id.tag_transaction, 4);
        sViewsWithIds.put(R.id.tag_my, 5);
        sViewsWithIds.put(R.id.iv_manager_has_red_point, 6);
        sViewsWithIds.put(R.id.tv_manager_has_redmsgnum, 7);
    }

    public ActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 8 is the root slot plus seven id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1, which holds the view with id tab_content, becomes tabContentPager, and the root
        // in slot 0 becomes tabContent; tagMy gets slot 5 and tagTransaction slot 4, because the
        // base constructor lists tagMy first.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.torvenix.pellanix.basecommons.view.AutoScrollViewPager) bindings[1]
            , (android.widget.RadioGroup) bindings[2]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.TextView) bindings[7]
            );
        // Clears the tag that mapBindings used to find the root; setRootTag then links this
        // binding to the root view.
        this.tabContent.setTag(null);
        setRootTag(root);
        // Marks a pending pass so executeBindings runs once after construction.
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
            // No variable is kept, and the result is true for any id.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so there is never a change that triggers a rebind.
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
