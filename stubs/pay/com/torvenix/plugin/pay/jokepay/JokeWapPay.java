// Stand-in for the payment plugin (com.torvenix.plugin.pay, which the build can't have): its H5
// channel, which opens the order's pay page in the browser. Nothing here marks an order paid.
package com.torvenix.plugin.pay.jokepay;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.torvenix.plugin.pay.http.bean.JokeOrderInfoBean;

public class JokeWapPay implements JokePay {
    private final String tag;
    private final String payUrl;

    public JokeWapPay(String tag, String payUrl) {
        this.tag = tag;
        this.payUrl = payUrl;
    }

    @Override
    public void pay(Activity activity, JokeOrderInfoBean orderInfo) {
        if (TextUtils.isEmpty(payUrl)) {
            Log.w(tag, "no pay page");
            return;
        }
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(payUrl)));
        } catch (ActivityNotFoundException e) {
            Log.w(tag, "no browser for the pay page", e);
        }
    }
}
