package app.modules.forum.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvenix.pellanix.forum.R;

import java.util.List;

import app.modules.forum.data.entity.bean.ComplaintReason;

/** The complaint reasons, one row each, the chosen one checked. */
public class ComplaintReasonAdapter extends BaseQuickAdapter<ComplaintReason, BaseViewHolder> {

    public ComplaintReasonAdapter(List<ComplaintReason> data) {
        super(R.layout.dz_item_complaint_reason, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ComplaintReason item) {
        holder.setText(R.id.tv_complaint_reason, item.content);
        holder.getView(R.id.iv_complaint_reason_check).setSelected(item.isChecked());
    }
}
