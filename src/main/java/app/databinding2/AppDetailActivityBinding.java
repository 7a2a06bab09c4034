/*
 * Concrete binding for the app-detail activity layout. Static tables give each view with an id,
 * and each included layout, a fixed slot; mapBindings fills a 38-slot array from the root, and the
 * constructor casts those slots into the superclass fields. Five included bindings are linked as
 * children, and invalidation, pending checks, execution and lifecycle owners are forwarded to
 * them. Changes reported through onFieldChange for local fields 0 to 4 each set their own bit in
 * dirtyFlags, while invalidateAll sets a separate bit; executeBindings clears the flags and then
 * runs the children.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.appcenter.ui.view.AppDetailsHeaderView;
import com.torvenix.pellanix.basecommons.view.BmCoordinatorLayout;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.torvenix.mediaplayer.dkplayer.BmVideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import app.binding.BindingVariables;
import net.lucode.hackware.magicindicator.MagicIndicator;
import app.comment.AppDetailVM;

public class AppDetailActivityBinding extends ActivityAppDetailsBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Sizes the include table to the same 38 slots that mapBindings allocates below.
        sIncludes = new ViewDataBinding.IncludedLayouts(38);
        // Inside the view in slot 0 there is one include, whose binding is placed in slot 6.
        sIncludes.setIncludes(0, new String[]{"include_app_detail_bottom"}, new int[]{6}, new int[]{R.layout.include_app_detail_bottom});
        // Inside the view in slot 1, four includes fill slots 2 to 5, matched by position across
        // the name, slot and layout arrays.
        sIncludes.setIncludes(1, new String[]{"include_app_detail_recommend", "include_app_detail_internal_description", "include_detail_welfare_task", "include_detail_modification_characteristics"}, new int[]{2, 3, 4, 5},
                new int[]{R.layout.include_app_detail_recommend, R.layout.include_app_detail_internal_description, R.layout.include_detail_welfare_task, R.layout.include_detail_modification_characteristics});
        // Plain views with ids, each given a fixed slot from 7 to 37. The constructor reads them
        // back by these numbers, so moving a slot here means changing the matching cast below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_detail_title, 7);
        sViewsWithIds.put(R.id.coordinator, 8);
        sViewsWithIds.put(R.id.detail_appbar, 9);
        sViewsWithIds.put(R.id.toolbar_layout, 10);
        sViewsWithIds.put(R.id.card_view, 11);
        sViewsWithIds.put(R.id.dk_player, 12);
        sViewsWithIds.put(R.id.linear_tab_switch, 13);
        sViewsWithIds.put(R.id.tv_trailer, 14);
        sViewsWithIds.put(R.id.tv_real_machine_trial, 15);
        sViewsWithIds.put(R.id.app_details_head_view, 16);
        sViewsWithIds.put(R.id.app_details_magic, 17);
        sViewsWithIds.put(R.id.app_detail_vp, 18);
        sViewsWithIds.put(R.id.iv_addPost, 19);
        sViewsWithIds.put(R.id.app_detail_hint, 20);
        sViewsWithIds.put(R.id.mod_64_hint, 21);
        sViewsWithIds.put(R.id.relative_reminder, 22);
        sViewsWithIds.put(R.id.linear_seconds, 23);
        sViewsWithIds.put(R.id.tv_prompt_content, 24);
        sViewsWithIds.put(R.id.tv_download_now, 25);
        sViewsWithIds.put(R.id.linear_installation_method, 26);
        sViewsWithIds.put(R.id.tv_installation_method, 27);
        sViewsWithIds.put(R.id.tv_switch, 28);
        sViewsWithIds.put(R.id.linear_game_appointment, 29);
        sViewsWithIds.put(R.id.tv_appointment_time, 30);
        sViewsWithIds.put(R.id.tv_appointment_status, 31);
        sViewsWithIds.put(R.id.view_line, 32);
        sViewsWithIds.put(R.id.relative_content, 33);
        sViewsWithIds.put(R.id.relative_progress, 34);
        sViewsWithIds.put(R.id.second_play_hint, 35);
        sViewsWithIds.put(R.id.tv_local_install, 36);
        sViewsWithIds.put(R.id.tv_local_install_tips, 37);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x40.
     */
    public long dirtyFlags = -1L;

    public AppDetailActivityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 38 is one more than the highest slot in use, 37.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }


    /**
     * bindings is the array filled by mapBindings. Each slot is cast to the type the superclass
     * expects, so a slot holding a different view type throws ClassCastException during
     * construction.
     */
    public AppDetailActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observed local fields, which matches the five cases handled in
        // onFieldChange.
        super(bindingComponent, root, 5
                , (LinearLayout) bindings[20]
                , (BamenActionBar) bindings[7]
                , (ViewPager) bindings[18]
                , (AppDetailsHeaderView) bindings[16]
                , (MagicIndicator) bindings[17]
                , (CardView) bindings[11]
                , (DetailModificationCharacteristicsBinding) bindings[5]
                , (BmCoordinatorLayout) bindings[8]
                , (AppBarLayout) bindings[9]
                , (BmVideoView) bindings[12]
                , (IncludeAppDetailInternalDescriptionBinding) bindings[3]
                , (ImageView) bindings[19]
                , (LinearLayout) bindings[29]
                , (LinearLayout) bindings[1]
                , (LinearLayout) bindings[26]
                , (LinearLayout) bindings[23]
                , (LinearLayout) bindings[13]
                , (TextView) bindings[21]
                , (AppDetailDownloadBinding) bindings[2]
                , (RelativeLayout) bindings[0]
                , (IncludeAppDetailBottomBinding) bindings[6]
                , (RelativeLayout) bindings[22]
                , (IncludeDetailWelfareTaskBinding) bindings[4]
                , (CollapsingToolbarLayout) bindings[10]
                , (TextView) bindings[31]
                , (TextView) bindings[30]
                , (TextView) bindings[25]
                , (TextView) bindings[27]
                , (TextView) bindings[24]
                , (TextView) bindings[15]
                , (TextView) bindings[28]
                , (TextView) bindings[14]
                , (View) bindings[32]
                , (RelativeLayout) bindings[33]
                , (RelativeLayout) bindings[34]
                , (TextView) bindings[35]
                , (TextView) bindings[36]
                , (TextView) bindings[37]
        );
        // Links each included binding to this one as its containing binding before invalidateAll
        // below calls into them.
        this.setContainedBinding(this.includeTop);
        this.setContainedBinding(this.includeTab);
        // Removes the tag that mapping relied on for this view; rlTop gets the same treatment
        // below.
        this.llSecond.setTag(null);
        this.setContainedBinding(this.includeBottom);
        this.rlTop.setTag(null);
        this.setContainedBinding(this.includeSummary);
        this.setContainedBinding(this.includeButtons);
        // Tags the root with this binding, so a later bind on the same root finds it instead of
        // building a new one.
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR, so any child bits set earlier are dropped in
            // favour of the single full-invalidation bit.
            dirtyFlags = 0x40L;
        }
        // The included bindings are invalidated too, so the whole tree rebinds and not only this
        // level.
        includeBottom.invalidateAll();
        includeTab.invalidateAll();
        includeButtons.invalidateAll();
        includeTop.invalidateAll();
        includeSummary.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Own flags are read under the lock. The children are asked afterwards, outside it,
            // and the first that reports pending work ends the check.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (includeBottom.hasPendingBindings()) {
            return true;
        }
        if (includeTab.hasPendingBindings()) {
            return true;
        }
        if (includeButtons.hasPendingBindings()) {
            return true;
        }
        if (includeTop.hasPendingBindings()) {
            return true;
        }
        if (includeSummary.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only the viewModel id is accepted. Any other id returns false, which tells the caller
        // the variable does not belong to this layout.
        boolean variableSet = true;
        if (BindingVariables.viewModel == variableId) {
            setViewModel((AppDetailVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable AppDetailVM ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Flags are cleared before the children run, so a change reported while they execute
            // sets a fresh bit instead of being wiped.
            this.dirtyFlags = 0;
        }
        // executeBindingsOn runs a child's pending bindings; this layout evaluates no expressions
        // of its own here.
        executeBindingsOn(includeBottom);
        executeBindingsOn(includeTab);
        executeBindingsOn(includeButtons);
        executeBindingsOn(includeTop);
        executeBindingsOn(includeSummary);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each local field id from 0 to 4 goes to its own handler, which sets bit 1 shifted left
        // by that id. For example, id 3 with fieldId BindingVariables.all sets 0x8. Ids outside 0
        // to 4 return false.
        switch (localFieldId) {
            case 0:
                return onBottomBindingChanged((AppDetailDownloadBinding) object, fieldId);
            case 1:
                return onInternalDescriptionChanged((IncludeAppDetailBottomBinding) object, fieldId);
            case 2:
                return onRecommendChanged((IncludeAppDetailInternalDescriptionBinding) object, fieldId);
            case 3:
                return onModificationChanged((IncludeDetailWelfareTaskBinding) object, fieldId);
            case 4:
                return onWelfareTaskChanged((DetailModificationCharacteristicsBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The base class receives the owner first, then each included binding, so observers inside
        // the includes follow the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        includeBottom.setLifecycleOwner(lifecycleOwner);
        includeTab.setLifecycleOwner(lifecycleOwner);
        includeButtons.setLifecycleOwner(lifecycleOwner);
        includeTop.setLifecycleOwner(lifecycleOwner);
        includeSummary.setLifecycleOwner(lifecycleOwner);
    }

    public final boolean onWelfareTaskChanged(DetailModificationCharacteristicsBinding Binding, int fieldId) {
        // Only a fieldId equal to BindingVariables.all counts; any other id returns false and
        // leaves the flags unchanged.
        if (fieldId == BindingVariables.all) {
            synchronized (this) {
                // Bit 0x10 belongs to local field 4.
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    public final boolean onRecommendChanged(IncludeAppDetailInternalDescriptionBinding Binding, int fieldId) {
        if (fieldId == BindingVariables.all) {
            synchronized (this) {
                // Bit 0x4 belongs to local field 2.
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    public final boolean onBottomBindingChanged(AppDetailDownloadBinding Binding, int fieldId) {
        if (fieldId == BindingVariables.all) {
            synchronized (this) {
                // Bit 0x1 belongs to local field 0.
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onInternalDescriptionChanged(IncludeAppDetailBottomBinding Binding, int fieldId) {
        if (fieldId == BindingVariables.all) {
            synchronized (this) {
                // Bit 0x2 belongs to local field 1.
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onModificationChanged(IncludeDetailWelfareTaskBinding Binding, int fieldId) {
        if (fieldId == BindingVariables.all) {
            synchronized (this) {
                // Bit 0x8 belongs to local field 3.
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
}
