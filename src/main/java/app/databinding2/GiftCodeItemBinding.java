/*
 * Binds a RelativeLayout-rooted item whose four TextViews are located by id and passed to the base
 * class. The view constructor calls ViewDataBinding.mapBindings with five slots: slot 0 for the
 * root and slots 1 to 4 from the viewIds table. The array constructor then casts each slot into
 * place. No variables are bound, so executeBindings only clears the dirty flag that invalidateAll
 * set before it called requestRebind.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvenix.pellanix.appcenter.R;

public class GiftCodeItemBinding extends GiftCodeItemBindingBase {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        // Slots are assigned as follows: code title is 1, code is 2, name is 3 and copy is 4. The
        // array constructor depends on these numbers, so a change here must be matched there.
        viewIds.put(R.id.tv_app_gift_code_title, 1);
        viewIds.put(R.id.tv_app_gift_code, 2);
        viewIds.put(R.id.tv_app_gift_name, 3);
        viewIds.put(R.id.tv_app_gift_copy, 4);
    }
    // views
    @NonNull
    public final RelativeLayout rootLayout;
    // -1 keeps every binding dirty until the first executeBindings
    public long mDirtyFlags = -1L;

    /**
     * Creates a new instance of this class.
     * @param bindingComponent
     *     The binding component to use for data binding.
     * @param view
     *     The view tree that the binding will encompass.
     */
    public GiftCodeItemBinding(@Nullable DataBindingComponent bindingComponent,
                               @NonNull View view) {
        // Five slots cover index 0 for the root plus the four ids in viewIds; adding an id needs a
        // larger count, or its slot falls outside the array.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, includes, viewIds));
    }

    public GiftCodeItemBinding(DataBindingComponent bindingComponent, View root,
                                Object[] bindings) {
        // The slots are passed in the base constructor's parameter order, not in id order: 2
        // (code), 1 (title), 4 (copy), 3 (name).
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
        );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // The root's layout tag is cleared now that mapBindings has found it, and setRootTag then
        // attaches this binding to root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // This sets the dirty bit and schedules the first binding pass through requestRebind.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flag is read under the same lock that executeBindings and invalidateAll use to
            // write it.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variable id is reported as accepted, although nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }


}
