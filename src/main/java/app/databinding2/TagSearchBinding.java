/*
 * Concrete ActivityAddTagsBinding for a layout with a LinearLayout root and six mapped children,
 * ids action_bar through ll_tags_container. mapBindings fills a seven-slot array. The array
 * constructor casts each slot to its view type, hands the children to the parent constructor and
 * keeps the root here. It then tags the root and marks the binding dirty. The binding has no
 * variables or observed fields, so executeBindings only clears dirtyFlags.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvenix.pellanix.appcenter.R;

public class TagSearchBinding extends ActivityAddTagsBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Slots 1 to 6 come from this table and slot 0 is the root, which gives the 7 passed to
     * mapBindings.
     */
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    public long dirtyFlags = -1L;

    static {
        viewIdMap.put(R.id.action_bar, 1);
        viewIdMap.put(R.id.et_search, 2);
        viewIdMap.put(R.id.tv_max_tag_hint, 3);
        viewIdMap.put(R.id.fl_added_tag, 4);
        viewIdMap.put(R.id.sl_container, 5);
        viewIdMap.put(R.id.ll_tags_container, 6);
    }

    public TagSearchBinding(
            @Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(
                bindingComponent,
                root,
                ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewIdMap));
    }

    public TagSearchBinding(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        // The order matches the parent's parameters, not the slot numbers. Slot 3
        // (tv_max_tag_hint) goes last, and slot 6 is passed before slot 5.
        super(
                bindingComponent,
                root,
                0,
                (com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar) bindings[1],
                (android.widget.EditText) bindings[2],
                (com.torvenix.pellanix.basecommons.weight.FlowLineNewLinLayout) bindings[4],
                (android.widget.LinearLayout) bindings[6],
                (android.widget.ScrollView) bindings[5],
                (android.widget.TextView) bindings[3]);
        // The cast assumes the root of the layout is a LinearLayout; any other root type throws
        // ClassCastException here.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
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
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    /**
     * Reports every id as handled and keeps nothing, since this class holds no variables.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        switch (variableId) {
            default:
                return true;
        }
    }

    /**
     * The parent constructor was given a local field count of 0, so no observed field exists and
     * no change ever requests a rebind.
     */
    @Override
    public boolean onFieldChange(
            int localFieldId,
            Object object,
            int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
