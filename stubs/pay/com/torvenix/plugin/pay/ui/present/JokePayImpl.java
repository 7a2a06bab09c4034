// Stand-in for the payment plugin (com.torvenix.plugin.pay, which the build can't have). The
// payment service behind it is not rebuilt: no pay page or pay URL is ever issued, and no payment
// succeeds here. The order is remembered and handed to the screen for the chosen channel as the
// plugin would; the channel then reports that it was not paid (see JokeAliPay), or the screen
// finds no pay page. Whether an order is paid is only what the back end answers to the app's own
// order query.
package com.torvenix.plugin.pay.ui.present;

import android.content.Context;
import android.util.Log;

import com.torvenix.plugin.pay.JokePlugin;
import com.torvenix.plugin.pay.http.bean.JokeOrderInfoBean;
import com.torvenix.plugin.pay.http.bean.JokePayChannelBean;
import com.torvenix.plugin.pay.ui.view.JokePayView;

import java.util.Locale;
import java.util.Map;

public class JokePayImpl {

    /**
     * Starts paying the order in params ("appOrderNo", "totalAmount", ...) through the channel: the
     * Alipay app channel ("appalipay"), or an H5 page for the others ("wapappwm" + the mode).
     * With no view there is nobody to report to, and nothing more happens.
     */
    public static void selH5OrAppByCF(JokePayChannelBean.PayChannelBean channel, Map<String, String> params,
                                      JokePayView view, Context context) {
        JokePlugin.JokeOrderNo = params == null ? null : params.get("appOrderNo");
        String mode = channel == null || channel.getPaymentMode() == null ? "" : channel.getPaymentMode();
        Log.i("JokePayImpl", "order " + JokePlugin.JokeOrderNo + " by " + mode + ": no payment service here");
        if (view == null) {
            return;
        }
        view.showLoading();
        JokeOrderInfoBean orderInfo = new JokeOrderInfoBean();
        orderInfo.setContent(new JokeOrderInfoBean.ContentBean());
        String identification;
        if ("Alipay".equals(mode)) {
            identification = "appalipay";
        } else if ("WeChatPay".equals(mode)) {
            identification = "wapappwmwechatpay";
        } else {
            identification = "wapappwm" + mode.toLowerCase(Locale.ROOT);
        }
        view.hideLoading();
        view.showOrderInfo(identification, orderInfo);
    }
}
