/*
 * Binds a dialog layout that has no variables and observes no data. The two-argument constructor
 * maps the root view into 16 slots and passes them to the three-argument constructor. That
 * constructor hands slots 1–15 to the superclass and keeps slot 0 as rootLayout. The dirty flag
 * only records whether the first executeBindings pass has run, and that pass clears it without
 * touching any view.
 */
package accounttransaction.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvenix.pellanix.accounttransaction.R;

public class ActionDialogBinding extends DialogShowTipBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view ID to its slot in the bindings array; slot 0 is kept for the root and is not
     * listed.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.action_bar, 1);
        sViewsWithIds.put(R.id.dialog_bar, 2);
        sViewsWithIds.put(R.id.dialog_title, 3);
        sViewsWithIds.put(R.id.dialog_intro, 4);
        sViewsWithIds.put(R.id.dialog_img, 5);
        sViewsWithIds.put(R.id.dialog_tv_one, 6);
        sViewsWithIds.put(R.id.dialog_tv_two, 7);
        sViewsWithIds.put(R.id.dialog_tv_three, 8);
        sViewsWithIds.put(R.id.dialog_tv_four, 9);
        sViewsWithIds.put(R.id.dialog_notes, 10);
        sViewsWithIds.put(R.id.contentlayout, 11);
        sViewsWithIds.put(R.id.checkboxLayout, 12);
        sViewsWithIds.put(R.id.dialog_select, 13);
        sViewsWithIds.put(R.id.dialog_check_tv, 14);
        sViewsWithIds.put(R.id.dialog_btn, 15);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public ActionDialogBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the root plus the 15 listed IDs, so the array covers the highest slot, 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    public ActionDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields, because this binding watches no observable
        // data.
        super(bindingComponent, root, 0
            , (com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar) bindings[1]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.Button) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Resets the flags to 0x1 and asks for a rebind; since executeBindings sets no views, a rebind
     * only clears the flag again.
     */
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id without storing the value; no variable is read anywhere in this
        // binding.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
