package lib.app.gamevideo.mvp.contract;

import com.torvenix.gamevideo.bean.GVSearchVideoBean;
import com.torvenix.gamevideo.bean.GVSearchWordBean;
import com.torvenix.pellanix.basecommons.bean.GVDataObject;

import java.util.List;
import java.util.Map;

/**
 * The short-video search: hot words, a page of found videos and likes. A failed request answers
 * null.
 */
public interface SearchContract {
    interface View {
        void showVideos(List<GVSearchVideoBean> list);

        void showHotWords(List<GVSearchWordBean> tags);

        void onPraiseResult(GVDataObject result);
    }

    interface Presenter {
        void loadHotWords();

        void searchVideos(Map<String, String> params);

        void likeVideo(Map<String, String> params);
    }
}
