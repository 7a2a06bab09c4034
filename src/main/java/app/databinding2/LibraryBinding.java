/*
 * Binds a library screen whose LinearLayoutCompat root holds fourteen id-mapped views, among them
 * a refresh layout, an app bar and three recycler views. There are no variables or expressions.
 * The constructor maps 15 slots, hands the views to the superclass in that class's parameter
 * order, tags the root with this binding and schedules a bind. That bind only resets mDirtyFlags,
 * so this class writes no view content.
 */
package app.databinding2;

import android.view.View;

public class LibraryBinding extends app.databinding2.GameShortVideoBinding {

    @androidx.annotation.Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Each id gets its own slot from 1 to 14. The superclass receives them in a different
        // order, starting with the app bar from slot 10.
        sViewsWithIds.put(com.torvenix.pellanix.appcenter.R.id.status_bar_fix, 1);
        sViewsWithIds.put(com.torvenix.pellanix.appcenter.R.id.status_bar_top, 2);
        sViewsWithIds.put(com.torvenix.pellanix.appcenter.R.id.iv_library_search, 3);
        sViewsWithIds.put(com.torvenix.pellanix.appcenter.R.id.iv_library_download, 4);
        sViewsWithIds.put(com.torvenix.pellanix.appcenter.R.id.iv_download_red_point, 5);
        sViewsWithIds.put(com.torvenix.pellanix.appcenter.R.id.iv_library_message, 6);
        sViewsWithIds.put(com.torvenix.pellanix.appcenter.R.id.tv_message_unReadCount, 7);
        sViewsWithIds.put(com.torvenix.pellanix.appcenter.R.id.view_bg, 8);
        sViewsWithIds.put(com.torvenix.pellanix.appcenter.R.id.refreshLayout, 9);
        sViewsWithIds.put(com.torvenix.pellanix.appcenter.R.id.app_bar, 10);
        sViewsWithIds.put(com.torvenix.pellanix.appcenter.R.id.rcm_recycler, 11);
        sViewsWithIds.put(com.torvenix.pellanix.appcenter.R.id.tag_recycler, 12);
        sViewsWithIds.put(com.torvenix.pellanix.appcenter.R.id.tag_more, 13);
        sViewsWithIds.put(com.torvenix.pellanix.appcenter.R.id.recycler, 14);
    }
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat mRoot;

    public LibraryBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 15 slots: the root plus the fourteen id entries, so any index above 14 in the other
        // constructor would fall outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    /**
     * The casts must match the layout's view types, including the CustomLottieView in slot 4 and
     * the SmartRefreshLayout in slot 9. A mismatch throws ClassCastException.
     */
    public LibraryBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[10]
            , (android.widget.ImageView) bindings[5]
            , (com.torvenix.pellanix.basecommons.view.CustomLottieView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[9]
            , (android.view.View) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[8]
            );
        // The root cast must match the layout's top-level view, a LinearLayoutCompat.
        this.mRoot = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Only bit 0x1 is used, and it is assigned rather than OR-ed because there are no other
        // bits to keep.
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

    /**
     * There are no variables, so any id is answered with true and nothing is kept.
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
     * Clearing the flags is the whole bind pass, since no view is driven by an expression.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * All bits are set so the first hasPendingBindings call reports pending work.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
