// Stand-in for the payment plugin (com.torvenix.plugin.pay, which the build can't have): the pay
// result type of JokePayView.showPayResult. The app reads none of its fields, so it holds none.
package com.torvenix.plugin.pay.http.bean;

public class JokePayResultBean {
}
