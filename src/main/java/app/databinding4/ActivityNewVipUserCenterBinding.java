/*
 * Binds the VIP user-center screen and an included header binding to a VipCenterVM. Three
 * ClickListener objects built in the constructor call back into onItemClick, which sends each id
 * to a VipCenterVM method. dirtyFlags records a header field change, a new view model and a full
 * invalidate. executeBindings uses these bits to decide whether to attach listeners, hand the
 * model down to the header, or both. Lifecycle owner, invalidation and pending-binding checks are
 * all passed on to the header, so the two bindings stay in step.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.usercenter.R;

import com.torvenix.pellanix.BR;
import listener.ClickListener;
import usercenter.vm.VipCenterVM;
import app.util.BindingAdapters;

public class ActivityNewVipUserCenterBinding extends VipUserCenterBinding2 implements ClickListener.OnItemClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    public static final SparseIntArray viewsWithIds;

    static {
        // Slot 0, the root, holds an include of layout_vip_center_head whose binding lands in slot
        // 3.
        includes = new ViewDataBinding.IncludedLayouts(18);
        includes.setIncludes(0,
                new String[]{"layout_vip_center_head"},
                new int[]{3},
                new int[]{R.layout.layout_vip_center_head});
        // Slots 4 to 17 are found by id; slots 0 to 2 come from tagged views.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.rl_title_bar_container, 4);
        viewsWithIds.put(R.id.iv_vip_center_back, 5);
        viewsWithIds.put(R.id.tv_vip_center_title, 6);
        viewsWithIds.put(R.id.nested_view, 7);
        viewsWithIds.put(R.id.rl_vip_day_top, 8);
        viewsWithIds.put(R.id.tv_tag_name, 9);
        viewsWithIds.put(R.id.tv_content, 10);
        viewsWithIds.put(R.id.tv_see_activity, 11);
        viewsWithIds.put(R.id.achievement_rv, 12);
        viewsWithIds.put(R.id.recycle_vip_privilege_name, 13);
        viewsWithIds.put(R.id.cl_vip_day, 14);
        viewsWithIds.put(R.id.tv_vip_tag, 15);
        viewsWithIds.put(R.id.tv_vip_content, 16);
        viewsWithIds.put(R.id.button_become_vip, 17);
    }

    @NonNull
    public final RelativeLayout titleBarContainer;
    @NonNull
    public final RelativeLayout dayTopLayout;
    /**
     * Each of the three listener fields is built once in the constructor and never replaced.
     */
    @Nullable
    public final android.view.View.OnClickListener vipButtonClickListener;
    @Nullable
    public final android.view.View.OnClickListener titleBarClickListener;
    @Nullable
    public final android.view.View.OnClickListener activityClickListener;
    /**
     * Bit 1 is the header's dirtyNick change, bit 2 a new view model and bit 4 a full invalidate.
     */
    public long dirtyFlags = -1L;

    public ActivityNewVipUserCenterBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, includes, viewsWithIds));
    }

    public ActivityNewVipUserCenterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observed field, the header binding, watched as local field 0 in
        // onFieldChange.
        super(bindingComponent, root, 1,
                (RecyclerView) bindings[12],
                (Button) bindings[17],
                (LayoutVipCenterHeadBinding) bindings[3],
                (ConstraintLayout) bindings[14],
                (ImageView) bindings[5],
                (NestedScrollView) bindings[7],
                (RecyclerView) bindings[13],
                (RelativeLayout) bindings[4],
                (RelativeLayout) bindings[8],
                (TextView) bindings[10],
                (TextView) bindings[11],
                (TextView) bindings[9],
                (TextView) bindings[2],
                (TextView) bindings[6],
                (TextView) bindings[16],
                (TextView) bindings[15]);
        // Registers the header as a child so its rebind requests go through this binding.
        setContainedBinding(this.headerLayout);
        this.titleBarContainer = (RelativeLayout) bindings[0];
        this.titleBarContainer.setTag(null);
        this.dayTopLayout = (RelativeLayout) bindings[1];
        this.dayTopLayout.setTag(null);
        this.pointsText.setTag(null);
        setRootTag(root);
        // listeners
        vipButtonClickListener = new ClickListener(this, 3);
        titleBarClickListener = new ClickListener(this, 1);
        activityClickListener = new ClickListener(this, 2);
        // Must come after the listeners are built, because the bit 4 pass attaches them.
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Without this the header would observe LiveData with no lifecycle owner.
        this.headerLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setViewModel(@Nullable VipCenterVM viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 2 alone, under the 6 mask, makes executeBindings hand the new model to the
            // header.
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean viewModelVariable = false;
        if (BR.viewModel == variableId) {
            setViewModel((VipCenterVM) variable);
            viewModelVariable = true;
        }
        return viewModelVariable;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only bit 4, which passes both masks in executeBindings, and marks the header
            // dirty too.
            dirtyFlags = 4;
        }
        this.headerLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // A header with pending work counts as pending here, even when this binding's own flags
        // are clear.
        if (this.headerLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = dirtyFlags;
            dirtyFlags = 0;
        }
        VipCenterVM model = this.mViewModel;
        // Listeners are attached only on a full invalidate, which the constructor triggers. They
        // read this.mViewModel at click time, so a new viewModel needs no reattaching.
        if ((dirty & 4) != 0) {
            // The header root gets a plain listener, while the other two views go through
            // BindingAdapters with 0L and null as the third argument.
            this.headerLayout.getRoot().setOnClickListener(this.vipButtonClickListener);
            BindingAdapters.setOnClickWithInterval(this.dayTopLayout, this.titleBarClickListener, 0L);
            BindingAdapters.setOnClickWithInterval(this.pointsText, this.activityClickListener, null);
        }
        // Example: after setViewModel dirty is 2, so 2 & 4 = 0 skips the listeners and 2 & 6 = 2
        // updates the header.
        if ((dirty & 6) != 0) {
            this.headerLayout.setViewModel(model);
        }
        // Runs the header's pending bindings on every pass, including one caused only by bit 1.
        ViewDataBinding.executeBindingsOn(headerLayout);
    }

    @Override
    public final void onItemClick(int index, View view) {
        // Ids 2 and 3 both open the VIP intro, and id 1 closes the screen. A null model or any
        // other id does nothing.
        switch (index) {
            case 2:
                VipCenterVM model = this.mViewModel;
                if (model != null) {
                    model.onVipIntroClick(view);
                }
                break;
            case 3:
                VipCenterVM model2 = this.mViewModel;
                if (model2 != null) {
                    model2.onVipIntroClick(view);
                }
                break;
            case 1:
                VipCenterVM model3 = this.mViewModel;
                if (model3 != null) {
                    model3.onCloseClick(view);
                }
                break;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the contained header binding; no other field is observed.
        switch (localFieldId) {
            case 0:
                return onChangeHeadLayout((LayoutVipCenterHeadBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeHeadLayout(LayoutVipCenterHeadBinding HeadLayout, int fieldId) {
        switch (fieldId) {
            // Only a dirtyNick change sets bit 1. Returning true makes the framework request a
            // rebind, and any other field id is ignored.
            case BR.dirtyNick:
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

}
