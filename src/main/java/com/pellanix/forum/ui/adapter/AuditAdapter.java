/*
 * Shows a list of pending audit entries and lets an admin approve or reject each one.
 * onCreateViewHolder inflates a row and sets a click listener that reads the row's position from
 * its tag. onBindViewHolder stores that tag, fills the avatar, name, relative time and HTML
 * content from the AuditInfo, and sets an admin-icon listener that opens a confirm dialog. The
 * dialog's choice is passed to AuditListener.audit with the entry id, the adapter's forumId and a
 * "0" or "1" flag.
 */
package com.pellanix.forum.ui.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torvenix.pellanix.forum.R;
import com.torvenix.pellanix.forum.bean.AuditInfo;

import de.hdodenhof.circleimageview.CircleImageView;

import app.forum.core.presenter.audit.listener.AuditListener;
import app.util.ImageLoader;
import app.common.lib.base.view.dialog.DialogFactory;
import ui.paging.BaseListAdapter;
import app.common.lib.forum.ForumTime;

/**
 * Item data and onItemClickListener come from BaseListAdapter; this class only builds and fills
 * the rows.
 */
public class AuditAdapter extends BaseListAdapter<AuditInfo> {

    public Context context;
    /**
     * Sent unchanged with every audit call, so one adapter instance serves a single forum.
     */
    public String forumId;
    public AuditListener auditListener;

    public AuditAdapter(Context context, AuditListener auditListener, String forumId) {
        this.context = context;
        this.auditListener = auditListener;
        this.forumId = forumId;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false keeps the row's layout parameters while leaving
        // it to RecyclerView to attach the row.
        View view = LayoutInflater.from(context).inflate(R.layout.dz_recycler_audit_item, parent, false);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // The tag is the Integer written in onBindViewHolder; a click on a row that
                    // was never bound would fail this cast.
                    onItemClickListener.onItemClick(v, (Integer) v.getTag());
                }
            }
        });
        return new AuditViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        AuditViewHolder auditViewHolder = (AuditViewHolder) holder;
        // Written on every bind so the row listener always reports the current position of a
        // recycled row.
        auditViewHolder.itemView.setTag(position);
        AuditInfo auditInfo = getData().get(position);
        // A null entry clears only the admin listener, so a recycled row cannot audit its old
        // entry; the other views keep their earlier content.
        if (auditInfo == null) {
            auditViewHolder.mIvAuditItemAdmin.setOnClickListener(null);
            return;
        }

        // Each text or image is set from its value when non-empty; an empty value resets it to the
        // default image or empty text.
        if (!TextUtils.isEmpty(auditInfo.new_head_url)) {
            ImageLoader.loadImage(context, auditInfo.new_head_url, auditViewHolder.mIvAuditItemHead,
                    R.drawable.bm_default_icon);
        } else {
            auditViewHolder.mIvAuditItemHead.setImageResource(R.drawable.bm_default_icon);
        }
        if (!TextUtils.isEmpty(auditInfo.user_nick)) {
            auditViewHolder.mTvAuditItemName.setText(auditInfo.user_nick);
        } else {
            auditViewHolder.mTvAuditItemName.setText("");
        }

        if (!TextUtils.isEmpty(auditInfo.create_time)) {
            // ForumTime.relative converts the stored time string into the text shown in the row.
            auditViewHolder.mTvAuditItemTime.setText(ForumTime.relative(auditInfo.create_time));
        } else {
            auditViewHolder.mTvAuditItemTime.setText("");
        }

        if (!TextUtils.isEmpty(auditInfo.post_name)) {
            // post_name is rendered as HTML, so its markup becomes styled text instead of being
            // shown as raw tags.
            auditViewHolder.mTvAuditItemContent.setText(Html.fromHtml(auditInfo.post_name));
        } else {
            auditViewHolder.mTvAuditItemContent.setText("");
        }

        auditViewHolder.mIvAuditItemAdmin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogFactory.createConfirmDialog(context, "是否审核通过?", "不通过",
                        "通过", (dialog, which) -> {
                            // The callback's which value of 3 sends the flag "0" and a value of 2
                            // sends "1"; any other value sends nothing. auditInfo is captured per
                            // bind, so the id belongs to the entry shown at that moment.
                            if (which == 3) {
                                auditListener.audit(auditInfo.id, forumId, "0");
                            } else if (which == 2) {
                                auditListener.audit(auditInfo.id, forumId, "1");
                            }
                        }).show();
            }
        });
    }

    public class AuditViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_audit_item_head)
        public CircleImageView mIvAuditItemHead;
        @BindView(R.id.tv_audit_item_name)
        public TextView mTvAuditItemName;
        @BindView(R.id.tv_audit_item_time)
        public TextView mTvAuditItemTime;
        @BindView(R.id.iv_audit_item_admin)
        public ImageView mIvAuditItemAdmin;
        @BindView(R.id.tv_audit_item_content)
        public TextView mTvAuditItemContent;

        public AuditViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
