/*
 * Maps a version dialog layout with no bindable variables. It exposes a title, close icon, divider
 * line, recycler view and confirm text found by id. invalidateAll in the constructor sets bit 0,
 * so hasPendingBindings reports true once. The following executeBindings pass just clears the
 * flags.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.basecommons.view.MaxHeightRecyclerView;
import com.torvenix.pellanix.usercenter.R;

public class VersionDialogBinding extends GiftCdkDialogBinding  {

    @androidx.annotation.Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @androidx.annotation.Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // The five ids fill slots 1 to 5 and the root takes slot 0, matching the count of 6 passed
        // to mapBindings.
        viewIdMap.put(R.id.tv_version_title, 1);
        viewIdMap.put(R.id.iv_close, 2);
        viewIdMap.put(R.id.view_line, 3);
        viewIdMap.put(R.id.recycler_view, 4);
        viewIdMap.put(R.id.tv_i_know, 5);
    }
    // bit flags of pending rebinds
    public long mDirtyFlags = -1L;
    @androidx.annotation.NonNull
    public final ConstraintLayout rootLayout;

    public VersionDialogBinding(@androidx.annotation.Nullable DataBindingComponent component, @androidx.annotation.NonNull View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 6, includes, viewIdMap));
    }
    public VersionDialogBinding(DataBindingComponent component, View view, Object[] bindings) {
        // Base constructor order differs from slot order: 2, 4, 5, 1, 3. Swapping slots 5 and 1,
        // both TextViews, would compile but store each view in the other's field.
        super(component, view, 0
            , (ImageView) bindings[2]
            , (MaxHeightRecyclerView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[1]
            , (View) bindings[3]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 exists; it keeps hasPendingBindings true until the next
                // executeBindings pass.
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
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so the pass only resets the flags to zero.
            mDirtyFlags = 0;
        }
    }
}
