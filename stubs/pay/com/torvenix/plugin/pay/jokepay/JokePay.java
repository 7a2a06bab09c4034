// Stand-in for the payment plugin (com.torvenix.plugin.pay, which the build can't have): a pay
// channel that takes an order to pay.
package com.torvenix.plugin.pay.jokepay;

import android.app.Activity;

import com.torvenix.plugin.pay.http.bean.JokeOrderInfoBean;

public interface JokePay {
    void pay(Activity activity, JokeOrderInfoBean orderInfo);
}
