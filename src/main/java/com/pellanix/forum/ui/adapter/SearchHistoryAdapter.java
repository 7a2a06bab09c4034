/*
 * Lists saved search keywords, each a BBSSearchTable row, in dz_item_search_history rows. bindItem
 * shows the keyword, hides the divider on the last row and wires two clicks. A row tap reports its
 * keyword to the OnHistoryActionListener. The delete icon removes the entry from the adapter list
 * and from the database through searchDao, and tells the listener once the list is empty. The
 * listener must be set with setListener before any click.
 */
package com.pellanix.forum.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pellanix.greendaolib.bean.BBSSearchTable;
import com.pellanix.greendaolib.db.BBSSearchTableDao;
import com.torvenix.pellanix.forum.R;
import com.torvenix.pellanix.forum.R2;

import app.adapter4.HeaderFooterAdapter;

import java.util.List;

/**
 * @ Description: 搜索历史适配器
 */

public class SearchHistoryAdapter extends HeaderFooterAdapter<BBSSearchTable, app.adapter4.ItemViewHolder> {

    public Context context;
    public OnHistoryActionListener listener;
    /**
     * Used only by the delete click to remove the stored keyword.
     */
    public BBSSearchTableDao searchDao;

    public SearchHistoryAdapter(Context context, BBSSearchTableDao searchDao) {
        super(R.layout.dz_item_search_history);
        this.context = context;
        this.searchDao = searchDao;
    }

    @Override
    public ItemViewHolder createViewHolder(View view, int viewType) {
        return new ItemViewHolder(view);
    }

    @Override
    public void bindItem(app.adapter4.ItemViewHolder holder, final BBSSearchTable searchTable, final int position, int viewType) {
        ItemViewHolder viewHolder = (ItemViewHolder) holder;
        viewHolder.tvHistoryText.setText(searchTable.getInputKey());
        // With three entries, position 2 is last and hides its divider while positions 0 and 1
        // show it.
        if (getData().size() - 1 == position) {
            viewHolder.viewHistoryLine.setVisibility(View.GONE);
        } else {
            viewHolder.viewHistoryLine.setVisibility(View.VISIBLE);
        }
        viewHolder.layoutHistoryItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onHistoryClick(searchTable.getInputKey());
            }
        });

        // Removes the entry from the in-memory list first and refreshes all rows, then deletes the
        // same entity from the DAO; onClearAll fires when that removal leaves the list empty.
        viewHolder.ivHistoryDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<BBSSearchTable> list = getData();
                list.remove(position);
                notifyDataSetChanged();
                searchDao.delete(searchTable);
                if (list.size() < 1) {
                    listener.onClearAll();
                }
            }
        });

    }

    public class ItemViewHolder extends app.adapter4.ItemViewHolder {
        @BindView(R2.id.layout_history_item)
        public LinearLayout layoutHistoryItem;
        @BindView(R2.id.tv_history_text)
        public TextView tvHistoryText;
        @BindView(R2.id.iv_history_del)
        public ImageView ivHistoryDel;
        @BindView(R2.id.view_history_line)
        public View viewHistoryLine;


        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setListener(OnHistoryActionListener listener) {
        this.listener = listener;
    }

    /**
     * Callbacks for a keyword tap and for the list becoming empty after a delete.
     */
    public interface OnHistoryActionListener {
        void onHistoryClick(String inputKey);

        void onClearAll();
    }
}
