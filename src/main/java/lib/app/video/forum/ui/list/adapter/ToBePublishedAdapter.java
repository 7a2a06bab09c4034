package lib.app.video.forum.ui.list.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvenix.forum.user.bean.ToBePulishedData;
import com.torvenix.pellanix.forum.R;

import java.util.List;

/** The rows of the videos that wait to be published: title, board and audit state. */
public class ToBePublishedAdapter extends BaseQuickAdapter<ToBePulishedData, BaseViewHolder> implements LoadMoreModule {

    public ToBePublishedAdapter(List<ToBePulishedData> data) {
        super(R.layout.gv_item_to_be_published, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ToBePulishedData item) {
        holder.setText(R.id.tv_to_be_published_title, item.getTitle());
        holder.setText(R.id.tv_to_be_published_forum, item.getForum_name());
        // A refused video ("3") shows why; the others say they wait for the audit.
        holder.setText(R.id.tv_to_be_published_state,
                "3".equals(item.getAudit_state()) ? item.getAudit_explain() : getContext().getString(R.string.gv_to_be_published_auditing));
    }
}
