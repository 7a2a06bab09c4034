/*
 * Binds a LinearLayout root that holds a HorizontalScrollView, an inner LinearLayout, a
 * SmartRefreshLayout and a RecyclerView, each found by id and passed to the base class. The view
 * constructor has mapBindings fill five slots: the root at 0 and the ids from viewIds at 1 to 4.
 * The array constructor casts these slots in the base class's parameter order and keeps the root
 * in a field of its own. No variables are bound, so the overrides only manage one dirty flag.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvenix.pellanix.appcenter.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TodayDateTabBinding extends FragmentOpenServiceTodayBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        // The ids take slots 1 to 4 in this order, but the base constructor receives them as 1, 2,
        // 4, 3, so the RecyclerView comes before the refresh layout.
        viewIds.put(R.id.hsv_date_tab_container, 1);
        viewIds.put(R.id.ll_date_tab, 2);
        viewIds.put(R.id.today_refresh_layout, 3);
        viewIds.put(R.id.today_recycler_view, 4);
    }
    // views
    @NonNull
    public final LinearLayout rootLayout;
    // -1 keeps every binding dirty until the first executeBindings
    public long mDirtyFlags = -1L;

    /**
     * Creates a new instance of this class.
     * @param bindingComponent
     *     The binding component to use for data binding.
     * @param view
     *     The view tree that the binding will encompass.
     */
    public TodayDateTabBinding(@Nullable DataBindingComponent bindingComponent,
                               @NonNull View view) {
        // Five slots cover the root at 0 and the four ids; the count must exceed the largest value
        // in viewIds.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, includes, viewIds));
    }

    public TodayDateTabBinding(DataBindingComponent bindingComponent, View root,
                                Object[] bindings) {
        // The slots are cast in the base constructor's parameter order: the scroll view from 1,
        // the inner layout from 2, the RecyclerView from 4 and the SmartRefreshLayout from 3.
        super(bindingComponent, root, 0
            , (android.widget.HorizontalScrollView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (RecyclerView) bindings[4]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[3]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The root's layout tag is cleared now that mapBindings has found it, and setRootTag then
        // attaches this binding to root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // This sets the dirty bit and schedules the first binding pass through requestRebind.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The reset happens under the lock that invalidateAll and hasPendingBindings also
            // take.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Every variable id is reported as accepted, although nothing is stored.
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, and returning false means a change callback never
        // requests a rebind.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // The rebind is requested after the lock is released, so the scheduling call does not run
        // while holding this object's monitor.
        requestRebind();
    }


}
