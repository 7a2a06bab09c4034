/*
 * Shows a single-choice list of complaint types, each row a title and a check box.
 * onCreateViewHolder inflates the row and Butter Knife binds MyViewHolder. onBindViewHolder tags
 * the row with its position, selects position 0 by default, records each row's CheckBox by
 * position, and reports the selection to the ComplaintTypeListener. A tap on a row's layout
 * unchecks every recorded box, checks the tapped one, stores its position and reports the new
 * type.
 */
package com.pellanix.forum.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torvenix.pellanix.forum.R;
import com.torvenix.pellanix.forum.R2;

import ui.paging.BaseListAdapter;
import app.forum.base.data.bean.complaint.ComplaintType;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ComplaintAdapter extends BaseListAdapter<ComplaintType> {
    public Context                     context;
    /**
     * -1 means nothing is selected yet. The first bind of position 0 replaces it with 0.
     */
    public int                         selectedPosition = -1;
    /**
     * Keyed by adapter position. Recycled holders can leave several keys pointing at the same
     * CheckBox, and clearing all entries unchecks every box these keys point to.
     */
    public Map<Integer, CheckBox>      checkBoxes       = new HashMap<>();
    /**
     * Must be set through setTypeListener before any row is bound, because onBindViewHolder calls
     * it without a null check.
     */
    public ComplaintTypeListener       typeListener;
    public RecyclerView                recyclerView;

    public ComplaintAdapter(Context context, RecyclerView recyclerView) {
        this.context = context;
        this.recyclerView = recyclerView;
    }

    public interface ComplaintTypeListener {
        void onTypeSelected(int complaintTypeId, String complaintTypeTitle);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R2.id.tv_complaint_type)
        public TextView                mTvComplaintType;
        @BindView(R2.id.cb_complaint)
        public CheckBox                mCbComplaint;
        @BindView(R2.id.layout_complaint)
        public LinearLayout            mLayoutComplaint;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.dz_complaint_type_item, parent, false);
        // Reads the position tag set in onBindViewHolder and passes it to onItemClickListener, if
        // the base class has one.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, (Integer) v.getTag());
                }
            }
        });
        return new MyViewHolder(view);
    }

    /**
     * Each bind ends by reporting the current selection. For example, binding rows 0 to 3 with row
     * 0 selected reports row 0's id and title four times.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        final MyViewHolder viewHolder = (MyViewHolder) holder;
        viewHolder.itemView.setTag(position);
        final List<ComplaintType> list = getData();
        final ComplaintType item = list.get(position);
        viewHolder.mTvComplaintType.setSelected(list.get(position).isSelected());
        viewHolder.mTvComplaintType.setText(item.title);
        // 默认选中第一项
        if(selectedPosition == -1 && position == 0) {
            viewHolder.mCbComplaint.setChecked(true);
            selectedPosition = position;
        }
        viewHolder.mCbComplaint.setChecked(position == selectedPosition);
        checkBoxes.put(position, viewHolder.mCbComplaint);
        // position and list are captured when the row is bound, so the tap selects the row that
        // was bound here.
        viewHolder.mLayoutComplaint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                for (Integer cbPosition : checkBoxes.keySet()){
                    checkBoxes.get(cbPosition).setChecked(false);
                }
                viewHolder.mCbComplaint.setChecked(true);
                selectedPosition = position;
                typeListener.onTypeSelected(list.get(selectedPosition).id, list.get(selectedPosition).title);
            }
        });
        // 通知当前选中的投诉类型
        typeListener.onTypeSelected(list.get(selectedPosition).id, list.get(selectedPosition).title);
    }

    public void setTypeListener(ComplaintTypeListener typeListener) {
        this.typeListener = typeListener;
    }

}
