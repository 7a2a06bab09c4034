/*
 * Binds the about-us screen's views for a layout that declares no variables. The static id table
 * tells mapBindings which slot each view with an id lands in. The constructor hands those slots to
 * the superclass fields. The dirty flag only drives the rebind cycle, since executeBindings has
 * nothing to write and just clears it.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.usercenter.R;

public class ActivityAboutUsBinding extends AboutUsBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Maps each view id to its index in the bindings array; index 0 is the root, so the ids
        // take 1 to 9 and mapBindings is asked for 10 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.id_taskAboutUs_top_bar, 1);
        sViewsWithIds.put(R.id.id_other_aboutUs_update, 2);
        sViewsWithIds.put(R.id.iv_logo_icon, 3);
        sViewsWithIds.put(R.id.tv_app_name, 4);
        sViewsWithIds.put(R.id.version_name, 5);
        sViewsWithIds.put(R.id.version_update, 6);
        sViewsWithIds.put(R.id.about_user, 7);
        sViewsWithIds.put(R.id.about_hint, 8);
        sViewsWithIds.put(R.id.tv_filing_number, 9);
    }

    public long mDirtyFlags = -1L;
    @androidx.annotation.NonNull
    public final RelativeLayout rootLayout;

    public ActivityAboutUsBinding(@Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // The size 10 must stay one more than the largest index in sViewsWithIds (9); adding an id
        // with a higher index means raising it.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public ActivityAboutUsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields, since nothing is observed here; each cast
        // must match the view type at that index in the layout, or construction throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (com.torvenix.pellanix.usercenter.ui.widget.UserInfoItem) bindings[8]
            , (com.torvenix.pellanix.usercenter.ui.widget.UserInfoItem) bindings[7]
            , (android.widget.LinearLayout) bindings[2]
            , (com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag the layout put on the root once mapping has read it; setRootTag then
        // attaches this binding to root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets bit 0x1 so the first frame runs executeBindings once and hasPendingBindings reports
        // true until then.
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
            // Reports every variable id as accepted although nothing is stored.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only clears the flag, which makes hasPendingBindings false until invalidateAll runs
            // again.
            mDirtyFlags = 0;
        }
    }
}
