/*
 * Attaches the nineteen views of a topic search-result row to the fields of
 * SearchBBSListAdapter.ItemViewHolder and detaches them on unbind. All binding happens in the
 * constructor, which throws if any id is missing from the row or resolves to a view of another
 * class, so the row layout must contain all nineteen. unbind can succeed only once: it sets the
 * target reference to null first, so a second call finds it null and throws.
 */
package com.pellanix.forum.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.torvenix.pellanix.forum.R;
import com.torvenix.pellanix.forum.widget.MixtureTextView;
import com.torvenix.pellanix.forum.widget.PatternListView;
import com.torvenix.pellanix.forum.widget.RotateTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.Utils;

public class SearchBBSListAdapter$ItemViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder whose fields this binding owns; null once unbind has run.
     */
    public SearchBBSListAdapter.ItemViewHolder target;

    @UiThread
    public SearchBBSListAdapter$ItemViewHolder_ViewBinding(SearchBBSListAdapter.ItemViewHolder target, View source) {
        this.target = target;

        // Both title views are bound: tv_post_name into chosen_theme_item_brief here and
        // tv_postname_double into landlord_title_double below; the adapter shows one or the other
        // per row.
        target.user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_nick, "field 'user_name'", TextView.class);
        target.chosen_theme_item_brief = Utils.findRequiredViewAsType(source, R.id.tv_post_name, "field 'chosen_theme_item_brief'", TextView.class);
        target.chosen_theme_item_info = Utils.findRequiredViewAsType(source, R.id.tv_post_content_introduction, "field 'chosen_theme_item_info'", TextView.class);
        target.chosen_theme_item_times = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'chosen_theme_item_times'", TextView.class);
        target.topic_comment_count = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'topic_comment_count'", TextView.class);
        // item_layout is the row's click target in the adapter.
        target.item_layout = Utils.findRequiredViewAsType(source, R.id.item_layout, "field 'item_layout'", LinearLayout.class);
        target.head_portrait = Utils.findRequiredViewAsType(source, R.id.tv_head_icon, "field 'head_portrait'", CircleImageView.class);
        // The same iv_board_touxian id is bound as a LinearLayout in the reward-record row.
        target.mIv_touxian = Utils.findRequiredViewAsType(source, R.id.iv_board_touxian, "field 'mIv_touxian'", LinearLayout.class);
        target.patternListView = Utils.findRequiredViewAsType(source, R.id.tv_list_b_img, "field 'patternListView'", PatternListView.class);
        target.landlord_title_double = Utils.findRequiredViewAsType(source, R.id.tv_postname_double, "field 'landlord_title_double'", MixtureTextView.class);
        // The next six lookups bind marker pairs for the del, top and essence states, each a state
        // label plus its spacer; the adapter toggles each pair together.
        target.mTvDelState = Utils.findRequiredViewAsType(source, R.id.tv_del_state, "field 'mTvDelState'", TextView.class);
        target.mTvDelEmpty = Utils.findRequiredViewAsType(source, R.id.tv_del_empty, "field 'mTvDelEmpty'", TextView.class);
        target.mTopState = Utils.findRequiredViewAsType(source, R.id.top_state, "field 'mTopState'", TextView.class);
        target.mTvBlank = Utils.findRequiredViewAsType(source, R.id.tv_blank, "field 'mTvBlank'", TextView.class);
        target.mTvEssenceState = Utils.findRequiredViewAsType(source, R.id.essence_state, "field 'mTvEssenceState'", TextView.class);
        target.mTvEssenceBlank = Utils.findRequiredViewAsType(source, R.id.essence_blank, "field 'mTvEssenceBlank'", TextView.class);
        // rtvRewardNumber is a RotateTextView, and the adapter also stores the row position in its
        // tag.
        target.rtvRewardNumber = Utils.findRequiredViewAsType(source, R.id.rtv_reward_number, "field 'rtvRewardNumber'", RotateTextView.class);
        target.mIvIconLockPost = Utils.findRequiredViewAsType(source, R.id.iv_icon_lock_post, "field 'mIvIconLockPost'", ImageView.class);
        target.mIvHeadFrame = Utils.findRequiredViewAsType(source, R.id.iv_head_frame, "field 'mIvHeadFrame'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying to a local and clearing this.target before nulling the fields makes a second
        // call throw instead of silently clearing nothing.
        SearchBBSListAdapter.ItemViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.user_name = null;
        target.chosen_theme_item_brief = null;
        target.chosen_theme_item_info = null;
        target.chosen_theme_item_times = null;
        target.topic_comment_count = null;
        target.item_layout = null;
        target.head_portrait = null;
        target.mIv_touxian = null;
        target.patternListView = null;
        target.landlord_title_double = null;
        target.mTvDelState = null;
        target.mTvDelEmpty = null;
        target.mTopState = null;
        target.mTvBlank = null;
        target.mTvEssenceState = null;
        target.mTvEssenceBlank = null;
        target.rtvRewardNumber = null;
        target.mIvIconLockPost = null;
        target.mIvHeadFrame = null;
    }
}
