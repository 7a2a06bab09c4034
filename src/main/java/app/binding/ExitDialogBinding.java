/*
 * Binds the exit dialog layout. It maps seven id'd views to array indices, collects them from the
 * root in one pass, and passes them to the parent constructor. It also keeps its own reference to
 * the root LinearLayout. With no variables or expressions, the dirty flag only records whether a
 * rebind is pending. executeBindings clears that flag under the instance lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvenix.zhekougame.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ExitDialogBinding extends FragmentDialogExitBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Indices start at 1 because mapBindings stores the root at index 0, so the seven entries
        // fill indices 1 to 7.
        sViewsWithIds.put(R.id.tv_exit_title, 1);
        sViewsWithIds.put(R.id.iv_exitAD, 2);
        sViewsWithIds.put(R.id.tv_kefu_qq, 3);
        sViewsWithIds.put(R.id.tv_offcial_user, 4);
        sViewsWithIds.put(R.id.tv_offcial_weixin, 5);
        sViewsWithIds.put(R.id.tv_exit, 6);
        sViewsWithIds.put(R.id.tv_cancel, 7);
    }
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public ExitDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 8 covers the root at index 0 plus the seven mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ExitDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the parent constructor, not slot order: the image is slot 2, the
        // title is slot 1, the contact row slot 3, and the cancel and exit texts are slots 7 and 6.
        super(bindingComponent, root, 0
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clearing the root's inflated tag and then calling setRootTag leaves the root tagged with
        // this binding, so the binding can be looked up from the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Overrides the all-ones initial value of mDirtyFlags with 0x1 and requests a rebind, so
        // the first frame runs executeBindings once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work whenever any bit is set. After construction that is the 0x1 written
        // by invalidateAll, and it stays set until executeBindings clears it.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never requests a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
