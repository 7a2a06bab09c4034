package h.app.gamevideo.mvp.view.adapter;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvenix.gamevideo.bean.GVSearchResultBean;
import com.torvenix.pellanix.gamevideo.R;

import java.util.List;

/**
 * The games a search found. While typing (not hot mode) a row is only the name, the keyword
 * marked in it; in hot mode a row also shows its detail area and the button that picks it.
 */
public class HotSearchAdapter extends BaseQuickAdapter<GVSearchResultBean, BaseViewHolder> implements LoadMoreModule {

    private boolean hotMode;
    private String keyword;

    public HotSearchAdapter(List<GVSearchResultBean> data) {
        super(R.layout.gv_item_hot_search, data);
    }

    public void setHotMode(boolean hotMode) {
        this.hotMode = hotMode;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, GVSearchResultBean item) {
        String name = item.getName() == null ? "" : item.getName();
        SpannableString text = new SpannableString(name);
        int start = TextUtils.isEmpty(keyword) ? -1 : name.indexOf(keyword);
        if (!hotMode && start >= 0) {
            text.setSpan(new ForegroundColorSpan(Color.parseColor("#FF8C00")), start, start + keyword.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        holder.setText(R.id.gv_id_tv_item_hotSearch_name, text);
        holder.setGone(R.id.detail_layout, !hotMode);
        holder.setGone(R.id.id_bpb_item_down, !hotMode);
    }
}
