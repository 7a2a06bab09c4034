/*
 * Fills each row of a forum comment's reply list from a ReplyComment: rich text, nick, relative
 * time, avatar with an optional frame, a badge row, and reward, delete and complaint icons.
 * BaseListAdapter calls createHolder to build an ItemViewHolder, whose views Butter Knife binds,
 * and then calls bindHolder for each item. bindHolder attaches click handlers that capture that
 * row's item; they open RewardDialogActivity or a CommentPopupMenu, and the menu reports back
 * through the CommentActionCallback passed to the constructor. When the last position is bound,
 * the holder is posted on the default EventBus, so subscribers can react once every row has been
 * filled.
 */
package com.pellanix.forum.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pellanix.forum.ui.RewardDialogActivity;
import com.pellanix.forum.widget.RichContent;
import com.torvenix.pellanix.forum.R;
import com.torvenix.pellanix.forum.R2;
import com.torvenix.pellanix.forum.bean.ReplyComment;

import de.hdodenhof.circleimageview.CircleImageView;

import app.common.lib.forum.ForumTime;
import lib.shared.base.common.helper.UserBadgeView;
import app.common.core.ui.widget.list.BaseItemHolder;
import app.common.core.ui.widget.list.BaseListAdapter;
import app.util.ImageLoader;
import app.forum.base.dialog.CommentPopupMenu;
import app.forum.base.view.reply.callback.CommentActionCallback;
import org.greenrobot.eventbus.EventBus;

/**
 * <p>评论列表-回复</p>
 */
public class CommentReplierAdapter extends BaseListAdapter<ReplyComment, BaseItemHolder> {
    /**
     * Used to start the reward activity, build popup menus, load images and read strings, so it
     * must stay valid for as long as rows are bound or clicked.
     */
    public final Context context;
    /**
     * Overwritten on every bind, so it holds the most recently bound item rather than the row a
     * click came from. bindHolder reads it only right after setting it, so at that point it equals
     * item.
     */
    public ReplyComment currentComment;
    /**
     * Passed to every CommentPopupMenu this adapter creates, so menu actions such as delete or
     * report reach the caller.
     */
    public CommentActionCallback actionListener;

    /**
     * The layout id given to super is the row layout that ItemViewHolder binds.
     */
    public CommentReplierAdapter(Context context, CommentActionCallback listener) {
        super(R.layout.dz_layout_comment_replier);
        this.context = context;
        this.actionListener = listener;
    }


    @Override
    public BaseItemHolder createHolder(View view, int itemViewType) {
        // Every row uses the same holder type, so itemViewType is ignored.
        return new ItemViewHolder(view);
    }

