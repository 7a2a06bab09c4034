/*
 * Binds an app detail screen whose scroll view root holds a linear container, and that container
 * includes a cloud archiving layout as a nested binding. The static tables tell mapBindings where
 * each of the 34 view slots comes from: slot 2 from the include inside slot 1, slots 3 to 33 from
 * view ids, and slots 0 and 1 as the two roots. Change state lives in mDirtyFlags and is read and
 * written under this object's lock. hasPendingBindings, invalidateAll, setLifecycleOwner and
 * executeBindings each forward to the included binding, so its dirty state follows this one. The
 * view model set through setVariable is only stored, and no expression here reads it.
 */
package app.databinding2;

import android.view.View;

import app.binding.BindingVariables;

public class AppDetailBinding2 extends app.databinding2.SydaDorBinding {

    @androidx.annotation.Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The table is sized to the 34 binding slots. The include entry says the view in slot 1
        // contains the bm_app_detail_cloud_archiving layout, and mapBindings places that layout's
        // binding in slot 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(34);
        sIncludes.setIncludes(1, 
            new String[] {"bm_app_detail_cloud_archiving"},
            new int[] {2},
            new int[] {com.torvenix.pellanix.appcenter.R.layout.bm_app_detail_cloud_archiving});
        // Each id maps to the slot its view lands in. The numbers start at 3 because slots 0 to 2
        // are the two root containers and the include.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.torvenix.pellanix.appcenter.R.id.txt_edit, 3);
        sViewsWithIds.put(com.torvenix.pellanix.appcenter.R.id.hsv_appDetail_imgContainer, 4);
        sViewsWithIds.put(com.torvenix.pellanix.appcenter.R.id.ll_appDetail_imgContainer, 5);
        sViewsWithIds.put(com.torvenix.pellanix.appcenter.R.id.linear_tag, 6);
        sViewsWithIds.put(com.torvenix.pellanix.appcenter.R.id.tv_appDetail_tag_rlt, 7);
        sViewsWithIds.put(com.torvenix.pellanix.appcenter.R.id.iv_more_tag, 8);
        sViewsWithIds.put(com.torvenix.pellanix.appcenter.R.id.relative_recent_updates, 9);
        sViewsWithIds.put(com.torvenix.pellanix.appcenter.R.id.recent_updates_title, 10);
        sViewsWithIds.put(com.torvenix.pellanix.appcenter.R.id.tv_latest_edition, 11);
        sViewsWithIds.put(com.torvenix.pellanix.appcenter.R.id.latest_edition_content, 12);
        sViewsWithIds.put(com.torvenix.pellanix.appcenter.R.id.view_all_edition, 13);
        sViewsWithIds.put(com.torvenix.pellanix.appcenter.R.id.relative_product_brie, 14);
        sViewsWithIds.put(com.torvenix.pellanix.appcenter.R.id.product_brief_title, 15);
        sViewsWithIds.put(com.torvenix.pellanix.appcenter.R.id.product_brief_content, 16);
        sViewsWithIds.put(com.torvenix.pellanix.appcenter.R.id.view_all_brief, 17);
        sViewsWithIds.put(com.torvenix.pellanix.appcenter.R.id.relative_product_information, 18);
        sViewsWithIds.put(com.torvenix.pellanix.appcenter.R.id.product_information_title, 19);
        sViewsWithIds.put(com.torvenix.pellanix.appcenter.R.id.product_information_content, 20);
        sViewsWithIds.put(com.torvenix.pellanix.appcenter.R.id.linear_support_type, 21);
        sViewsWithIds.put(com.torvenix.pellanix.appcenter.R.id.tv_google, 22);
        sViewsWithIds.put(com.torvenix.pellanix.appcenter.R.id.tv_cloud_storage, 23);
        sViewsWithIds.put(com.torvenix.pellanix.appcenter.R.id.tv_mod_start, 24);
        sViewsWithIds.put(com.torvenix.pellanix.appcenter.R.id.app_detail_report, 25);
        sViewsWithIds.put(com.torvenix.pellanix.appcenter.R.id.relative_reward, 26);
        sViewsWithIds.put(com.torvenix.pellanix.appcenter.R.id.reward_record_title, 27);
        sViewsWithIds.put(com.torvenix.pellanix.appcenter.R.id.tv_topic_reward, 28);
        sViewsWithIds.put(com.torvenix.pellanix.appcenter.R.id.topic_test, 29);
        sViewsWithIds.put(com.torvenix.pellanix.appcenter.R.id.tv_reward_more, 30);
        sViewsWithIds.put(com.torvenix.pellanix.appcenter.R.id.relative_guess_you_like, 31);
        sViewsWithIds.put(com.torvenix.pellanix.appcenter.R.id.abnormal_guess_you_like, 32);
        sViewsWithIds.put(com.torvenix.pellanix.appcenter.R.id.linear_guess_you_like, 33);
    }
    @androidx.annotation.NonNull
    public final androidx.core.widget.NestedScrollView mRootScroll;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout mRootLinear;

    /**
     * Maps the inflated tree into a 34-element array before delegating, so every slot index the
     * other constructor reads must stay below 34.
     */
    public AppDetailBinding2(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast must match the view type in the layout, or construction fails with
     * ClassCastException. Arguments follow the superclass parameter order, not slot order, so slot
     * 32 comes first.
     */
    public AppDetailBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields. Local field 0 is the included
        // toolbar binding (the cloud archiving layout), which onFieldChange handles.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[32]
            , (android.widget.ImageButton) bindings[25]
            , (app.databinding2.CloudArchivingBinding) bindings[2]
            , (android.widget.HorizontalScrollView) bindings[4]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[10]
            , (android.widget.RelativeLayout) bindings[31]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (androidx.recyclerview.widget.RecyclerView) bindings[29]
            , (com.torvenix.pellanix.basecommons.weight.FlowLayout) bindings[7]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[30]
            , (android.widget.ImageButton) bindings[28]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[13]
            );
        // Links the included binding to this one as its container; the superclass constructor must
        // have run before this line.
        setContainedBinding(this.toolbar);
        this.mRootScroll = (androidx.core.widget.NestedScrollView) bindings[0];
        // Clears the tag that mapBindings used to locate the view, so the tag is free again; the
        // linear container below gets the same treatment.
        this.mRootScroll.setTag(null);
        this.mRootLinear = (android.widget.LinearLayout) bindings[1];
        this.mRootLinear.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Runs last so that every field above is set before the first bind is scheduled.
        invalidateAll();
    }

    /**
     * Assigns the full-rebind bit 0x4, replacing any pending bits rather than adding to them. It
     * then invalidates the included binding as well, so both rebind on the next pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true if this binding has any dirty bit or the included binding has pending work of
     * its own. The lock covers only the read of mDirtyFlags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only the viewModel id is accepted, and any other id returns false. A non-null value that is
     * not an AppDetailsTailVM throws ClassCastException at the cast, while null is stored as is.
     */
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        if (BindingVariables.viewModel == variableId) {
            setShareInfo((app.viewmodel.AppDetailsTailVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model without setting a dirty bit or requesting a rebind, so assigning it does
     * not update any view.
     */
    @Override
    public void setShareInfo(@androidx.annotation.Nullable app.viewmodel.AppDetailsTailVM ShareInfo) {
        this.shareInfo = ShareInfo;
    }

    /**
     * Local field 0 is the only one handled. Every other id reports no change, so no rebind
     * follows.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onIncludedLayoutChanged((app.databinding2.CloudArchivingBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a change of the archiving property sets bit 0x1 and returns true, which makes the data
     * binding base class schedule a rebind. Other property changes of the include are ignored.
     */
    public final boolean onIncludedLayoutChanged(app.databinding2.CloudArchivingBinding Archiving, int fieldId) {
        if (fieldId == BindingVariables.archiving) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    /**
     * Forwards the owner to the include so that LiveData observed there follows the same
     * lifecycle.
     */
    @Override
    public void setLifecycleOwner(@androidx.annotation.Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Clears every bit, including 0x1 and 0x4, then runs the include's pending bindings. No view
     * of this layout is written here.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
    }
    // bit 0 (0x1L): included cloud archiving layout changed, bit 2 (0x4L): full rebind requested
    public  long mDirtyFlags = -1L;
}
