/*
 * Turns the inflated app detail layout into typed view references and binds no data to them. The
 * static table gives each view id a slot from 1 to 106. The two-argument constructor has
 * mapBindings fill a 107-slot array from the view tree, and the array constructor casts every slot
 * and passes it to the parent, with slot 0 being the NestedScrollView root. Construction ends with
 * invalidateAll, so hasPendingBindings reports true until the framework runs executeBindings,
 * which only clears the flags. The one variable accepted, viewModel, is stored in an inherited
 * field and is not read in this class.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import app.binding.BindingVariables;
import app.viewmodel.AppDetailsTailVM;

import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.basecommons.view.MaxHeightRecyclerView;
import com.torvenix.pellanix.basecommons.view.MyTextView;
import com.torvenix.pellanix.basecommons.weight.FlowLineLayout;

/**
 * The parent declares the view fields, nestedScrollView1 and viewModel; this class supplies only
 * the slot table, the dirty-flag bookkeeping and the setter dispatch.
 */
public class AppDetailBinding extends AppDetailsTailBinding {
    /**
     * Null tells mapBindings there are no included layouts, so it creates no nested bindings and
     * each slot holds a plain view.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-to-slot table read by mapBindings. The slots must agree with the indices the array
     * constructor reads; for example, tv_reminder goes to slot 14 and is passed on as (TextView)
     * bindings[14].
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Pending-work bits, where nonzero means a rebind is outstanding. After construction it is
     * read and written only inside synchronized(this).
     */
    public long mDirtyFlags;



