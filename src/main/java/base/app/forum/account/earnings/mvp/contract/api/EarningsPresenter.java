package base.app.forum.account.earnings.mvp.contract.api;

import java.util.Map;

/** Loads the user's income totals. */
public interface EarningsPresenter {
    void loadEarnings(Map<String, String> params);
}
