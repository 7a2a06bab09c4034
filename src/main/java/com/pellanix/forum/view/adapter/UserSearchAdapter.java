/*
 * Binds each SearchUserItem to a dz_item_user_search row: the nickname, a check box set from
 * isChecked and the head image through ImageLoader; LoadMoreModule adds the quick adapter's
 * paging.
 */
package com.pellanix.forum.view.adapter;

import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pellanix.forum.data.model.bean.SearchUserItem;
import com.torvenix.pellanix.forum.R;

import java.util.List;

import app.util.ImageLoader;

/** The users to mention, each with a check box, loaded a page at a time. */
public class UserSearchAdapter extends BaseQuickAdapter<SearchUserItem, BaseViewHolder> implements LoadMoreModule {
    public UserSearchAdapter(List<SearchUserItem> data) {
        super(R.layout.dz_item_user_search, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, SearchUserItem item) {
        // Text and check both come from the item on every bind, so a reused holder never keeps the
        // previous user's state.
        holder.setText(R.id.tv_user_search_nick, item.getNickname());
        ((CheckBox) holder.getView(R.id.checkBox)).setChecked(item.isChecked());
        ImageLoader.loadImage(getContext(), item.getHeadUrl(), holder.getView(R.id.iv_user_search_head));
    }
}
