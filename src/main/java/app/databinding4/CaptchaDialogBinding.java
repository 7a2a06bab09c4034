/*
 * Binds a dialog layout made of a title, a close button, a captcha view and a loading panel, and
 * it has no variables or binding expressions. The public constructor lets mapBindings gather the
 * views into a five-slot array. The second constructor passes slots 1 to 4 to the parent, keeps
 * slot 0 as the root and marks everything dirty. Binding only clears the dirty flags, so
 * hasPendingBindings turns false after the first executeBindings.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvenix.pellanix.usercenter.R;

public class CaptchaDialogBinding extends SliderVerifyDialogBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps each child view id to its slot in the array that mapBindings returns; slot 0 stays
     * reserved for the root view.
     */
    @Nullable
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.title, 1);
        viewIds.put(R.id.close, 2);
        viewIds.put(R.id.slider_verify, 3);
        viewIds.put(R.id.loading, 4);
    }
    // views
    @NonNull
    public final ConstraintLayout constraintRoot;


    public CaptchaDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 5 covers the root at slot 0 plus the four ids listed in viewIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewIds));
    }

    public CaptchaDialogBinding(DataBindingComponent bindingComponent, View root, Object[] roots) {
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatImageView) roots[2]
                , (android.widget.LinearLayout) roots[4]
                , (com.torvenix.pellanix.basecommons.weight.captcha.Captcha) roots[3]
                , (androidx.appcompat.widget.AppCompatTextView) roots[1]
        );
        this.constraintRoot = (androidx.constraintlayout.widget.ConstraintLayout) roots[0];
        // Removes the binding tag from the root once mapBindings has located it.
        this.constraintRoot.setTag(null);
        setRootTag(root);
        // Field initializers run as soon as super returns, so this call replaces the all-ones
        // start value of mDirtyFlags with 0x1.
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so every id is reported as set and the value is
        // dropped.
        return true;
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, since the local field count passed to super is 0.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public void executeBindings() {
        synchronized(this) {
            // There are no expressions to apply, so clearing the flags is the whole bind pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
