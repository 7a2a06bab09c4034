/*
 * Concrete binding for a VIP center screen. It wires click handlers to a VipCenterVM view model
 * and forwards that view model into an included head-layout binding. mapBindings collects views
 * into 19 slots, with slot 3 holding the included layout_vip_center_head binding, and the
 * constructor hands them to the base class. Three dirtyFlags bits drive rebinding: 0x1 when the
 * head reports a dirtyNick change, 0x2 when the view model is set, and 0x4 for a full
 * invalidation. executeBindings snapshots and clears these bits under the lock, then does only the
 * matching work. Clicks arrive through ClickListener objects tagged 1 to 3, and onItemClick maps
 * each tag to a view model call.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import app.util.BindingAdapters;

import com.torvenix.pellanix.usercenter.R;

import com.torvenix.pellanix.BR;

import listener.ClickListener;

import usercenter.vm.VipCenterVM;

public class ActivityNewVipUserCenter1Binding extends VipUserCenterBinding implements ClickListener.OnItemClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final RelativeLayout containerTitleBar;
    @NonNull
    public final RelativeLayout containerVipDay;
    @Nullable
    public final View.OnClickListener mCallback3;
    @Nullable
    public final View.OnClickListener mCallback4;
    @Nullable
    public final View.OnClickListener mCallback2;

    /**
     * Bit meanings: 0x1 means the included head changed, 0x2 means the view model was replaced,
     * and 0x4 means a full rebind. The value is -1 only until the constructor's invalidateAll sets
     * 0x4.
     */
    public long dirtyFlags = -1L;


    public ActivityNewVipUserCenter1Binding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    public ActivityNewVipUserCenter1Binding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 passed here is the number of observed local fields, which matches the single case
        // 0 in onFieldChange.
        super(bindingComponent, root, 1, (Button) bindings[18]
                , (LayoutVipCenterHeadBinding) bindings[3], (ConstraintLayout) bindings[15]
                , (ImageView) bindings[5], (NestedScrollView) bindings[7], (RecyclerView) bindings[14]
                , (RecyclerView) bindings[13], (RecyclerView) bindings[12], (RelativeLayout) bindings[4]
                , (RelativeLayout) bindings[8], (TextView) bindings[10], (TextView) bindings[11]
                , (TextView) bindings[9], (TextView) bindings[2], (TextView) bindings[6]
                , (TextView) bindings[17], (TextView) bindings[16]);
        // Marks includedTitle as contained by this binding, so its rebind requests go through this
        // binding's cycle.
        setContainedBinding(this.includedTitle);
        this.containerTitleBar = (RelativeLayout) bindings[0];
        this.containerTitleBar.setTag(null);
        this.containerVipDay = (RelativeLayout) bindings[1];
        this.containerVipDay.setTag(null);
        // Views found through a binding tag rather than an id have their tag cleared here. In this
        // layout those views are containerTitleBar, containerVipDay and textFourth.
        this.textFourth.setTag(null);
        this.setRootTag(root);
        // Each listener carries the id that onItemClick switches on. mCallback3 is 2 and
        // mCallback4 is 3, and both call onVipIntroClick; mCallback2 is 1 and calls onCloseClick.
        mCallback3 = new ClickListener(this, 2);
        mCallback4 = new ClickListener(this, 3);
        mCallback2 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only 0x4 is set here, so the next executeBindings attaches every listener. Because
            // the 0x6 mask includes 0x4, that pass also pushes the view model into the head.
            dirtyFlags = 0x4L;
        }
        // The child is invalidated too, so a full rebind also refreshes the included head's own
        // expressions.
        includedTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included head counts as pending here, because executeBindings runs
        // that work through executeBindingsOn.
        if (includedTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.viewModel is recognised. Any other id returns false, which tells the caller the
        // variable doesn't belong to this layout.
        if (BR.viewModel == variableId) {
            setViewModel((VipCenterVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable VipCenterVM ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Setting only 0x2 makes the next pass rerun the view model forwarding but skip the
            // listener setup guarded by 0x4.
            dirtyFlags |= 0x2L;
        }
        // notifyPropertyChanged reports the change of this binding's viewModel property to its
        // observers. requestRebind then schedules executeBindings.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner, so the observable values it binds follow the
        // same lifecycle.
        includedTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the included head, and its change events are filtered by field
                // id in onVipHeadChanged.
                return onVipHeadChanged((LayoutVipCenterHeadBinding) object, fieldId);
        }
        return false;
    }

    public final boolean onVipHeadChanged(LayoutVipCenterHeadBinding includedTitle, int fieldId) {
        switch (fieldId) {
            // Only a dirtyNick change on the head counts. It sets 0x1, which matches neither the
            // 0x4 check nor the 0x6 check, so the resulting pass does nothing beyond
            // executeBindingsOn(includedTitle). Returning true reports that a rebind is needed.
            case BR.dirtyNick: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The snapshot and the clear happen together under the lock, so a bit set by another
            // thread after the snapshot is kept for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        VipCenterVM viewModel = this.viewModel;
        // The listeners don't depend on the view model, so they are attached only on a full
        // invalidation. For example, after setViewModel alone the flags are 0x2 and this block is
        // skipped.
        if ((dirtyFlags & 0x4L) != 0) {
            this.includedTitle.getRoot().setOnClickListener(mCallback4);
            // The interval arguments 0L and null are passed through to
            // BindingAdapters.setOnClickWithInterval, which interprets them.
            BindingAdapters.setOnClickWithInterval(this.containerVipDay, mCallback2, 0L);
            BindingAdapters.setOnClickWithInterval(this.textFourth, mCallback3, null);
        }
        // The 0x6 mask covers both a new view model (0x2) and a full invalidation (0x4), so the
        // head receives the current view model, even null, in either case.
        if ((dirtyFlags & 0x6L) != 0) {
            this.includedTitle.setViewModel(viewModel);
        }
        // Runs the head's pending work after its view model was set above, so the head binds with
        // the fresh value.
        executeBindingsOn(includedTitle);
    }

    @Override
    public final void onItemClick(int i,View view){
        // Each case reads the field once into a local and does nothing if no view model is set
        // yet. Clicks that arrive before setViewModel are therefore ignored.
        switch (i){
            case 2:
            {
                boolean viewModelJavaLangObjectNull = false;
                VipCenterVM viewModel = this.viewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onVipIntroClick(view);
                }
                break;
            }
            case 3:
            {
                boolean viewModelJavaLangObjectNull = false;
                VipCenterVM viewModel = this.viewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onVipIntroClick(view);
                }
                break;
            }
            // Id 1 belongs to mCallback2, which is attached to containerVipDay.
            case 1:
            {
                boolean viewModelJavaLangObjectNull = false;
                VipCenterVM viewModel = this.viewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onCloseClick(view);
                }
                break;
            }
        }
    }
    static {
        // The size 19 matches the slot count in the first constructor. The head layout is included
        // under the view in slot 0 and lands in slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(0, new String[]{"layout_vip_center_head"}, new int[]{3},
                new int[]{R.layout.layout_vip_center_head});
    }
    static {
        sViewsWithIds = new SparseIntArray();
        // The ids here fill slots 4 to 18, while slots 0 to 3 hold the tagged views and the
        // include. Every slot of the 19-slot array therefore has exactly one source.
        sViewsWithIds.put(R.id.rl_title_bar_container, 4);
        sViewsWithIds.put(R.id.iv_vip_center_back, 5);
        sViewsWithIds.put(R.id.tv_vip_center_title, 6);
        sViewsWithIds.put(R.id.nested_view, 7);
        sViewsWithIds.put(R.id.rl_vip_day_top, 8);
        sViewsWithIds.put(R.id.tv_tag_name, 9);
        sViewsWithIds.put(R.id.tv_content, 10);
        sViewsWithIds.put(R.id.tv_see_activity, 11);
        sViewsWithIds.put(R.id.recycle_vip_privilege, 12);
        sViewsWithIds.put(R.id.recycle_achievement_way, 13);
        sViewsWithIds.put(R.id.recycle_achievement_privilege, 14);
        sViewsWithIds.put(R.id.cl_vip_day, 15);
        sViewsWithIds.put(R.id.tv_vip_tag, 16);
        sViewsWithIds.put(R.id.tv_vip_content, 17);
        sViewsWithIds.put(R.id.button_become_vip, 18);
    }
}
