/*
 * convert binds each row and rebuilds its reply views from scratch. togglePraise asks the
 * presenter to flip a comment's praise; only on success does it update the item, redraw its row
 * and call the listener. The listener is optional and set after construction.
 */
package com.torvenix.gamevideo.mvp.view.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvenix.gamevideo.bean.GVCommentReply;
import com.torvenix.gamevideo.bean.GVHotOrdComments;
import com.torvenix.pellanix.basecommons.bean.GVDataObject;
import com.torvenix.pellanix.gamevideo.R;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

import app.util.ToastUtils;
import shared.app.video.callback.RequestCallback;
import shared.app.video.mvp.contracts.comment.CommentPresenter;

/**
 * A video's comments: who wrote each, its text, its praise and its replies. Tapping a reply asks the
 * screen to answer it (the reply goes out on EventBus); the praise is toggled with the server and
 * told to the listener, so the other list can follow.
 */
public class GVCommentHotAdapter extends BaseQuickAdapter<GVHotOrdComments, BaseViewHolder> {

    public interface OnPraiseListener {
        void onCommentPraise(int commentId, boolean isPraise, int num);

        void onReplyPraise(int commentId, int replyId, boolean isPraise, int num);
    }

    private final Context context;
    private final CommentPresenter presenter;
    private OnPraiseListener onPraiseListener;

    public GVCommentHotAdapter(Context context, List<GVHotOrdComments> data, CommentPresenter presenter) {
        super(R.layout.gv_item_comment, data);
        this.context = context;
        this.presenter = presenter;
    }

    public void setOnPraiseListener(OnPraiseListener onPraiseListener) {
        this.onPraiseListener = onPraiseListener;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, GVHotOrdComments item) {
        holder.setText(R.id.gv_comment_nick, item.getUser_nick());
        holder.setText(R.id.gv_comment_content, item.getContent());
        TextView praise = holder.getView(R.id.gv_comment_praise);
        praise.setText(String.valueOf(item.getPraise_num()));
        praise.setSelected("1".equals(item.getIs_praise()));
        praise.setOnClickListener(v -> togglePraise(item));

        LinearLayout replies = holder.getView(R.id.gv_comment_replys);
        // Recycled rows still hold the previous comment's reply views, so these are cleared before
        // this item's are added.
        replies.removeAllViews();
        List<GVCommentReply> replys = item.getReplys();
        replies.setVisibility(replys == null || replys.isEmpty() ? View.GONE : View.VISIBLE);
        if (replys != null) {
            for (GVCommentReply reply : replys) {
                TextView row = new TextView(context);
                // The separator is a full-width colon. For example, nick "A" and content "hi" show
                // as "A：hi".
                row.setText(reply.getUser_nick() + "：" + reply.getContent());
                row.setOnClickListener(v -> EventBus.getDefault().post(reply));
                replies.addView(row);
            }
        }
    }

    private void togglePraise(GVHotOrdComments item) {
        // "1" means praised; any other value, including "0" or null, counts as not praised. The
        // request then sends "1" to praise or "2" to withdraw.
        boolean praise = !"1".equals(item.getIs_praise());
        presenter.praiseComment(String.valueOf(item.getId()), null, praise ? "1" : "2", new RequestCallback<GVDataObject>() {
            @Override
            public void onSuccess(GVDataObject body) {
                item.setIs_praise(praise ? "1" : "0");
                // The count moves by one and never drops below zero; for example, 5 praised
                // becomes 6, and 0 withdrawn stays 0.
                item.setPraise_num(Math.max(0, item.getPraise_num() + (praise ? 1 : -1)));
                // The row is looked up again when the answer arrives, because the list may have
                // changed meanwhile. An item no longer in the list isn't redrawn, but the listener
                // still hears of it.
                int index = getData().indexOf(item);
                if (index >= 0) {
                    notifyItemChanged(index);
                }
                if (onPraiseListener != null) {
                    onPraiseListener.onCommentPraise(item.getId(), praise, item.getPraise_num());
                }
            }

            @Override
            public void onFailure(String error) {
                // On failure the item is left untouched, so the shown praise stays as it was; only
                // the error text appears.
                ToastUtils.show(context, error);
            }
        });
    }
}
