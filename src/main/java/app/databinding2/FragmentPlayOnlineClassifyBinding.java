/*
 * Connects one layout's views to the fields declared in GameFilterListBinding and tracks a dirty
 * flag, but pushes no data into any view. The public constructor has mapBindings collect the views
 * into an 11-slot array. The array constructor then passes slots 1 to 10 to the superclass, keeps
 * slot 0 as the root, registers the binding on the root and marks it dirty. invalidateAll,
 * hasPendingBindings and executeBindings share mDirtyFlags under the instance lock: it is set to
 * 0x1, read as pending while nonzero, and cleared on execution.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.torvenix.pellanix.appcenter.R;

/**
 * Binds fragment_play_online_classify for GameFilterListBinding: the views it names, in the order of the base constructor.
 */
public class FragmentPlayOnlineClassifyBinding extends GameFilterListBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills. The slot numbers must
        // line up with the casts in the array constructor, so a view of another type under one of
        // these ids fails there with ClassCastException.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.constraint_layout, 1);
        sViewsWithIds.put(R.id.fragment_container, 2);
        sViewsWithIds.put(R.id.image_view_left, 3);
        sViewsWithIds.put(R.id.image_view_right, 4);
        sViewsWithIds.put(R.id.layout_first, 5);
        sViewsWithIds.put(R.id.layout_second, 6);
        sViewsWithIds.put(R.id.layout_third, 7);
        sViewsWithIds.put(R.id.recycler_view, 8);
        sViewsWithIds.put(R.id.text_view_reset, 9);
        sViewsWithIds.put(R.id.text_view_find, 10);
    }

    @NonNull
    public final LinearLayout mboundView0;

    /**
     * The -1 initializer runs right after super returns, and the constructor's invalidateAll then
     * overwrites it with 0x1.
     */
    public long mDirtyFlags = -1L;

    public FragmentPlayOnlineClassifyBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is one more than the highest slot, 10, which leaves slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    public FragmentPlayOnlineClassifyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields, which fits onFieldChange always returning
        // false.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[1]
            , (FrameLayout) bindings[2]
            , (AppCompatImageView) bindings[3]
            , (AppCompatImageView) bindings[4]
            , (LinearLayoutCompat) bindings[5]
            , (LinearLayoutCompat) bindings[6]
            , (LinearLayoutCompat) bindings[7]
            , (RecyclerView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
