/*
 * Holds references to an action bar, a frame layout and the root of one screen, with no variables
 * and no dirty state. The public constructor has mapBindings fill a 3-slot array: the root at 0,
 * then slots 1 and 2 from sViewsWithIds. The private constructor casts each slot into its field
 * and attaches the binding to the root.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;

/**
 * Binding of activity_game_adv_list (GameAdvListActivity): the action bar and the frame its list
 * fragment goes into; no variables.
 */
public class GameAdvListBinding extends ViewDataBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.action_bar, 1);
        sViewsWithIds.put(R.id.frame_layout_test, 2);
    }

    @NonNull
    public final BamenActionBar actionBar;
    @NonNull
    public final FrameLayout frameLayoutTest;
    @NonNull
    public final LinearLayout rootLayout;

    public GameAdvListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the highest slot in sViewsWithIds, 2, plus one for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private GameAdvListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.actionBar = (BamenActionBar) bindings[1];
        this.frameLayoutTest = (FrameLayout) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Schedules a rebind that runs the empty executeBindings, so no view changes.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // No flags exist, so nothing is ever reported as pending.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
