// Stand-in for the payment plugin (com.torvenix.plugin.pay, which the build can't have): its Alipay
// app channel. The Alipay SDK and the payment service are not in this build, so no payment is
// made: the result callback always hears that the payment was not completed (Alipay's "6001", the
// user left without paying). Whether an order is paid is only ever what the back end answers to
// the app's own order query.
package com.torvenix.plugin.pay.jokepay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.torvenix.plugin.pay.http.bean.JokeOrderInfoBean;

public class JokeAliPay implements JokePay {
    /** Alipay's result status for a payment the user did not complete. */
    private static final String RESULT_NOT_PAID = "6001";

    public interface AliPayResult {
        void payResult(String resultInfo);
    }

    private final AliPayResult result;

    public JokeAliPay(AliPayResult result) {
        this.result = result;
    }

    @Override
    public void pay(Activity activity, JokeOrderInfoBean orderInfo) {
        Log.i("JokeAliPay", "no Alipay here: the payment is not completed");
        // Reported later on the main thread, as the SDK reports after its own pay screen.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (result != null) {
                result.payResult(RESULT_NOT_PAID);
            }
        });
    }
}
