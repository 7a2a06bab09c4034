/*
 * Maps a user info layout with no bindable variables, exposing an action bar and three views found
 * by id. It still keeps the dirty-flag protocol. The constructor's invalidateAll sets bit 0,
 * hasPendingBindings reports true until executeBindings runs, and that pass only clears the flags.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.torvenix.pellanix.usercenter.R;

public class UserInfoBinding2 extends UserInfoBindingBase {

    @androidx.annotation.Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @androidx.annotation.Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // The ids fill slots 1 to 4. The root takes slot 0 by tag, which gives the count of 5
        // passed to mapBindings.
        viewIdMap.put(R.id.id_bab_activity_actionBar, 1);
        viewIdMap.put(R.id.tv_user_name, 2);
        viewIdMap.put(R.id.tv_user_number, 3);
        viewIdMap.put(R.id.iv_authentication_record, 4);
    }
    // bit flags of pending rebinds
    public long mDirtyFlags = -1L;
    @androidx.annotation.NonNull
    public final LinearLayout rootLayout;

    public UserInfoBinding2(@androidx.annotation.Nullable DataBindingComponent component, @androidx.annotation.NonNull View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 5, includes, viewIdMap));
    }
    public UserInfoBinding2(DataBindingComponent component, View view, Object[] bindings) {
        // Slots go to the base constructor in its parameter order, not slot order: 1, 4, 2, then
        // 3. The three TextViews would accept each other's slots silently.
        super(component, view, 0
            , (BamenActionBar) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough, since the one-time pass is all there is to track.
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
        // No views depend on data, so the pass only clears the flags.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
