/*
 * Concrete binding for dialog_real_authentication_post with no bound variables or observed fields.
 * Its public constructor has ViewDataBinding.mapBindings find the layout's views through a static
 * id-to-slot table, and the second constructor casts each slot to the widget type the parent
 * expects. Pending work is one long of dirty flags guarded by synchronizing on this: construction
 * and invalidateAll set it to 1 and request a rebind, executeBindings clears it, and
 * hasPendingBindings reports whether it is non-zero.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.basecommons.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DialogRealAuthenticationPostBindingImpl extends DialogRealAuthenticationPostBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Maps each view id to its slot in the bindings array; slot 0 is the root, so the ids take
     * slots 1 to 7.
     */
    @Nullable
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    @NonNull
    public final FrameLayout root;
    public long dirtyFlags = -1;

    @Override
    public boolean setVariable(int i, @Nullable Object obj) {
        // Accepts any variable id without storing the value, as this binding declares no
        // variables.
        return true;
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        // No observable fields are tracked, so a field change never triggers a rebind.
        return false;
    }

    static {
        viewsWithIds.put(R.id.pb_check_user_loading, 1);
        viewsWithIds.put(R.id.rl_check_user_container, 2);
        viewsWithIds.put(R.id.tv_check_user_title, 3);
        viewsWithIds.put(R.id.tv_check_user_content, 4);
        viewsWithIds.put(R.id.tv_check_user_content_remarks, 5);
        viewsWithIds.put(R.id.tv_check_user_confirm, 6);
        viewsWithIds.put(R.id.tv_check_user_cancel, 7);
    }

    public DialogRealAuthenticationPostBindingImpl(@Nullable DataBindingComponent viewBindingComponent, @NonNull View root) {
        // 8 is the slot count: the root plus the seven mapped views.
        this(viewBindingComponent, root, ViewDataBinding.mapBindings(viewBindingComponent, root, 8, includes, viewsWithIds));
    }

    public DialogRealAuthenticationPostBindingImpl(DataBindingComponent viewBindingComponent, View root, Object[] bindings) {
        // Slots follow the viewsWithIds table: 1 progress, 2 container, 7 cancel, 6 confirm, 4
        // content, 5 remarks, 3 title, reordered here to match the parent constructor's
        // parameters.
        super(viewBindingComponent, root, 0, (ProgressBar) bindings[1], (RelativeLayout) bindings[2], (AppCompatTextView) bindings[7], (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[3]);
        this.root = (FrameLayout) bindings[0];
        // The root's tag is cleared before setRootTag stores this binding on it, so later bind
        // calls on the root find this instance.
        this.root.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Sets the single dirty bit inside the lock; requestRebind runs outside it to schedule
            // executeBindings.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            // Only clears the flags, since there are no expressions to evaluate; the views keep
            // whatever the layout or caller set.
            this.dirtyFlags = 0L;
        }
    }
}
