/*
 * Binds each PostItem's name into the dz_item_post_search row. Implementing LoadMoreModule lets
 * BaseQuickAdapter attach its load-more footer, so further pages append to this same list.
 */
package app.forum.core.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvenix.pellanix.forum.R;

import java.util.List;

import app.forum.core.data.bean.entity.PostItem;

/** The posts to pick from, by title, loaded a page at a time. */
public class PostSearchAdapter extends BaseQuickAdapter<PostItem, BaseViewHolder> implements LoadMoreModule {
    public PostSearchAdapter(List<PostItem> data) {
        super(R.layout.dz_item_post_search, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, PostItem item) {
        // Only the name is bound, so every other field of PostItem is invisible in the picker.
        holder.setText(R.id.tv_post_search_name, item.getPostName());
    }
}
