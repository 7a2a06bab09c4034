/*
 * Holds a copy of the last search result and the keyword it was searched with; setData swaps both
 * and redraws every row. Each bound row shows its game name and colours every non-overlapping
 * occurrence of the keyword, matched case-sensitively. Clicks and long clicks report the holder's
 * current adapter position to the one listener.
 */
package lib.forum.core.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.basecommons.bean.search.FuzzySearchInfo;
import com.torvenix.pellanix.forum.R;

import java.util.ArrayList;
import java.util.List;

import lib.common.base.support.click.ItemClickListener;

/** The games a search found, one name a row, the searched words in the name coloured. */
public class SearchAppAdapter extends RecyclerView.Adapter<SearchAppAdapter.Holder> {
    /**
     * Parsed once for the class; every keyword span uses this same colour value.
     */
    private static final int KEYWORD_COLOR = Color.parseColor("#FF8A00");

    private final Context context;
    private final List<FuzzySearchInfo> items = new ArrayList<>();
    private String keyword;
    private ItemClickListener onItemClickListener;

    static class Holder extends RecyclerView.ViewHolder {
        final TextView name;

        Holder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_search_app_name);
        }
    }

    public SearchAppAdapter(Context context) {
        this.context = context;
    }

    /**
     * A null list leaves the adapter empty, and the entries are copied into items, so adding or
     * removing entries in the caller's list later does not reach the rows until setData runs
     * again.
     */
    public void setData(List<FuzzySearchInfo> list, String keyword) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        this.keyword = keyword;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(ItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.dz_item_search_app, parent, false);
        Holder holder = new Holder(view);
        view.setOnClickListener(v -> {
            // The position is read at click time rather than at creation, since rows shift after
            // setData; NO_POSITION means the holder has no current place in the data and the click
            // is dropped.
            int position = holder.getAdapterPosition();
            if (onItemClickListener != null && position != RecyclerView.NO_POSITION) {
                onItemClickListener.onItemClick(v, position);
            }
        });
        view.setOnLongClickListener(v -> {
            int position = holder.getAdapterPosition();
            if (onItemClickListener != null && position != RecyclerView.NO_POSITION) {
                onItemClickListener.onItemLongClick(v, position);
            }
            // Returning true consumes the long press even when no listener is set, so no plain
            // click follows it.
            return true;
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        String name = items.get(position).getName();
        // A null name shows as empty text and gets no highlight.
        if (name == null) {
            name = "";
        }
        SpannableString text = new SpannableString(name);
        if (!TextUtils.isEmpty(keyword)) {
            int from = name.indexOf(keyword);
            while (from >= 0) {
                text.setSpan(new ForegroundColorSpan(KEYWORD_COLOR), from, from + keyword.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // The search resumes past the end of the last match, so matches never overlap:
                // keyword "aa" in "aaaa" colours 0 to 2 and 2 to 4, never 1 to 3.
                from = name.indexOf(keyword, from + keyword.length());
            }
        }
        holder.name.setText(text);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
