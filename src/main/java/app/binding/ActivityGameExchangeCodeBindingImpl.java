/*
 * Concrete binding for activity_game_exchange_code. It locates its views once and forwards all
 * rebind work to the included exchange-code info binding. The static tables tell
 * ViewDataBinding.mapBindings which slot each view lands in, and the second constructor casts
 * those slots into the base class fields. dirtyFlags, guarded by synchronized(this), records
 * pending work: invalidateAll sets it and asks for a rebind, a change reported for local field 0
 * sets bit 0x1, and executeBindings clears it and runs the include's bindings. The layout has no
 * variables or expressions of its own.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.torvenix.zhekougame.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityGameExchangeCodeBindingImpl extends ActivityGameExchangeCodeBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // There are 13 slots: 0 is the root LinearLayout, 1 is the RelativeLayout holding the
        // include, 2 is the included binding, and 3 to 12 are the views with ids. setIncludes(1,
        // ...) says the view in slot 1 contains include_game_exchange_code_info, whose binding is
        // stored in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(1, new String[]{"include_game_exchange_code_info"}, new int[]{2}, new int[]{R.layout.include_game_exchange_code_info});
        sViewsWithIds = new SparseIntArray();
        // The action bar id resolves through com.daasuu.ei.R, while every other id here comes from
        // the app's own R.
        sViewsWithIds.put(com.daasuu.ei.R.id.action_bar, 3);
        sViewsWithIds.put(R.id.relative_free_delivery, 4);
        sViewsWithIds.put(R.id.tv_rechargeable_card, 5);
        sViewsWithIds.put(R.id.tv_download_game, 6);
        sViewsWithIds.put(R.id.tv_rechargeable_card_name, 7);
        sViewsWithIds.put(R.id.tv_exchange_code, 8);
        sViewsWithIds.put(R.id.tv_copy, 9);
        sViewsWithIds.put(R.id.tv_instructions, 10);
        sViewsWithIds.put(R.id.tv_go_my_gift, 11);
        sViewsWithIds.put(R.id.tv_activity_rules, 12);
    }

    /**
     * Starts with all bits set, so the binding counts as pending before the constructor's
     * invalidateAll narrows it to 0x2.
     */
    public long dirtyFlags = -1L;

    @NonNull
    public final LinearLayout rootLayout;

    public ActivityGameExchangeCodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
                                               @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    public ActivityGameExchangeCodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
                                               Object[] bindings) {
        // One observed local field, slot 0, for the include. Each bindings index matches the id
        // table above; for example, index 12 is tv_activity_rules and becomes tvActivityRules.
        super(bindingComponent, root, 1
                , (BamenActionBar) bindings[3]
                , (GameExchangeCodeInfoBinding) bindings[2]
                , (RelativeLayout) bindings[4]
                , (RelativeLayout) bindings[1]
                , (TextView) bindings[12]
                , (TextView) bindings[9]
                , (TextView) bindings[6]
                , (TextView) bindings[8]
                , (TextView) bindings[11]
                , (TextView) bindings[10]
                , (TextView) bindings[5]
                , (TextView) bindings[7]
        );
        // Registers this binding as the include's container, so rebind requests from the include
        // are routed through this binding.
        setContainedBinding(this.includedExchangeCodeInfo);
        // Clears the tag that identified slot 1 for mapBindings now that the view is held in a
        // field.
        this.exchangeLayout.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so later lookups of the root's binding return this
        // instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 marks a full invalidation. The include is invalidated as well because
            // executeBindings here only forwards to it.
            dirtyFlags = 0x2L;
        }
        includedExchangeCodeInfo.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The include is checked after the lock is released, so pending work in the include alone
        // still makes this return true.
        if (includedExchangeCodeInfo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // The layout declares no variables, so nothing is stored and true is reported for any id.
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include gets the same lifecycle owner as this binding.
        includedExchangeCodeInfo.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeIncludedExchangeCodeInfo((GameExchangeCodeInfoBinding) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeIncludedExchangeCodeInfo(GameExchangeCodeInfoBinding IncludedExchangeCodeInfo,
                                                          int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // Bit 0x1 records that the include reported field 0. Any other fieldId is
                    // ignored and returns false.
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Flags are cleared before the include runs, so a change reported during that call
            // leaves its bit set rather than being wiped.
            dirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(includedExchangeCodeInfo);
    }
}
