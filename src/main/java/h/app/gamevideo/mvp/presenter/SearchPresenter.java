/*
 * Builds the search request from the shared public parameters plus the keyword and paging fields,
 * runs it on the io scheduler and gives the outcome to the view on the main thread. A refused
 * search and a request error both reach showSearchResults as null, so the view cannot tell them
 * apart.
 */
package h.app.gamevideo.mvp.presenter;

import com.torvenix.gamevideo.bean.GVSearchResultBean;
import com.torvenix.pellanix.basecommons.bean.GVDataObject;

import java.util.List;
import java.util.Map;

import app.util.PublicParams;
import h.app.gamevideo.mvp.contract.SearchContract;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import lib.core.commons.ui.support.BaseObserver;
import lib.core.gamevideo.api.GameVideoApi;

/**
 * Searches games on the game-video service; a page starts at the offset given. The games come back
 * when the service says "1", else null (as for a failed request).
 */
public class SearchPresenter implements SearchContract.Presenter {
    private final SearchContract.View view;

    public SearchPresenter(SearchContract.View view) {
        this.view = view;
    }

    @Override
    public void loadSearchResults(String keyword, int pageIndex) {
        Map<String, String> params = PublicParams.getStringParams(view.getContext());
        // A null keyword is sent as an empty value instead of being left out; for example
        // loadSearchResults(null, 20) sends an empty keyword, page_start "20" and page_max "10".
        params.put("keyword", keyword == null ? "" : keyword);
        params.put("page_start", String.valueOf(pageIndex));
        params.put("page_max", "10");
        GameVideoApi.getInstance().searchGames(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<GVDataObject<List<GVSearchResultBean>>>() {
                    @Override
                    public void onNext(GVDataObject<List<GVSearchResultBean>> result) {
                        view.showSearchResults("1".equals(result.getState()) ? result.getData() : null);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error goes to BaseObserver's own handling before the view is told.
                        super.onError(e);
                        view.showSearchResults(null);
                    }
                });
    }
}
