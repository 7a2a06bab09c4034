/*
 * Binds a LinearLayout root that holds an action bar, a MagicIndicator tab strip and a ViewPager,
 * and hands those three views to the superclass. The view-only constructor lets mapBindings fill a
 * four-slot array, and the array constructor casts the slots and registers this binding on the
 * root. No variables are declared, so setVariable accepts any id and discards the value, and
 * executeBindings does nothing beyond clearing dirtyFlags.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MyGameTabsBinding extends MyGameBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    /**
     * Any nonzero value counts as pending. It starts at -1, the constructor's invalidateAll sets
     * it to 1, and executeBindings sets it to 0.
     */
    public long dirtyFlags = -1L;

    @NonNull
    public final LinearLayout rootLayout;

    static {
        viewIdMap.put(R.id.bab_actionBar, 1);
        viewIdMap.put(R.id.myGame_magicIndicator, 2);
        viewIdMap.put(R.id.vp_fragmentContainer, 3);
    }

    public MyGameTabsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewIdMap));
    }

    public MyGameTabsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (BamenActionBar) bindings[1], (MagicIndicator) bindings[2], (ViewPager) bindings[3]);

        rootLayout = (LinearLayout) bindings[0];
        // Clears the tag mapBindings used to find the root, before setRootTag stores this binding
        // on the view.
        rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
