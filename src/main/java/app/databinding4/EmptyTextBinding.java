/*
 * Binds one optional header string to a constraint layout and its text view, hiding both when the
 * string is empty. setHeaderText stores the string, sets dirty bit 0x1 and asks for a rebind,
 * while invalidateAll sets bit 0x2, which stands for a full refresh. executeBindings takes and
 * clears the flags under the lock. If either bit is set, it reads headerText once and pushes both
 * the text and the emptiness test to the views.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.util.BindingAdapters;
import com.torvenix.pellanix.BR;

public class EmptyTextBinding extends EmptyTextBaseBinding  {

    public EmptyTextBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public EmptyTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvHeader.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 on its own still passes the 0x3 mask in executeBindings, so this call
                // from the constructor makes the first pass apply whatever header is set by then.
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the displayText id is accepted; any other id returns false and leaves the binding
        // untouched.
        if (BR.displayText == variableId) {
            setHeaderText((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHeaderText(@Nullable java.lang.String displayText) {
        this.headerText = displayText;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged tells observers of this binding that displayText changed,
        // separately from the view rebind requested next.
        notifyPropertyChanged(BR.displayText);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String displayText = this.headerText;
        boolean androidTextTextViewAndroidTextDisplayTextIsEmpty = false;

        // Example: setHeaderText("") leaves the flags at 0x1, and 0x1 & 0x3 is nonzero.
        // TextUtils.isEmpty("") is true, so true goes to setGone for both views. A null header
        // gives the same result, while "Hi" passes false and shows the text.
        if ((dirtyFlags & 0x3L) != 0) {

                // read android.text.TextUtils.isEmpty(displayText)
                androidTextTextViewAndroidTextDisplayTextIsEmpty = android.text.TextUtils.isEmpty(displayText);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            BindingAdapters.setGone(this.rootLayout, androidTextTextViewAndroidTextDisplayTextIsEmpty);
            TextViewBindingAdapter.setText(this.tvHeader, displayText);
            BindingAdapters.setGone(this.tvHeader, androidTextTextViewAndroidTextDisplayTextIsEmpty);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): displayText
        flag 1 (0x2L): null
    flag mapping end*/
    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

}
