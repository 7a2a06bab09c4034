/*
 * Concrete binding for dialog_user_medal with no variables or observed fields, so it only resolves
 * views and tracks whether a rebind is pending. The public constructor has
 * ViewDataBinding.mapBindings fill an eight-slot array from the static id-to-slot table. The
 * second constructor hands those slots to the parent in its parameter order and keeps slot 0 as
 * the ConstraintLayout root. A single long of dirty flags, guarded by synchronizing on this, is
 * set by invalidateAll and cleared by executeBindings.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.basecommons.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DialogUserMedalBindingImpl extends DialogUserMedalBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Slot 0 is reserved for the root, so the seven ids use slots 1 to 7, and the constructor's
     * casts rely on these exact numbers.
     */
    @Nullable
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    @NonNull
    public final ConstraintLayout root;
    public long dirtyFlags = -1;

    @Override
    public boolean setVariable(int i, @Nullable Object obj) {
        return true;
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    static {
        viewsWithIds.put(R.id.iv_top_bg, 1);
        viewsWithIds.put(R.id.iv_medal_bg, 2);
        viewsWithIds.put(R.id.iv_medal, 3);
        viewsWithIds.put(R.id.iv_close, 4);
        viewsWithIds.put(R.id.tv_title, 5);
        viewsWithIds.put(R.id.tv_sub_title, 6);
        viewsWithIds.put(R.id.tv_content, 7);
    }

    public DialogUserMedalBindingImpl(@Nullable DataBindingComponent viewBindingComponent, @NonNull View root) {
        this(viewBindingComponent, root, ViewDataBinding.mapBindings(viewBindingComponent, root, 8, includes, viewsWithIds));
    }

    public DialogUserMedalBindingImpl(DataBindingComponent viewBindingComponent, View root, Object[] bindings) {
        // For example, iv_close sits in slot 4 and feeds the first parent parameter, close, while
        // tv_title in slot 5 feeds the last one, title.
        super(viewBindingComponent, root, 0, (AppCompatImageView) bindings[4], (AppCompatImageView) bindings[3], (AppCompatImageView) bindings[2], (AppCompatImageView) bindings[1], (AppCompatTextView) bindings[7], (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[5]);
        this.root = (ConstraintLayout) bindings[0];
        // The root tag is cleared and then setRootTag attaches this binding to the root view.
        this.root.setTag((Object) null);
        setRootTag(root);
        // Marks the binding dirty at construction so the first pass runs executeBindings.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction or invalidateAll until executeBindings runs.
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
}
