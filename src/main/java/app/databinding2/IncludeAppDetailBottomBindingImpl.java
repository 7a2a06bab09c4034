/*
 * Binds 22 views into the fields of IncludeAppDetailBottomBinding and accepts an AppDetailVM
 * through setViewModel, though no view is updated from it. The public constructor has mapBindings
 * fill a 23-slot array. The array constructor passes slots 1 to 22 to the superclass, keeps slot 0
 * as the root, records the binding on it and calls invalidateAll. The state kept between calls is
 * mViewModel and mDirtyFlags, and the flag is written and read under the instance lock.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.comment.AppDetailVM;
import com.torvenix.pellanix.appcenter.BR;
import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.basecommons.weight.AppDetailProgressButton;

/**
 * Binds include_app_detail_bottom for IncludeAppDetailBottomBinding: the views it names, in the order of the base constructor.
 */
public class IncludeAppDetailBottomBindingImpl extends IncludeAppDetailBottomBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers fix the casts: slots 1, 2, 5, 6, 7 and 9 must be AppDetailProgressButton
        // views, while 3, 4, 8, 20 and 21 must be plain Buttons. Moving an id to another type of
        // view breaks the cast.
        sViewsWithIds.put(R.id.btn_download, 1);
        sViewsWithIds.put(R.id.btn_update, 2);
        sViewsWithIds.put(R.id.btn_open, 3);
        sViewsWithIds.put(R.id.btn_share, 4);
        sViewsWithIds.put(R.id.btn_pause, 5);
        sViewsWithIds.put(R.id.btn_resume, 6);
        sViewsWithIds.put(R.id.btn_install, 7);
        sViewsWithIds.put(R.id.btn_favorite, 8);
        sViewsWithIds.put(R.id.btn_cancel, 9);
        sViewsWithIds.put(R.id.fl_bottom, 10);
        sViewsWithIds.put(R.id.ll_left, 11);
        sViewsWithIds.put(R.id.ll_center, 12);
        sViewsWithIds.put(R.id.ll_right, 13);
        sViewsWithIds.put(R.id.rl_container, 14);
        sViewsWithIds.put(R.id.tv_size, 15);
        sViewsWithIds.put(R.id.tv_score, 16);
        sViewsWithIds.put(R.id.tv_count, 17);
        sViewsWithIds.put(R.id.tv_detail_share, 18);
        sViewsWithIds.put(R.id.tv_add_shortcut, 19);
        sViewsWithIds.put(R.id.btn_try_cloud, 20);
        sViewsWithIds.put(R.id.btn_subscribe_download, 21);
        sViewsWithIds.put(R.id.share_divider, 22);
    }

    @NonNull
    public final LinearLayout mboundView0;

    public long mDirtyFlags = -1L;

    public IncludeAppDetailBottomBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 covers slots 0 through 22.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }

    public IncludeAppDetailBottomBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppDetailProgressButton) bindings[1]
            , (AppDetailProgressButton) bindings[2]
            , (Button) bindings[3]
            , (Button) bindings[4]
            , (AppDetailProgressButton) bindings[5]
            , (AppDetailProgressButton) bindings[6]
            , (AppDetailProgressButton) bindings[7]
            , (Button) bindings[8]
            , (AppDetailProgressButton) bindings[9]
            , (FrameLayout) bindings[10]
            , (LinearLayout) bindings[11]
            , (LinearLayout) bindings[12]
            , (LinearLayout) bindings[13]
            , (RelativeLayout) bindings[14]
            , (TextView) bindings[15]
            , (TextView) bindings[16]
            , (TextView) bindings[17]
            , (TextView) bindings[18]
            , (TextView) bindings[19]
            , (Button) bindings[20]
            , (Button) bindings[21]
            , (View) bindings[22]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the only bit ever written; setViewModel leaves the flags alone.
            mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // Only BR.viewModel is accepted. The cast lets null through and rejects any object that is
        // not an AppDetailVM with ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((AppDetailVM) variable);
        }
        else {
            // Unknown ids return false without touching mViewModel.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable AppDetailVM viewModel) {
        // Keeps the reference for later reads; no rebind is requested, so setting a new model does
        // not refresh any view.
        this.mViewModel = viewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Only the flag is cleared; no view or field is written.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
