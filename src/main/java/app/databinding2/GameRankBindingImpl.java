/*
 * Concrete binding for the game rank layout: it collects eight id-bearing views under a
 * ConstraintLayout root and passes them to ActivityGameRankBinding. A static id-to-slot table
 * drives mapBindings, and the array constructor reorders slots to the superclass parameter list. A
 * single dirty-flag word, read and written under this object's lock, links invalidateAll,
 * hasPendingBindings and executeBindings.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvenix.pellanix.appcenter.R;

public class GameRankBindingImpl extends ActivityGameRankBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers start at 1 because slot 0 is the root, so R.id.iv_game_rank is bindings[1]
        // and R.id.view_pager is bindings[8].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_game_rank, 1);
        sViewsWithIds.put(R.id.linear_search, 2);
        sViewsWithIds.put(R.id.iv_download, 3);
        sViewsWithIds.put(R.id.iv_download_red_point, 4);
        sViewsWithIds.put(R.id.back, 5);
        sViewsWithIds.put(R.id.radio_group, 6);
        sViewsWithIds.put(R.id.rb_default, 7);
        sViewsWithIds.put(R.id.view_pager, 8);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public GameRankBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots cover the root plus the eight mapped ids; mapBindings fills them by walking
        // root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public GameRankBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass order differs from slot order. For example, bindings[5] (back) is the
        // first view argument and bindings[1] (iv_game_rank) the fourth, so reordering the table
        // or the superclass parameters means updating these casts together.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (com.torvenix.pellanix.basecommons.weight.XRadioGroup) bindings[6]
            , (android.widget.RadioButton) bindings[7]
            , (androidx.viewpager.widget.ViewPager) bindings[8]
            );
        // The root ConstraintLayout from slot 0 has its tag cleared, and then setRootTag ties the
        // root to this binding.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Field initializers have already set the flags to all ones; this call resets them to 0x1
        // and asks for a rebind.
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
            // For example, after construction the flags are 0x1, so this returns true; after
            // executeBindings they are 0, so it falls through to false.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always reports no change, so observed-field notifications never trigger a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole rebind; no view property is set.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
