/*
 * Binds the reward dialog's views to RewardDialogActivity fields and links the two state views,
 * loadlose and offline, to activity.onViewClicked. The constructor looks up every id under the
 * given root view and assigns it to the matching activity field; unbind later clears those fields
 * and removes the two click listeners. The two views are also kept in this class's own fields,
 * because unbind needs them after the activity's fields are cleared. Bindings are cleared once
 * only: a second unbind throws IllegalStateException.
 */
package com.pellanix.forum.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import com.torvenix.pellanix.basecommons.weight.ForumRadioGroup;
import com.torvenix.pellanix.forum.R;

import de.hdodenhof.circleimageview.CircleImageView;

import butterknife.internal.Utils;

public class RewardDialogActivity_ViewBinding implements Unbinder {
    public RewardDialogActivity activity;
    public View loadloseView;
    public View offlineView;

    @UiThread
    public RewardDialogActivity_ViewBinding(RewardDialogActivity activity) {
        // Uses the window's decor view as the root, so the activity's content must already be set
        // when this runs.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public RewardDialogActivity_ViewBinding(final RewardDialogActivity activity, View source) {
        this.activity = activity;
        // findRequiredViewAsType throws if the id is missing under the root or the view has
        // another type; the quoted text names the field in that error.
        activity.mHvRewardHeadphoto = Utils.findRequiredViewAsType(source, R.id.hv_reward_headphoto, "field 'mHvRewardHeadphoto'", CircleImageView.class);
        activity.mTvRewardAdminname = Utils.findRequiredViewAsType(source, R.id.tv_reward_adminname, "field 'mTvRewardAdminname'", TextView.class);
        activity.mTvRewardPostsign = Utils.findRequiredViewAsType(source, R.id.tv_reward_postsign, "field 'mTvRewardPostsign'", TextView.class);
        activity.mIvRewardIcon = Utils.findRequiredViewAsType(source, R.id.iv_reward_icon, "field 'mIvRewardIcon'", ImageView.class);
        activity.mTvRewardRewardnumb = Utils.findRequiredViewAsType(source, R.id.tv_reward_rewardnumb, "field 'mTvRewardRewardnumb'", TextView.class);
        activity.mTvRewardBmbeansnumb = Utils.findRequiredViewAsType(source, R.id.tv_reward_bmbeansnumb, "field 'mTvRewardBmbeansnumb'", TextView.class);
        activity.mRb_one = Utils.findRequiredViewAsType(source, R.id.rb_reward_one, "field 'mRb_one'", RadioButton.class);
        activity.mRb_two = Utils.findRequiredViewAsType(source, R.id.rb_reward_two, "field 'mRb_two'", RadioButton.class);
        activity.mRb_three = Utils.findRequiredViewAsType(source, R.id.rb_reward_three, "field 'mRb_three'", RadioButton.class);
        activity.mRb_four = Utils.findRequiredViewAsType(source, R.id.rb_reward_four, "field 'mRb_four'", RadioButton.class);
        activity.mRb_five = Utils.findRequiredViewAsType(source, R.id.rb_reward_five, "field 'mRb_five'", RadioButton.class);
        activity.mEt_other = Utils.findRequiredViewAsType(source, R.id.et_reward_other, "field 'mEt_other'", EditText.class);
        activity.mRgRewardGroup = Utils.findRequiredViewAsType(source, R.id.rg_reward_group, "field 'mRgRewardGroup'", ForumRadioGroup.class);
        activity.mEtReward = Utils.findRequiredViewAsType(source, R.id.et_reward, "field 'mEtReward'", EditText.class);
        activity.mIvRewardRefresh = Utils.findRequiredViewAsType(source, R.id.iv_reward_refresh, "field 'mIvRewardRefresh'", ImageView.class);
        activity.mBtnReward = Utils.findRequiredViewAsType(source, R.id.btn_reward, "field 'mBtnReward'", Button.class);
        activity.mLlRewardList = Utils.findRequiredViewAsType(source, R.id.ll_reward_list, "field 'mLlRewardList'", LinearLayout.class);
        activity.mLlRewardMore = Utils.findRequiredViewAsType(source, R.id.ll_reward_more, "field 'mLlRewardMore'", LinearLayout.class);
        activity.mLl_content = Utils.findRequiredViewAsType(source, R.id.ll_reward_content, "field 'mLl_content'", LinearLayout.class);
        // The view is looked up once, cast for the field, and also kept in loadloseView so unbind
        // can detach its listener.
        View view = Utils.findRequiredView(source, R.id.id_activity_loadlose, "field 'loadlose' and method 'onViewClicked'");
        activity.loadlose = Utils.castView(view, R.id.id_activity_loadlose, "field 'loadlose'", LinearLayout.class);
        loadloseView = view;
        // The debouncing listener drops rapid repeated taps, so onViewClicked is not run twice for
        // one double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        // The same lookup-and-listen pattern, for the offline view, reusing the local view
        // variable.
        view = Utils.findRequiredView(source, R.id.id_activity_offline, "field 'offline' and method 'onViewClicked'");
        activity.offline = Utils.castView(view, R.id.id_activity_offline, "field 'offline'", LinearLayout.class);
        offlineView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        activity.mIv_touxian = Utils.findRequiredViewAsType(source, R.id.iv_board_touxian, "field 'mIv_touxian'", LinearLayout.class);
        activity.mIvHeadFrame = Utils.findRequiredViewAsType(source, R.id.iv_head_frame, "field 'mIvHeadFrame'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The activity is copied to a local before the field is nulled, so the field assignments
        // below still have a target.
        RewardDialogActivity activity = this.activity;
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.activity = null;
        activity.mHvRewardHeadphoto = null;
        activity.mTvRewardAdminname = null;
        activity.mTvRewardPostsign = null;
        activity.mIvRewardIcon = null;
        activity.mTvRewardRewardnumb = null;
        activity.mTvRewardBmbeansnumb = null;
        activity.mRb_one = null;
        activity.mRb_two = null;
        activity.mRb_three = null;
        activity.mRb_four = null;
        activity.mRb_five = null;
        activity.mEt_other = null;
        activity.mRgRewardGroup = null;
        activity.mEtReward = null;
        activity.mIvRewardRefresh = null;
        activity.mBtnReward = null;
        activity.mLlRewardList = null;
        activity.mLlRewardMore = null;
        activity.mLl_content = null;
        activity.loadlose = null;
        activity.offline = null;
        activity.mIv_touxian = null;
        activity.mIvHeadFrame = null;
        // The listeners are removed from the kept views, because the activity fields that pointed
        // at them are already null.
        loadloseView.setOnClickListener(null);
        loadloseView = null;
        offlineView.setOnClickListener(null);
        offlineView = null;
    }
}
