/*
 * Holds the views of a rank item layout: top background and icon images, name, introduction and
 * activity text views, a button and a bottom background view. `rootLayout` is kept here, not in
 * the base class. Nothing is bound: setVariable accepts any id, onFieldChange ignores all changes,
 * and executeBindings only clears the flag that invalidateAll set in the constructor.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvenix.pellanix.usercenter.R;

public class RankItemBinding extends RankItemBindingBase {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    public static final SparseIntArray VIEWS_WITH_IDS;

    static {
        // Slots 1 to 7 are found by id. Slot 0 is the root, so mapBindings is given a size of 8.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.iv_rank_top_bg, 1);
        VIEWS_WITH_IDS.put(R.id.iv_rank_icon, 2);
        VIEWS_WITH_IDS.put(R.id.tv_rank_name, 3);
        VIEWS_WITH_IDS.put(R.id.view_bottom_bg, 4);
        VIEWS_WITH_IDS.put(R.id.tv_rank_introduction, 5);
        VIEWS_WITH_IDS.put(R.id.tv_rank_activity, 6);
        VIEWS_WITH_IDS.put(R.id.tv_well, 7);
    }

    @NonNull
    public final RelativeLayout rootLayout;
    /**
     * Starts at -1 and is set to 1 by invalidateAll in the constructor.
     */
    public long dirtyFlags = -1L;

    public RankItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, INCLUDES, VIEWS_WITH_IDS));
    }

    public RankItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the base constructor, not slot order. Slot 2 (icon) comes before
        // slot 1 (top background), and slot 6 (activity text) before slot 5 (introduction).
        super(bindingComponent, root, 0, (AppCompatImageView)bindings[2], (AppCompatImageView)bindings[1], (AppCompatTextView)bindings[6], (AppCompatTextView)bindings[5], (AppCompatTextView)bindings[3], (AppCompatButton)bindings[7], (View)bindings[4]);
        this.rootLayout = (RelativeLayout)bindings[0];
        // Clears the tag mapBindings used to find the root.
        this.rootLayout.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id without storing a value.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Only resets the flags; there are no expressions to evaluate.
        synchronized(this) {
            this.dirtyFlags = 0L;
        }
    }
}
