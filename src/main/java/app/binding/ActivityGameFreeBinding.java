/*
 * Concrete binding for the game-free layout declared by GameFreeBinding.
 * ViewDataBinding.mapBindings places the views with ids into eight slots, with slot 0 kept for the
 * root LinearLayout, and the constructor casts them into the base class fields. The layout has no
 * includes, variables or observed fields, so dirtyFlags is the only state. invalidateAll sets it
 * to 0x1 and requests a rebind, executeBindings just clears it, and hasPendingBindings is true
 * only between those two calls.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.daasuu.ei.R;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityGameFreeBinding extends GameFreeBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // With no included layouts, mapBindings fills only the root slot and the id slots 1 to 7.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // action_bar resolves through com.daasuu.ei.R. The other ids come from
        // com.torvenix.zhekougame.R.
        sViewsWithIds.put(R.id.action_bar, 1);
        sViewsWithIds.put(com.torvenix.zhekougame.R.id.frame_layout, 2);
        sViewsWithIds.put(com.torvenix.zhekougame.R.id.tv_rechargeable_card, 3);
        sViewsWithIds.put(com.torvenix.zhekougame.R.id.linear_activity_game, 4);
        sViewsWithIds.put(com.torvenix.zhekougame.R.id.recycler_view, 5);
        sViewsWithIds.put(com.torvenix.zhekougame.R.id.tv_activity_rules, 6);
        sViewsWithIds.put(com.torvenix.zhekougame.R.id.tv_determine, 7);
    }

    /**
     * Begins with every bit set, so the binding reports pending work until the first
     * executeBindings.
     */
    public long dirtyFlags = -1L;

    @NonNull
    public final LinearLayout rootLayout;

    public ActivityGameFreeBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public ActivityGameFreeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields. Each bindings index is the number given to that id above;
        // for example, slot 5 is recycler_view and slot 3 is tv_rechargeable_card.
        super(bindingComponent, root, 0
                , (BamenActionBar) bindings[1]
                , (FrameLayout) bindings[2]
                , (LinearLayout) bindings[4]
                , (RecyclerView) bindings[5]
                , (TextView) bindings[6]
                , (TextView) bindings[7]
                , (TextView) bindings[3]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's tag that mapBindings used to find slot 0, then stores this binding on
        // the root in its place.
        this.rootLayout.setTag(null);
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // There is nothing to store, so any variable id is reported as set.
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
