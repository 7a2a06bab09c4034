/*
 * Loads pages of the "sale" list: it builds the common parameters, adds the page number, an
 * optional game filter and the current sort type, and hands them to the repository's fetchList
 * with the coroutine continuation.
 */
package app.comment;

import app.base.BasePageLoadViewModel;
import app.config2.AppConfig;
import app.repository.ApiRepository;
import app.util.PublicParams;

import java.util.Map;

import kotlin.coroutines.Continuation;

/**
 * 出售列表分页加载
 */
public final class SaleListRequest extends BasePageLoadViewModel {

    public long gameId;

    public final ApiRepository httpClient = ApiRepository.Companion.getInstance();

    @Override
    public Object fetchPage(Continuation continuation) {
        Map<String, String> params = PublicParams.Companion.getPublicParams(getContext());
        params.put("pageNum", String.valueOf(page));

        // A gameId of 0 means no game filter, so the parameter is left out.
        if (gameId != 0) {
            params.put("gameId", String.valueOf(gameId));
        }

        // Read from AppConfig on every fetch, so a changed sort type applies from the next page
        // requested.
        params.put("sortType", String.valueOf(AppConfig.sortType));
        return this.httpClient.fetchList("sale", params, continuation);
    }

    public final long getGameId() {
        return gameId;
    }

    public final void setGameId(long gameId) {
        this.gameId = gameId;
    }

}
