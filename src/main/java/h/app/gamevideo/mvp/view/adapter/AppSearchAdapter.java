package h.app.gamevideo.mvp.view.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvenix.gamevideo.bean.GVSearchBean;
import com.torvenix.pellanix.gamevideo.R;

import java.util.List;

/**
 * The games to link, sorted by name; the first game of each side-bar letter shows the letter above
 * its name.
 */
public class AppSearchAdapter extends BaseQuickAdapter<GVSearchBean, BaseViewHolder> {

    public AppSearchAdapter(List<GVSearchBean> data) {
        super(R.layout.gv_item_app_search, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, GVSearchBean item) {
        int position = getItemPosition(item);
        holder.setText(R.id.gv_tv_item_app_letter, item.getLetters());
        holder.setGone(R.id.gv_tv_item_app_letter, position != getPositionForLetter(firstChar(item)));
        holder.setText(R.id.gv_tv_item_app_name, item.getAppName());
    }

    /** The position of the first game under this letter, or -1 when none is. */
    public int getPositionForLetter(char letter) {
        for (int i = 0; i < getData().size(); i++) {
            if (firstChar(getData().get(i)) == letter) {
                return i;
            }
        }
        return -1;
    }

    private static char firstChar(GVSearchBean item) {
        String letters = item.getLetters();
        return letters == null || letters.isEmpty() ? '#' : letters.charAt(0);
    }
}
