/*
 * Binds each view field of a CommentReplierAdapter.ItemViewHolder to its view in a reply row, and
 * clears those fields again later. The constructor looks up each id under source with
 * Utils.findRequiredViewAsType, which throws if a view is missing or has another type. unbind
 * nulls the same fields and the stored target, so unbind can succeed only once per binding.
 */
package com.pellanix.forum.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.pellanix.forum.widget.RichContent;
import com.torvenix.pellanix.forum.R;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.Utils;

public class CommentReplierAdapter$ItemViewHolder_ViewBinding implements Unbinder {

    /**
     * Held so that unbind can reach the holder later; null after unbind, which is how a repeated
     * unbind is detected.
     */
    public CommentReplierAdapter.ItemViewHolder target;

    @UiThread
    public CommentReplierAdapter$ItemViewHolder_ViewBinding(CommentReplierAdapter.ItemViewHolder target, View source) {
        this.target = target;
        target.user_nick = Utils.findRequiredViewAsType(source, R.id.user_nick, "field 'user_nick'", TextView.class);
        target.create_time = Utils.findRequiredViewAsType(source, R.id.create_time, "field 'create_time'", TextView.class);
        target.reply_comments_content = Utils.findRequiredViewAsType(source, R.id.reply_comments_content, "field 'reply_comments_content'", RichContent.class);
        target.head_portrait = Utils.findRequiredViewAsType(source, R.id.head_portrait, "field 'head_portrait'", CircleImageView.class);
        target.iv_reward = Utils.findRequiredViewAsType(source, R.id.iv_reward, "field 'iv_reward'", ImageView.class);
        // The field name and the layout id differ here: iv_touxian is filled from
        // iv_board_touxian, and it is a LinearLayout rather than an ImageView.
        target.iv_touxian = Utils.findRequiredViewAsType(source, R.id.iv_board_touxian, "field 'iv_touxian'", LinearLayout.class);
        target.mIvDelRepleComment = Utils.findRequiredViewAsType(source, R.id.iv_del_reply_comment, "field 'mIvDelRepleComment'", ImageView.class);
        target.mIvDelComplaintReply = Utils.findRequiredViewAsType(source, R.id.iv_del_complaint_reply, "field 'mIvDelComplaintReply'", ImageView.class);
        // mIvHeaFrame sits over the avatar and gets the frame image that CommentReplierAdapter
        // loads when the reply has a head frame.
        target.mIvHeaFrame = Utils.findRequiredViewAsType(source, R.id.iv_head_frame, "field 'mIvHeaFrame'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CommentReplierAdapter.ItemViewHolder target = this.target;
        if (target != null) {
            // target is cleared before the fields, so any later call finds null and reaches the
            // exception below instead of clearing again.
            this.target = null;
            target.user_nick = null;
            target.create_time = null;
            target.reply_comments_content = null;
            target.head_portrait = null;
            target.iv_reward = null;
            target.iv_touxian = null;
            target.mIvDelRepleComment = null;
            target.mIvDelComplaintReply = null;
            target.mIvHeaFrame = null;
            return;
        }
        // Reached only when unbind runs a second time on the same binding.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