    static {
        // View id -> index in the bindings array
        sViewsWithIds = new SparseIntArray();
        // Slots start at 1 because slot 0 holds the root. If the layout has no view with one of
        // these ids, that slot stays null, and null is what the constructor passes to the parent
        // for it.
        sViewsWithIds.put(R.id.ll_plug_introduction, 1);
        sViewsWithIds.put(R.id.tv_service_opening_information, 2);
        sViewsWithIds.put(R.id.linear_open_service, 3);
        sViewsWithIds.put(R.id.tv_open_service_state, 4);
        sViewsWithIds.put(R.id.tv_open_service_explain, 5);
        sViewsWithIds.put(R.id.cl_appDetail_open_service, 6);
        sViewsWithIds.put(R.id.line_appDetail_open_service, 7);
        sViewsWithIds.put(R.id.hsv_appDetail_open_service, 8);
        sViewsWithIds.put(R.id.ll_appDetail_open_service, 9);
        sViewsWithIds.put(R.id.linear_single_server_opening, 10);
        sViewsWithIds.put(R.id.tv_open_server_info, 11);
        sViewsWithIds.put(R.id.iv_open_server_reminder, 12);
        sViewsWithIds.put(R.id.relative_reminder, 13);
        sViewsWithIds.put(R.id.tv_reminder, 14);
        sViewsWithIds.put(R.id.linear_card, 15);
        sViewsWithIds.put(R.id.tv_weekly_monthly_card, 16);
        sViewsWithIds.put(R.id.tv_money_saving_card, 17);
        sViewsWithIds.put(R.id.tv_reminder_content, 18);
        sViewsWithIds.put(R.id.view_all_reminder, 19);
        sViewsWithIds.put(R.id.hsv_appDetail_imgContainer, 20);
        sViewsWithIds.put(R.id.ll_appDetail_imgContainer, 21);
        sViewsWithIds.put(R.id.linear_tag, 22);
        sViewsWithIds.put(R.id.tv_appDetail_tag_rlt, 23);
        sViewsWithIds.put(R.id.iv_more_tag, 24);
        sViewsWithIds.put(R.id.relative_travel_benefits, 25);
        sViewsWithIds.put(R.id.travel_benefits_title, 26);
        sViewsWithIds.put(R.id.linear_travel_benefits, 27);
        sViewsWithIds.put(R.id.tv_travel_conditions_success, 28);
        sViewsWithIds.put(R.id.tv_travel_conditions_out, 29);
        sViewsWithIds.put(R.id.tv_travel_conditions_in, 30);
        sViewsWithIds.put(R.id.tv_travel_status, 31);
        sViewsWithIds.put(R.id.relative_activity_bulletin, 32);
        sViewsWithIds.put(R.id.activity_bulletin_title, 33);
        sViewsWithIds.put(R.id.linear_activity_bulletin_content, 34);
        sViewsWithIds.put(R.id.tv_activity_rebate, 35);
        sViewsWithIds.put(R.id.tv_historical_activities, 36);
        sViewsWithIds.put(R.id.view_all_bulletin, 37);
        sViewsWithIds.put(R.id.view_all_bulletin_two, 38);
        sViewsWithIds.put(R.id.relative_revaluation_rebate, 39);
        sViewsWithIds.put(R.id.revaluation_rebate_title, 40);
        sViewsWithIds.put(R.id.rl_appDetail_auto_rebate, 41);
        sViewsWithIds.put(R.id.tv_rebate_distribution_method, 42);
        sViewsWithIds.put(R.id.apply_for_rebate, 43);
        sViewsWithIds.put(R.id.view_red_dot, 44);
        sViewsWithIds.put(R.id.tv_rebate_currency, 45);
        sViewsWithIds.put(R.id.rl_appDetail_double_recharge, 46);
        sViewsWithIds.put(R.id.tv_double_recharge_title, 47);
        sViewsWithIds.put(R.id.tv_double_recharge_num, 48);
        sViewsWithIds.put(R.id.revaluation_rebate_content, 49);
        sViewsWithIds.put(R.id.tv_apply_rebate, 50);
        sViewsWithIds.put(R.id.linear_rebate_paperwork, 51);
        sViewsWithIds.put(R.id.linear_form_rebate, 52);
        sViewsWithIds.put(R.id.tv_single_day_recharge, 53);
        sViewsWithIds.put(R.id.view_single_day_recharge, 54);
        sViewsWithIds.put(R.id.tv_daily_rebate, 55);
        sViewsWithIds.put(R.id.view_daily_rebate, 56);
        sViewsWithIds.put(R.id.tv_weekend_rebate, 57);
        sViewsWithIds.put(R.id.view_weekend_rebate, 58);
        sViewsWithIds.put(R.id.tv_holiday_rebate, 59);
        sViewsWithIds.put(R.id.rv_rebate, 60);
        sViewsWithIds.put(R.id.view_all_rebate, 61);
        sViewsWithIds.put(R.id.relative_abnormal_welfare, 62);
        sViewsWithIds.put(R.id.iv_abnormal_welfare_bg, 63);
        sViewsWithIds.put(R.id.revaluation_rebate_title_old, 64);
        sViewsWithIds.put(R.id.abnormal_welfare_title, 65);
        sViewsWithIds.put(R.id.view_abnormal_welfare, 66);
        sViewsWithIds.put(R.id.vip_price_title, 67);
        sViewsWithIds.put(R.id.view_vip_price, 68);
        sViewsWithIds.put(R.id.abnormal_welfare_content, 69);
        sViewsWithIds.put(R.id.rl_vip_form, 70);
        sViewsWithIds.put(R.id.rv_vip, 71);
        sViewsWithIds.put(R.id.view_all_welfare, 72);
        sViewsWithIds.put(R.id.relative_recent_updates, 73);
        sViewsWithIds.put(R.id.recent_updates_title, 74);
        sViewsWithIds.put(R.id.tv_latest_edition, 75);
        sViewsWithIds.put(R.id.view_recent_updates, 76);
        sViewsWithIds.put(R.id.latest_edition_content, 77);
        sViewsWithIds.put(R.id.view_all_edition, 78);
        sViewsWithIds.put(R.id.relative_product_brie, 79);
        sViewsWithIds.put(R.id.product_brief_title, 80);
        sViewsWithIds.put(R.id.product_brief_content, 81);
        sViewsWithIds.put(R.id.view_all_brief, 82);
        sViewsWithIds.put(R.id.relative_product_information, 83);
        sViewsWithIds.put(R.id.product_information_title, 84);
        sViewsWithIds.put(R.id.product_information_content, 85);
        sViewsWithIds.put(R.id.tv_age_appropriate, 86);
        sViewsWithIds.put(R.id.tv_filing_code, 87);
        sViewsWithIds.put(R.id.tv_developer, 88);
        sViewsWithIds.put(R.id.linear_game_permissions, 89);
        sViewsWithIds.put(R.id.tv_privacy_policy, 90);
        sViewsWithIds.put(R.id.tv_application_permissions, 91);
        sViewsWithIds.put(R.id.linear_support_type, 92);
        sViewsWithIds.put(R.id.tv_google, 93);
        sViewsWithIds.put(R.id.tv_cloud_storage, 94);
        sViewsWithIds.put(R.id.tv_mod_start, 95);
        sViewsWithIds.put(R.id.tv_sixty_four_bit, 96);
        sViewsWithIds.put(R.id.app_detail_report, 97);
        sViewsWithIds.put(R.id.relative_contact_service, 98);
        sViewsWithIds.put(R.id.contact_service_title, 99);
        sViewsWithIds.put(R.id.linear_contact_qq, 100);
        sViewsWithIds.put(R.id.tv_service_qq, 101);
        sViewsWithIds.put(R.id.linear_communication_group, 102);
        sViewsWithIds.put(R.id.tv_communication_group, 103);
        sViewsWithIds.put(R.id.relative_guess_you_like, 104);
        sViewsWithIds.put(R.id.abnormal_guess_you_like, 105);
        // 106 is the highest slot, hence the array size 107 given to mapBindings.
        sViewsWithIds.put(R.id.linear_guess_you_like, 106);
    }

