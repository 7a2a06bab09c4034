package com.pellanix.forum.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.forum.R;
import com.torvenix.pellanix.forum.bean.TitleInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.forum.core.ui.presenter.impl.TitlePresenter;
import app.util.ImageLoader;

/**
 * The user's titles in a grid, the worn ones checked. Tapping a title puts it on or takes it off;
 * the presenter sends the whole selection and the listener gets it.
 */
public class TitleAdapter extends RecyclerView.Adapter<TitleAdapter.TitleHolder> {

    public interface OnOwnTitleCheckListener {
        void onCheckBoxesChanged(Map<Integer, CheckBox> checkBoxMap);

        void onTitleChecked(Map<Integer, CheckBox> checkBoxMap, ArrayList<TitleInfo> selectorTitle);
    }

    public final Context context;
    public final TitlePresenter presenter;
    public final List<TitleInfo> titles = new ArrayList<>();
    /** The boxes of the rows bound, by position. */
    public final Map<Integer, CheckBox> checkBoxMap = new HashMap<>();
    /** The worn titles, in the order they were put on. */
    public final ArrayList<TitleInfo> selected = new ArrayList<>();
    public OnOwnTitleCheckListener ownListener;

    public TitleAdapter(Context context, TitlePresenter presenter) {
        this.context = context;
        this.presenter = presenter;
    }

    public void setOnOwnTitleCheckListener(OnOwnTitleCheckListener listener) {
        this.ownListener = listener;
    }

    public void setData(List<TitleInfo> list) {
        titles.clear();
        addData(list);
    }

    public void addData(List<TitleInfo> list) {
        if (list != null) {
            titles.addAll(list);
        }
        notifyDataSetChanged();
    }

    /** Checks the titles the user wears and hands them to the listener. */
    public void initCheckState() {
        selected.clear();
        for (TitleInfo title : titles) {
            if (title.is_use == 1) {
                selected.add(title);
            }
        }
        notifyDataSetChanged();
        if (ownListener != null) {
            ownListener.onTitleChecked(checkBoxMap, new ArrayList<>(selected));
        }
    }

    /** The other list changed the worn titles to selectorTitle: check the same ones here. */
    public void syncCheckState(Map<Integer, CheckBox> otherBoxes, ArrayList<TitleInfo> selectorTitle) {
        selected.clear();
        if (selectorTitle != null) {
            selected.addAll(selectorTitle);
        }
        notifyDataSetChanged();
    }

    /** The same, from the newest titles, which put one on (isDressUp) or took one off. */
    public void syncCheckState(Map<Integer, CheckBox> otherBoxes, ArrayList<TitleInfo> selectorTitle, boolean isDressUp) {
        syncCheckState(otherBoxes, selectorTitle);
    }

    private int indexOf(TitleInfo title) {
        for (int i = 0; i < selected.size(); i++) {
            if (selected.get(i).id != null && selected.get(i).id.equals(title.id)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public TitleHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TitleHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.dz_item_dress_up, parent, false));
    }

    @Override
    public void onBindViewHolder(TitleHolder holder, int position) {
        TitleInfo title = titles.get(position);
        checkBoxMap.put(position, holder.checkBox);
        ImageLoader.loadImage(context, title.url, holder.image);
        holder.checkBox.setChecked(indexOf(title) >= 0);
        holder.itemView.setOnClickListener(v -> {
            int index = indexOf(title);
            if (index >= 0) {
                selected.remove(index);
            } else {
                selected.add(title);
            }
            notifyDataSetChanged();
            ArrayList<TitleInfo> selectorTitle = new ArrayList<>(selected);
            presenter.useTitles(selectorTitle);
            onTitlesChecked(selectorTitle, index < 0);
        });
    }

    /** Hands the new selection to the listener; dressUp says whether a title was put on. */
    public void onTitlesChecked(ArrayList<TitleInfo> selectorTitle, boolean dressUp) {
        if (ownListener != null) {
            ownListener.onTitleChecked(checkBoxMap, selectorTitle);
        }
    }

    @Override
    public int getItemCount() {
        return titles.size();
    }

    public static class TitleHolder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final CheckBox checkBox;

        public TitleHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.iv_dress_up_item);
            checkBox = itemView.findViewById(R.id.cb_dress_up_item);
        }
    }
}
