/*
 * Fetches the income totals from the game-video API singleton, passing the request parameters on
 * unchanged and returning its observable.
 */
package base.app.forum.account.earnings.mvp.model;

import com.torvenix.forum.user.earnings.bean.EarningsData;

import java.util.Map;

import io.reactivex.Observable;
import lib.core.gamevideo.api.GameVideoApi;

/** The income requests, through the game-video service. */
public class EarningsModel {

    public Observable<EarningsData> loadEarnings(Map<String, String> params) {
        return GameVideoApi.getInstance().loadEarnings(params);
    }
}
