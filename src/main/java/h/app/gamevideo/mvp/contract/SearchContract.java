package h.app.gamevideo.mvp.contract;

import android.content.Context;

import com.torvenix.gamevideo.bean.GVSearchResultBean;

import java.util.List;

/** The game search screen: searching games by keyword, a page from an offset. */
public interface SearchContract {

    interface View {
        Context getContext();

        /** The games found, or null when the request failed. */
        void showSearchResults(List<GVSearchResultBean> data);
    }

    interface Presenter {
        void loadSearchResults(String keyword, int pageIndex);
    }
}
