/*
 * Binds one string variable, text, to the valueView TextView inside a ConstraintLayout item, while
 * two other TextViews are only exposed by id. setText stores the string, sets bit 0x1 and requests
 * a rebind, and invalidateAll sets bit 0x2. executeBindings writes the stored text to valueView
 * whenever either bit is set.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.torvenix.pellanix.BR;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.torvenix.pellanix.usercenter.R;

public class ItemRewardDetailsHeadBinding2 extends ItemRewardDetailsHeadBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot 1 has no id entry here; with the root at slot 0, the array holds four slots.
        sViewsWithIds.put(R.id.tv_gear, 2);
        sViewsWithIds.put(R.id.tv_reward_content, 3);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public long mDirtyFlags = -1L;

    public ItemRewardDetailsHeadBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public ItemRewardDetailsHeadBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            );
        // The root is the only view field declared in this class; the TextViews belong to the
        // parent.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // valueView is the only child this class writes to, and its inflation-time tag is cleared
        // like the root's.
        this.valueView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the all bit; 0x1 is reserved for the text variable.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.text is accepted; any other id returns false.
        if (BR.text == variableId) {
            setText((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setText(@Nullable java.lang.String Text) {
        // The view is not touched here; the string is written on the next executeBindings.
        this.text = Text;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.text);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a setText during the pass sets a new bit and
            // is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String text = this.text;
        // Mask 0x3 covers both bits, so a null text is still written: a first pass with no setText
        // calls setText(valueView, null).
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.valueView, text);
        }
    }
}
