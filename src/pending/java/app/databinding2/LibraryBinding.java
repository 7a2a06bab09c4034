package app.databinding2;

import android.view.View;

/**
 * Binding for the library screen with no variables. Every view is reached only through a slot
 * lookup.
 */
public class LibraryBinding extends app.databinding2.GameShortVideoBinding {

    @app.annotations.Nullable2
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @app.annotations.Nullable2
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 1 to 14 map these view ids. The root LinearLayoutCompat sits at slot 0.
        sViewsWithIds.put(com.torvenix.pellanix.appcenter.R.Ids.status_bar_fix, 1);
        sViewsWithIds.put(com.torvenix.pellanix.appcenter.R.Ids.status_bar_top, 2);
        sViewsWithIds.put(com.torvenix.pellanix.appcenter.R.Ids.iv_library_search, 3);
        sViewsWithIds.put(com.torvenix.pellanix.appcenter.R.Ids.iv_library_download, 4);
        sViewsWithIds.put(com.torvenix.pellanix.appcenter.R.Ids.iv_download_red_point, 5);
        sViewsWithIds.put(com.torvenix.pellanix.appcenter.R.Ids.iv_library_message, 6);
        sViewsWithIds.put(com.torvenix.pellanix.appcenter.R.Ids.tv_message_unReadCount, 7);
        sViewsWithIds.put(com.torvenix.pellanix.appcenter.R.Ids.view_bg, 8);
        sViewsWithIds.put(com.torvenix.pellanix.appcenter.R.Ids.refreshLayout, 9);
        sViewsWithIds.put(com.torvenix.pellanix.appcenter.R.Ids.app_bar, 10);
        sViewsWithIds.put(com.torvenix.pellanix.appcenter.R.Ids.rcm_recycler, 11);
        sViewsWithIds.put(com.torvenix.pellanix.appcenter.R.Ids.tag_recycler, 12);
        sViewsWithIds.put(com.torvenix.pellanix.appcenter.R.Ids.tag_more, 13);
        sViewsWithIds.put(com.torvenix.pellanix.appcenter.R.Ids.recycler, 14);
    }
    @app.annotations.NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat mRoot;

    public LibraryBinding(@app.annotations.Nullable2 androidx.databinding.DataBindingComponent bindingComponent, @app.annotations.NonNull View root) {
        // The 15 must stay equal to the highest slot plus one. A smaller value leaves later views
        // unmapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    public LibraryBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the parent constructor, not the slot order. Each cast must
        // match the view type in the layout.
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
        this.mRoot = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 only keeps hasPendingBindings true until executeBindings clears it.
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
    public boolean setVariable(int variableId, @app.annotations.Nullable2 Object variable)  {
        // It returns true for any variable id, although nothing is stored.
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
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
