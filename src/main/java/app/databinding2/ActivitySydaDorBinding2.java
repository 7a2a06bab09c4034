/*
 * Binds an activity layout whose root, at slot 0, is a RelativeLayout. The static tables tell
 * mapBindings which views to collect into a 21-slot array, and the constructor hands those slots
 * to the superclass as typed fields. Two included layouts, a recommend list and a comment item,
 * sit inside the LinearLayout at slot 1 and are kept as child bindings. A change reported by
 * either child sets a bit in mDirtyFlags. invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each forward to both children, so the parent and its includes rebind together.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.appcenter.ui.view.AppDetailsHeaderView;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.torvenix.pellanix.BR;
import app.comment.AppDetailVM;

public class ActivitySydaDorBinding2 extends ActivitySydaDorBinding {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The size 21 matches the slot count passed to mapBindings. setIncludes(1, ...) declares
        // that the view at slot 1 holds the includes: app_detail_recommend goes to slot 2 and
        // share_come_name to slot 3, which the constructor casts to AppDetailRecommendBinding and
        // UserCommentItemBinding.
        sIncludes = new IncludedLayouts(21);
        sIncludes.setIncludes(1, 
            new String[] {"app_detail_recommend", "share_come_name"},
            new int[] {2, 3},
            new int[] {R.layout.app_detail_recommend, R.layout.share_come_name});
        // Maps each view id to its slot. For example, R.id.action_bar goes to slot 4, which is
        // read back as bindings[4] and cast to BamenActionBar. Slots 0 to 3 are the root, the
        // include host and the two includes, so the ids start at 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.action_bar, 4);
        sViewsWithIds.put(R.id.coordinator, 5);
        sViewsWithIds.put(R.id.detail_appbar, 6);
        sViewsWithIds.put(R.id.toolbar_layout, 7);
        sViewsWithIds.put(R.id.head_view, 8);
        sViewsWithIds.put(R.id.home_details_magic, 9);
        sViewsWithIds.put(R.id.home_detail_vp, 10);
        sViewsWithIds.put(R.id.app_detail_hint, 11);
        sViewsWithIds.put(R.id.mod_64_hint, 12);
        sViewsWithIds.put(R.id.relative_reminder, 13);
        sViewsWithIds.put(R.id.app_collection, 14);
        sViewsWithIds.put(R.id.ll_speed_mode, 15);
        sViewsWithIds.put(R.id.btn_download_local, 16);
        sViewsWithIds.put(R.id.btn_download_mod, 17);
        sViewsWithIds.put(R.id.detail_bottom_down, 18);
        sViewsWithIds.put(R.id.detail_bottom_comment, 19);
        sViewsWithIds.put(R.id.app_share, 20);
    }
    // bit 0: included changed, bit 1: includFootId changed
    public long mDirtyFlags = -1L;
    public ActivitySydaDorBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    public ActivitySydaDorBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the local field count, which gives the two observable slots that onFieldChange
        // numbers 0 and 1. The casts must follow the superclass parameter order, and a slot moved
        // in the tables above has to move here too.
        super(bindingComponent, root, 2
            , (BamenActionBar) bindings[4]
            , (android.widget.TextView) bindings[14]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[20]
            , (com.torvenix.pellanix.basecommons.weight.AppDetailProgressButton) bindings[16]
            , (com.torvenix.pellanix.basecommons.weight.AppDetailProgressButton) bindings[17]
            , (CoordinatorLayout) bindings[5]
            , (com.google.android.material.appbar.AppBarLayout) bindings[6]
            , (android.widget.Button) bindings[19]
            , (com.torvenix.pellanix.basecommons.weight.AppDetailProgressButton) bindings[18]
            , (AppDetailRecommendBinding) bindings[2]
            , (AppDetailsHeaderView) bindings[8]
            , (androidx.viewpager.widget.ViewPager) bindings[10]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[9]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[12]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[13]
            , (UserCommentItemBinding) bindings[3]
            , (CollapsingToolbarLayout) bindings[7]
            );
        setContainedBinding(this.includedLayout);
        this.linearLayout1.setTag(null);
        this.relativeLayout1.setTag(null);
        setContainedBinding(this.includedFooter);
        setRootTag(root);
        // Marks this binding and its includes dirty and requests a rebind, so the first pass binds
        // everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 sits above the two change bits 0x1 and 0x2. Any nonzero value makes
                // hasPendingBindings return true.
                mDirtyFlags = 0x8L;
        }
        includedLayout.invalidateAll();
        includedFooter.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // When no local bits are set, pending work in either include still counts as pending.
        if (includedLayout.hasPendingBindings()) {
            return true;
        }
        if (includedFooter.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is handled. Any other id returns false, telling the caller this
        // binding has no such variable.
        if (BR.viewModel == variableId) {
            setViewModel((AppDetailVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable AppDetailVM ViewModel) {
        // Only stores the reference: no dirty bit is set and no rebind is requested.
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slots follow constructor order: 0 is includedLayout, 1 is includedFooter. Any other id
        // changes nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeIncluded((AppDetailRecommendBinding) object, fieldId);
            case 1 :
                return onChangeIncludFootId((UserCommentItemBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeIncluded(AppDetailRecommendBinding Included, int fieldId) {
        // Only the BR._all notice, which means the whole child changed, sets bit 0x1 and returns
        // true. Other field ids leave the flags alone.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeIncludFootId(UserCommentItemBinding IncludFootId, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both includes get the same owner as the parent.
        includedLayout.setLifecycleOwner(lifecycleOwner);
        includedFooter.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The flags are cleared under the lock before the children run, so a change reported
            // while they execute sets a fresh bit for the next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(includedLayout);
        executeBindingsOn(includedFooter);
    }
}
