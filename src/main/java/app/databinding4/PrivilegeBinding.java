/*
 * Holds the views of a privilege grid layout: twelve app item views, a grid, a name row with a
 * text view and a line image, and the root. No variables are bound, so the only state is
 * `dirtyFlags`. The constructor marks it dirty and requests a rebind, and executeBindings only
 * clears it. The class therefore just finds the views once through mapBindings and passes them to
 * the base class.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.gridlayout.widget.GridLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvenix.pellanix.usercenter.R;

public class PrivilegeBinding extends PrivilegeBindingBase {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    public static final SparseIntArray VIEWS_WITH_IDS;

    static {
        // Slots 2 to 16 are found by id. Slot 0 (root) and slot 1 (grid) are read by index without
        // an entry here, which gives the array size of 17 passed to mapBindings.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.appItemH1, 2);
        VIEWS_WITH_IDS.put(R.id.appItemH2, 3);
        VIEWS_WITH_IDS.put(R.id.appItemH3, 4);
        VIEWS_WITH_IDS.put(R.id.appItemH4, 5);
        VIEWS_WITH_IDS.put(R.id.appItemH5, 6);
        VIEWS_WITH_IDS.put(R.id.appItemH6, 7);
        VIEWS_WITH_IDS.put(R.id.appItemH7, 8);
        VIEWS_WITH_IDS.put(R.id.appItemH8, 9);
        VIEWS_WITH_IDS.put(R.id.appItemH9, 10);
        VIEWS_WITH_IDS.put(R.id.appItemH10, 11);
        VIEWS_WITH_IDS.put(R.id.appItemH11, 12);
        VIEWS_WITH_IDS.put(R.id.appItemH12, 13);
        VIEWS_WITH_IDS.put(R.id.ll_line_and_name, 14);
        VIEWS_WITH_IDS.put(R.id.tv_privilege_name, 15);
        VIEWS_WITH_IDS.put(R.id.iv_line, 16);
    }

    /**
     * Starts at -1 and becomes 1 as soon as the constructor calls invalidateAll.
     */
    public long dirtyFlags = -1L;

    public PrivilegeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, INCLUDES, VIEWS_WITH_IDS));
    }

    public PrivilegeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order. After slot 2
        // (appItemH1) come slots 11 to 13 (appItemH10 to H12), then slots 3 to 10 (appItemH2 to
        // H9), then the line image, name row, grid, root and name text.
        super(bindingComponent, root, 0, (View)bindings[2], (View)bindings[11], (View)bindings[12], (View)bindings[13], (View)bindings[3], (View)bindings[4], (View)bindings[5], (View)bindings[6], (View)bindings[7], (View)bindings[8], (View)bindings[9], (View)bindings[10], (ImageView)bindings[16], (RelativeLayout)bindings[14], (GridLayout)bindings[1], (RelativeLayout)bindings[0], (TextView)bindings[15]);
        this.gridLayout.setTag((Object)null);
        this.rootLayout.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Any rebind request leaves the value 1, which keeps hasPendingBindings true until
            // executeBindings runs.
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
        // Reports every variable id as taken but stores nothing.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // With nothing to bind, clearing the flags is the whole pass, and it makes
        // hasPendingBindings return false.
        synchronized(this) {
            this.dirtyFlags = 0L;
        }
    }
}