    /**
     * No expressions are bound, so nothing is written to the views; the method only brings
     * mDirtyFlags back to 0, for example from the 2 left by invalidateAll.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    /**
     * Marks everything dirty and schedules executeBindings through requestRebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The flag is written before requestRebind, so a pending check made while the rebind
            // is queued already sees a nonzero value.
            mDirtyFlags = 2L;
        }

        // requestRebind lets the framework decide when executeBindings runs, rather than running
        // it here.
        requestRebind();
    }

    /**
     * True from construction or the last invalidateAll until executeBindings runs; the read shares
     * the lock with those writers, so it sees their latest write.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0L;
        }
    }

    /**
     * Dispatch for generated variable ids: only BindingVariables.viewModel is accepted, and any
     * other id returns false and stores nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BindingVariables.viewModel == variableId) {
            // A non-null object that is not an AppDetailsTailVM throws ClassCastException here;
            // null passes the cast and clears the stored model.
            setViewModel((AppDetailsTailVM) variable);
        }
        else {
            variableSet = false;
        }

        // true tells the caller the id belonged to this binding.
        return variableSet;
    }

    /**
     * Stores the reference only. No dirty bit is set and requestRebind is not called, so a new
     * model schedules no work, in line with executeBindings having nothing to apply.
     */
    @Override
    public void setViewModel(@Nullable AppDetailsTailVM viewModel) {
        this.viewModel = viewModel;
    }

