/*
 * Binds a comment dialog layout that has a constraint layout root and ten id-mapped views. It
 * declares no binding variables or expressions. The constructor maps 11 slots, hands the views to
 * the superclass and schedules one bind, and that bind only clears mDirtyFlags.
 */
package app.databinding2;

import android.view.View;

public class CommentIlluminateBinding extends app.databinding2.IlluminateCommentBinding {

    @androidx.annotation.Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots run from 1 to 10. Slot 0 is the root, which needs no id entry.
        sViewsWithIds.put(com.torvenix.pellanix.appcenter.R.id.tv_illuminate_comments, 1);
        sViewsWithIds.put(com.torvenix.pellanix.appcenter.R.id.tv_comment_rules, 2);
        sViewsWithIds.put(com.torvenix.pellanix.appcenter.R.id.iv_close, 3);
        sViewsWithIds.put(com.torvenix.pellanix.appcenter.R.id.view_line, 4);
        sViewsWithIds.put(com.torvenix.pellanix.appcenter.R.id.tv_divine_commentary, 5);
        sViewsWithIds.put(com.torvenix.pellanix.appcenter.R.id.view_line_two, 6);
        sViewsWithIds.put(com.torvenix.pellanix.appcenter.R.id.tv_essence_comments, 7);
        sViewsWithIds.put(com.torvenix.pellanix.appcenter.R.id.tv_selected_replies, 8);
        sViewsWithIds.put(com.torvenix.pellanix.appcenter.R.id.view_line_three, 9);
        sViewsWithIds.put(com.torvenix.pellanix.appcenter.R.id.tv_cancel_illumination, 10);
    }
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mRoot;

    /**
     * Passes 11 as the slot count: the root plus the ten id entries.
     */
    public CommentIlluminateBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 0 observed fields because nothing here is observable. The views follow the superclass
     * parameter order, so the image view from slot 3 comes first.
     */
    public CommentIlluminateBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[6]
            );
        this.mRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag used. Setting it keeps hasPendingBindings true until
                // the next pass runs.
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

    /**
     * This layout has no variables, so nothing is stored, and the method reports true for any id
     * it gets.
     */
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * With no expressions, a bind pass only resets the dirty state, after which hasPendingBindings
     * returns false.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with all 64 bits set, so the binding counts as pending even before invalidateAll
     * narrows the value to 0x1.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
