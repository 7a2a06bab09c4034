package base.app.forum.account.earnings.mvp.contract.api;

import com.torvenix.forum.user.earnings.bean.EarningsData;
import com.torvenix.forum.user.earnings.bean.RewardData;
import com.torvenix.forum.user.earnings.bean.VideoEarningsEntity;
import com.uber.autodispose.AutoDisposeConverter;

/** A screen of the user's income, as its presenter answers it. */
public interface EarningsView {
    void onLoadStart();

    void onLoadEnd();

    void setPresenter(EarningsPresenter presenter);

    void showVideoList(boolean refresh, VideoEarningsEntity data);

    void showRewardList(boolean refresh, RewardData data);

    void appendRewardList(boolean refresh, RewardData data);

    void showEarnings(EarningsData data);

    void onEmpty();

    void onRetry();

    void onError();

    /** Ends the screen's requests with its life. */
    <T> AutoDisposeConverter<T> bindAutoDispose();
}