    /**
     * The constructor declares 0 observable fields to the parent, so there is nothing to mark
     * dirty and the result is always false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * mapBindings walks root's view tree, puts root at slot 0 and each view listed in
     * sViewsWithIds at its slot, giving the array the next constructor consumes.
     */
    public AppDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Adding a view means giving it slot 107 in the table and raising this size to 108.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 107, sIncludes, sViewsWithIds));
    }

    /**
     * Expects the array built by mapBindings for this layout. Because the casts are evaluated as
     * arguments to super, a wrongly typed slot throws ClassCastException before any field is
     * assigned.
     */
    public AppDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 0, the root, becomes nestedScrollView1. The argument order follows the parent
        // constructor's parameter list, not index order, so each cast type must match the view
        // type declared for that id.
        super(bindingComponent, root, 0, (TextView) bindings[105], (TextView) bindings[69], (TextView) bindings[65],
                (TextView) bindings[33], (ImageButton) bindings[97], (TextView) bindings[43],
                (ConstraintLayout) bindings[6], (TextView) bindings[99], (HorizontalScrollView) bindings[20],
                (HorizontalScrollView) bindings[8], (ImageView) bindings[63], (ImageView) bindings[24],
                (ImageView) bindings[12], (TextView) bindings[77], (View) bindings[7], (LinearLayout) bindings[34],
                (LinearLayout) bindings[15], (LinearLayout) bindings[102], (LinearLayout) bindings[100],
                (LinearLayout) bindings[52], (LinearLayout) bindings[89], (LinearLayout) bindings[106],
                (LinearLayout) bindings[3], (LinearLayout) bindings[51], (LinearLayout) bindings[10],
                (LinearLayout) bindings[92], (LinearLayout) bindings[22], (LinearLayout) bindings[27],
                (LinearLayout) bindings[21], (LinearLayout) bindings[9], (LinearLayout) bindings[1],
                (TextView) bindings[81], (TextView) bindings[80], (TextView) bindings[85], (TextView) bindings[84],
                (TextView) bindings[74], (RelativeLayout) bindings[62], (RelativeLayout) bindings[32],
                (RelativeLayout) bindings[98], (RelativeLayout) bindings[104], (RelativeLayout) bindings[79],
                (RelativeLayout) bindings[83], (RelativeLayout) bindings[73], (RelativeLayout) bindings[13],
                (RelativeLayout) bindings[39], (RelativeLayout) bindings[25], (TextView) bindings[49],
                (TextView) bindings[40], (TextView) bindings[64], (RelativeLayout) bindings[41],
                (RelativeLayout) bindings[46], (RelativeLayout) bindings[70], (MaxHeightRecyclerView) bindings[60],
                (MaxHeightRecyclerView) bindings[71], (NestedScrollView) bindings[0], (TextView) bindings[26],
                (TextView) bindings[35], (TextView) bindings[86], (FlowLineLayout) bindings[23],
                (TextView) bindings[91], (TextView) bindings[50], (TextView) bindings[94], (TextView) bindings[103],
                (TextView) bindings[55], (TextView) bindings[88], (TextView) bindings[48], (TextView) bindings[47],
                (TextView) bindings[87], (TextView) bindings[93], (TextView) bindings[36], (TextView) bindings[59],
                (TextView) bindings[75], (TextView) bindings[95], (TextView) bindings[17], (TextView) bindings[11],
                (TextView) bindings[5], (TextView) bindings[4], (TextView) bindings[90], (TextView) bindings[45],
                (TextView) bindings[42], (TextView) bindings[14], (MyTextView) bindings[18], (TextView) bindings[2],
                (TextView) bindings[101], (TextView) bindings[53], (TextView) bindings[96], (TextView) bindings[30],
                (TextView) bindings[29], (TextView) bindings[28], (TextView) bindings[31], (TextView) bindings[57],
                (TextView) bindings[16], (View) bindings[66], (TextView) bindings[82], (TextView) bindings[37],
                (TextView) bindings[38], (TextView) bindings[78], (TextView) bindings[61], (TextView) bindings[19],
                (TextView) bindings[72], (View) bindings[56], (View) bindings[76], (View) bindings[44],
                (View) bindings[54], (View) bindings[68], (View) bindings[58], (TextView) bindings[67]);
        // All bits are set here, then replaced by 2 when invalidateAll runs at the end of this
        // constructor.
        this.mDirtyFlags = -1L;
        // Clears whatever tag the root view carried once its views are mapped.
        this.nestedScrollView1.setTag(null);


        // Attaches this binding to the root view, so DataBindingUtil.getBinding(root) can return
        // this object later.
        this.setRootTag(root);
        // Called last so every field is assigned before a rebind is scheduled.
        this.invalidateAll();
    }
}
