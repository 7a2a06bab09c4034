/*
 * Binds OfferBean replies to rows of the personal reply list: avatar, nick with a fixed suffix,
 * relative reply time, reply body rendered from HTML, a state icon and the title of the replied
 * post. onCreateViewHolder inflates dz_item_personal_offer and routes row taps to the inherited
 * onItemClickListener, using the position tag that onBindViewHolder stores. The HTML result passes
 * through stripUrlSpans, so links inside a reply show as plain text without URL spans.
 */
package com.pellanix.forum.ui.adapter;

import android.content.Context;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.URLSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torvenix.pellanix.forum.R;

import de.hdodenhof.circleimageview.CircleImageView;

import app.forum.module.data.bean.reply.OfferBean;
import app.util.ImageLoader;
import ui.paging.BaseListAdapter;
import app.common.lib.forum.ForumTime;

/**
 * 个人中心的我的回帖适配器
 */
public class PersonalOfferAdapter extends BaseListAdapter<OfferBean> {

    public Context context;

    public PersonalOfferAdapter(Context context) {
        this.context = context;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        MyViewHolder holder = (MyViewHolder) viewHolder;
        holder.itemView.setTag(position);
        OfferBean item = getData().get(position);
        ImageLoader instance = ImageLoader.INSTANCE;
        instance.loadImage(context, item.headUrl, holder.mHv_HeadPhoto, R.drawable.bm_default_icon);
        holder.mTv_UserNick.setText(item.userNick + "\u56de\u590d\u4e86\u5e16\u5b50");
        // An empty or absent time clears the text so a recycled row shows no stale time.
        if (item.replyTime != null && !TextUtils.isEmpty(item.replyTime)) {
            String time = ForumTime.relative(item.replyTime);
            holder.mTv_ReplyTime.setText(time);
        } else {
            holder.mTv_ReplyTime.setText("");
        }
        // Html.fromHtml turns markup into a Spanned, and stripping its URLSpans removes the link
        // spans while keeping the text they covered.
        holder.mTv_ReplyContent.setText(stripUrlSpans(Html.fromHtml(item.replyContent)));
        // Putting the constant first makes a null state compare false and take the else branch.
        // Both state checks set visibility or color in either branch because rows are recycled.
        if("3".equals(item.replyState)) {
            holder.mIvDelState.setVisibility(View.VISIBLE);
        }else{
            holder.mIvDelState.setVisibility(View.GONE);
        }
        // A post state of "3" replaces the title with a fixed notice in gray_b6b5b5. Any other
        // value, null included, shows postName in category_text_normal.
        if("3".equals(item.postState)) {
            holder.mTv_PostName.setText("抱歉, 该条帖子已被删除!");
            holder.mTv_PostName.setTextColor(context.getResources().getColor(R.color.gray_b6b5b5));
        }else{
            holder.mTv_PostName.setText(item.postName);
            holder.mTv_PostName.setTextColor(context.getResources().getColor(R.color.category_text_normal));
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.dz_item_personal_offer, viewGroup, false);
        // The tag is read at click time, so the reported position is the one from this view's
        // latest bind.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, (Integer) v.getTag());
                }
            }
        });
        return new MyViewHolder(itemView);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.hv_myoffer_headphoto)
        public CircleImageView mHv_HeadPhoto;
        @BindView(R.id.tv_myoffer_usernick)
        public TextView mTv_UserNick;
        @BindView(R.id.tv_myoffer_replytime)
        public TextView mTv_ReplyTime;
        @BindView(R.id.tv_myoffer_postname)
        public TextView mTv_PostName;
        @BindView(R.id.tv_myoffer_replycontent)
        public TextView mTv_ReplyContent;
        @BindView(R.id.iv_del_state)
        public ImageView mIvDelState;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
    /**
     * Copies the Spanned into a mutable builder, finds every URLSpan over its whole length and
     * removes each one, leaving the text and other spans as they were. With no links, the copy
     * comes back unchanged.
     */
    private SpannableStringBuilder stripUrlSpans(Spanned spanned) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(spanned);
        URLSpan[] spans = spannableStringBuilder.getSpans(0, spannableStringBuilder.length(), URLSpan.class);
        if (spans != null && spans.length > 0) {
            for (URLSpan span : spans) {
                int start = spannableStringBuilder.getSpanStart(span);
                int end = spannableStringBuilder.getSpanEnd(span);
                int flags = spannableStringBuilder.getSpanFlags(span);
                spannableStringBuilder.removeSpan(span);
            }
        }
        return spannableStringBuilder;
    }
}
