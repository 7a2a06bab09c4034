package base.app.forum.account.earnings.mvp.presenter;

import com.torvenix.forum.user.earnings.bean.EarningsData;

import java.util.Map;

import base.app.forum.account.earnings.mvp.contract.api.EarningsPresenter;
import base.app.forum.account.earnings.mvp.contract.api.EarningsView;
import base.app.forum.account.earnings.mvp.model.EarningsModel;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Loads the income totals and hands them to the screen on the main thread, for as long as the
 * screen lives; a failed request ends the load and reports an error, showing nothing.
 */
public class EarningsPresenterImpl implements EarningsPresenter {
    private final EarningsView view;
    private final EarningsModel model;

    public EarningsPresenterImpl(EarningsView view, EarningsModel model) {
        this.view = view;
        this.model = model;
    }

    @Override
    public void loadEarnings(Map<String, String> params) {
        view.onLoadStart();
        model.loadEarnings(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.<EarningsData>bindAutoDispose())
                .subscribe(data -> {
                    view.onLoadEnd();
                    view.showEarnings(data);
                }, error -> {
                    view.onLoadEnd();
                    view.onError();
                });
    }
}
