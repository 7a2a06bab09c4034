/*
 * Binds board post rows for BaseQuickAdapter from the single dz_item_borad_topic layout, taking
 * each row's TopicInfo out of its TypeItem; implementing LoadMoreModule turns on the library's
 * load-more support for this adapter.
 */
package com.pellanix.forum.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvenix.pellanix.forum.R;
import com.torvenix.pellanix.forum.bean.TopicInfo;

import app.forum.core.data.bean.item.TypeItem;
import app.util.ImageLoader;

/** A board's posts ("listitem" rows): title, author, summary, replies and views. */
public class BoradDetailAdapter extends BaseQuickAdapter<TypeItem, BaseViewHolder> implements LoadMoreModule {

    public BoradDetailAdapter() {
        super(R.layout.dz_item_borad_topic);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, TypeItem item) {
        // A row whose data is not a TopicInfo is not bound at all and keeps what its views last
        // showed.
        if (!(item.getData() instanceof TopicInfo)) {
            return;
        }
        TopicInfo topic = (TopicInfo) item.getData();
        holder.setText(R.id.tv_topic_title, topic.post_name)
                .setText(R.id.tv_topic_nick, topic.user_nick)
                .setText(R.id.tv_topic_content, topic.post_content_introduction)
                .setText(R.id.tv_topic_comment_num, topic.comment_num)
                .setText(R.id.tv_topic_browse_num, topic.virtual_browse_num);
        // The author avatar loads from new_head_url, with bm_default_icon as the default image.
        ImageLoader.loadImage(getContext(), topic.new_head_url, (ImageView) holder.getView(R.id.iv_topic_head), R.drawable.bm_default_icon);
    }
}
