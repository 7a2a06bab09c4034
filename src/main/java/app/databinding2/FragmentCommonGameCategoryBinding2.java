/*
 * Concrete binding for the common game category fragment. Its FrameLayout root holds a type list
 * RecyclerView, a row of filter entries for category, characteristics, size and sort, a
 * horizontally scrolling rule row and a fragment container. The public constructor lets
 * mapBindings fill a twenty-slot array from the nineteen ids in the static block. The array
 * constructor then casts every slot into the matching FragmentCommonGameCategoryBinding field.
 * Nothing is bound to variables, so the remaining methods only set, test and clear one dirty flag.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvenix.pellanix.appcenter.R;

public class FragmentCommonGameCategoryBinding2 extends FragmentCommonGameCategoryBinding {
    public long mDirtyFlags = -1L;
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // view id -> index in the bindings array
    static {
        // Each filter entry uses three consecutive slots for its container, label and icon:
        // category takes 5, 6 and 7; characteristics 8, 9 and 10; size 11, 12 and 13; sort 14, 15
        // and 16.
        sViewsWithIds.put(R.id.constraint_layout, 1);
        sViewsWithIds.put(R.id.rv_type_list, 2);
        sViewsWithIds.put(R.id.placeholder, 3);
        sViewsWithIds.put(R.id.linear_filter_criteria, 4);
        sViewsWithIds.put(R.id.linear_game_category, 5);
        sViewsWithIds.put(R.id.tv_game_category, 6);
        sViewsWithIds.put(R.id.iv_game_category, 7);
        sViewsWithIds.put(R.id.linear_eight_characteristics, 8);
        sViewsWithIds.put(R.id.tv_eight_characteristics, 9);
        sViewsWithIds.put(R.id.iv_eight_characteristics, 10);
        sViewsWithIds.put(R.id.linear_game_size, 11);
        sViewsWithIds.put(R.id.tv_game_size, 12);
        sViewsWithIds.put(R.id.iv_game_size, 13);
        sViewsWithIds.put(R.id.linear_sort, 14);
        sViewsWithIds.put(R.id.tv_sort, 15);
        sViewsWithIds.put(R.id.iv_sort, 16);
        sViewsWithIds.put(R.id.hsv_game_rule, 17);
        sViewsWithIds.put(R.id.linear_game_rule, 18);
        sViewsWithIds.put(R.id.fragment_container, 19);
    }
    @NonNull
    public final FrameLayout rootLayout;

    public FragmentCommonGameCategoryBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // 20 = slots 1 to 19 for the mapped ids plus slot 0 for the root FrameLayout.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 20, sIncludes, sViewsWithIds));
    }
    public FragmentCommonGameCategoryBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the superclass constructor, grouped by view type. The four icons go as 10,
        // 7, 13, 16, the six linear layouts as 8, 4, 5, 18, 11, 14 and the four labels as 9, 6,
        // 12, 15. Swapping two slots of the same type still compiles and runs, but binds the wrong
        // view to each field.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[19]
            , (android.widget.HorizontalScrollView) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[8]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[4]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[5]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[18]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[11]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[14]
            , (android.view.View) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[15]
            );
        this.rootLayout = (FrameLayout) bindings[0];
        // Clears the root's lookup tag once mapBindings has used it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1L;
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
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
