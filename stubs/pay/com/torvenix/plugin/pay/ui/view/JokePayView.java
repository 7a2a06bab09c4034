// Stand-in for the payment plugin (com.torvenix.plugin.pay, which the build can't have): the
// callbacks through which the plugin reports to the paying screen.
package com.torvenix.plugin.pay.ui.view;

import com.torvenix.plugin.pay.http.bean.JokeOrderInfoBean;
import com.torvenix.plugin.pay.http.bean.JokePayChannelBean;
import com.torvenix.plugin.pay.http.bean.JokePayResultBean;

public interface JokePayView {
    void showLoading();

    void hideLoading();

    void showPayResult(JokePayResultBean result);

    void showPayChannel(JokePayChannelBean channel);

    /** The order is ready for the channel named by identification ("appalipay", "wapappwm..."). */
    void showOrderInfo(String identification, JokeOrderInfoBean orderInfo);

    void showError(String message);

    void onFilish(String message);
}