    /**
     * Views are recycled, so every branch sets visibility and text explicitly; otherwise a row
     * would keep state left over from an earlier item.
     */
    @Override
    public void bindHolder(BaseItemHolder holder, final ReplyComment item, int position, int bindingPosition) {
        currentComment = item;
        final ItemViewHolder viewHolder = (ItemViewHolder) holder;
        // Content is rendered together with the reply's image list item.list_b_img; the last two
        // arguments are passed as null.
        viewHolder.reply_comments_content.setRichText(context, item.reply_comments_content, item.list_b_img, null, null);
        viewHolder.user_nick.setText(item.user_nick);
        // The empty-check already covers null; with no time, the text is cleared.
        if (item.create_time != null && !TextUtils.isEmpty(item.create_time))
            viewHolder.create_time.setText(ForumTime.relative(item.create_time));
        else
            viewHolder.create_time.setText("");
        // bm_default_icon is the placeholder that shows while the avatar URL loads.
        ImageLoader.loadWithPlaceholder(context, item.new_head_url, viewHolder.head_portrait, R.drawable.bm_default_icon);
        if (item.user_head_frame != null && !TextUtils.isEmpty(item.user_head_frame.url)) {
            ImageLoader.loadImage(context, item.user_head_frame.url, viewHolder.mIvHeaFrame);
            viewHolder.mIvHeaFrame.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the frame's space in the layout, whereas the delete icon below uses
            // GONE and gives its space up.
            viewHolder.mIvHeaFrame.setVisibility(View.INVISIBLE);
        }
        new UserBadgeView(context, item, viewHolder.iv_touxian);
        // The delete icon shows only when deleting_permissions is exactly "1"; null, "0" or any
        // other value hides it.
        if (currentComment != null && currentComment.deleting_permissions != null && "1".equals(currentComment.deleting_permissions)) {
            viewHolder.mIvDelRepleComment.setVisibility(View.VISIBLE);
        } else {
            viewHolder.mIvDelRepleComment.setVisibility(View.GONE);
        }
        viewHolder.iv_reward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent dialogIntent = new Intent(context, RewardDialogActivity.class);
                Bundle bundle = new Bundle();
                // The reward dialog receives the reply id as b_foreign_id and a fixed reward_type
                // of "3", together with the author's user_state.
                bundle.putString("b_foreign_id", item.id);
                bundle.putString("reward_type", "3");
                bundle.putString("user_state", item.user_state);
                dialogIntent.putExtras(bundle);
                context.startActivity(dialogIntent);
            }
        });
        viewHolder.mIvDelRepleComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes item, the row that was tapped, while the complaint branch below
                // passes item.id.
                CommentPopupMenu popupMenu = new CommentPopupMenu(context, actionListener,
                        item, "1");
                popupMenu.show(viewHolder.mIvDelRepleComment, 1003);
                popupMenu.setConfirmText(context.getString(R.string.dz_comment_confirm_del));
            }
        });
        viewHolder.mIvDelComplaintReply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommentPopupMenu popupMenu = new CommentPopupMenu(context, actionListener,
                        item.id, "0");
                // When user_state is "1", the menu works as a delete, with request code 2003 and
                // item set as both reply and parent reply. When it is null or any other value, the
                // menu is titled 投诉 and carries report info for item.id instead.
                if (item.user_state != null && item.user_state.equals("1")) {
                    popupMenu.show(viewHolder.mIvDelComplaintReply, 1003);
                    popupMenu.setConfirmText(context.getString(R.string.dz_comment_confirm_del));
                    popupMenu.setRequestCode(2003);
                    popupMenu.setReply(item);
                    popupMenu.setParentReply(item);
                } else {
                    popupMenu.show(viewHolder.mIvDelComplaintReply, 1005);
                    popupMenu.setTitle("投诉");
                    popupMenu.setReportInfo("2", item.id, "5");
                }
            }
        });
        //最后一项绑定完成后发出事件
        if (position + 1 == getItemCount())
            EventBus.getDefault().post(holder);
    }

    /**
     * The fields are public so that the ViewBinding class can assign and clear them directly.
     */
    public class ItemViewHolder extends BaseItemHolder {

        @BindView(R2.id.user_nick)
        public TextView  user_nick;
        @BindView(R2.id.create_time)
        public TextView  create_time;
        @BindView(R2.id.reply_comments_content)
        public RichContent reply_comments_content;
        @BindView(R2.id.head_portrait)
        public CircleImageView head_portrait;
        @BindView(R2.id.iv_reward)
        public ImageView iv_reward;
        @BindView(R2.id.iv_board_touxian)
        public LinearLayout iv_touxian;
        @BindView(R2.id.iv_del_reply_comment)
        public ImageView mIvDelRepleComment;
        @BindView(R2.id.iv_del_complaint_reply)
        public ImageView mIvDelComplaintReply;
        @BindView(R2.id.iv_head_frame)
        public ImageView mIvHeaFrame;

        public ItemViewHolder(View itemView) {
            super(itemView);
            // Fills the fields below from itemView; a required view that is missing throws here,
            // while the holder is being created.
            ButterKnife.bind(this, itemView);
        }

    }

}
